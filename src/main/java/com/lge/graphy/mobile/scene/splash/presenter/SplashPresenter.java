/*
 * Presenter for the splash screen. It holds a use case handler and a repository, both checked for
 * null on construction. Attaching a view hands this presenter back to that view.
 */
package com.lge.graphy.mobile.scene.splash.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.lge.graphy.mobile.repository.Repository;

import lib.amoeba.bootstrap.library.app.ui.presenter.AbstractPresenter;
import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCaseHandler;
import lombok.Data;

/**
 * Summary : Splash Presenter
 */
@Data
public class SplashPresenter extends AbstractPresenter<SplashContract.View, SplashPresentationModel> implements SplashContract.Presenter {
    @NonNull
    private final Repository repository;
    @NonNull
    private final UseCaseHandler useCaseHandler;

    public SplashPresenter(@NonNull final UseCaseHandler useCaseHandler, @NonNull final Repository repository) {
        this.useCaseHandler = Preconditions.checkNotNull(useCaseHandler, "usecaseHandler cannot be null");
        this.repository = Preconditions.checkNotNull(repository, "repository cannot be null");
    }

    /**
     * After the base attach, the view is given this presenter through onPresenter, so both sides
     * hold references to each other.
     */
    @Override
    public void attachView(final Context context, @NonNull final SplashContract.View view) {
        super.attachView(context, view);
        getView().onPresenter(this);
    }

    @Override
    protected SplashPresentationModel createModel() {
        return new SplashPresentationModel();
    }
}
