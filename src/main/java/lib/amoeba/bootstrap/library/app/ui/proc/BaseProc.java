/*
 * Base for helpers that act for a presenter. It holds one presenter and forwards view, model,
 * context and attach-state requests to it, casting the answers to the subclass's type parameters.
 */
package lib.amoeba.bootstrap.library.app.ui.proc;

import android.content.Context;

import lib.amoeba.bootstrap.library.app.ui.presenter.AbstractPresenter;

/**
 * Works on behalf of a presenter: reaches its view, model and context through it.
 */
@SuppressWarnings("unchecked")
public abstract class BaseProc<V, P, AP extends AbstractPresenter, M> {
    private final AP presenter;

    public BaseProc(AP presenter) {
        this.presenter = presenter;
    }

    public boolean isViewAttached() {
        return presenter.isAttachView();
    }

    public V getView() {
        // The cast is unchecked, so a wrong type argument shows up as a ClassCastException where
        // the caller uses the value, not here.
        return (V) presenter.getView();
    }

    public P getPresenter() {
        return (P) presenter;
    }

    public M getModel() {
        return (M) presenter.getModel();
    }

    public Context getContext() {
        return presenter.getContext();
    }
}
