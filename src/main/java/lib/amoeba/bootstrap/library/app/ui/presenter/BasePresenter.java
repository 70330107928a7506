/*
 * Lifecycle contract for presenters that attach to and detach from a view.
 */
package lib.amoeba.bootstrap.library.app.ui.presenter;

import android.content.Context;

public interface BasePresenter<V extends BaseView<?>> {

    void attachView(Context context, V view);

    void detachView();
}
