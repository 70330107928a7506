/*
 * Base presenter that holds the view, model and context set by attachView. Subclasses supply the
 * model through createModel and check isAttachView before using the view.
 */
package lib.amoeba.bootstrap.library.app.ui.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

public abstract class AbstractPresenter<V extends BaseView<?>, M extends BaseModel> implements BasePresenter<V> {
    @Nullable
    protected V view;

    @Nullable
    protected M model;

    @Nullable
    protected Context context;

    @Override
    public void attachView(Context context, V view) {
        this.view = view;
        // A new model is created on every attach, so model state does not survive a detach and
        // reattach.
        this.model = createModel();
        this.context = context;
    }

    @Override
    public void detachView() {
        // Only the view is cleared; the model and context remain.
        this.view = null;
    }

    public boolean isAttachView() {
        return view != null;
    }

    public V getView() {
        return this.view;
    }

    public M getModel() {
        return this.model;
    }

    protected abstract M createModel();

    public Context getContext() {
        return this.context;
    }
}
