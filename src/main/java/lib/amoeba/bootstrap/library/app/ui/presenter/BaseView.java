/*
 * Lets a view receive its presenter, which may be null.
 */
package lib.amoeba.bootstrap.library.app.ui.presenter;

import android.support.annotation.Nullable;

public interface BaseView<P> {

    void onPresenter(@Nullable P presenter);
}
