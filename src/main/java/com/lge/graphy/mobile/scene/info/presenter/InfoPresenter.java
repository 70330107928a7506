/*
 * Presenter for the info screen. It checks its dependencies when constructed and hands itself to
 * the view when attached. On request it reads the license text from the app's assets and passes it
 * straight to the view.
 */
package com.lge.graphy.mobile.scene.info.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.lge.graphy.mobile.config.LocalStorageConfig;
import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.util.Utility;

import lib.amoeba.bootstrap.library.app.ui.presenter.AbstractPresenter;
import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCaseHandler;

import lombok.Data;

@Data
public class InfoPresenter extends AbstractPresenter<InfoContract.View, InfoPresentationModel> implements InfoContract.Presenter {
    @NonNull
    private final Repository repository;
    @NonNull
    private final UseCaseHandler useCaseHandler;

    public InfoPresenter(@NonNull UseCaseHandler useCaseHandler, @NonNull Repository repository) {
        // Preconditions.checkNotNull throws NullPointerException with the given message when an
        // argument is null, so a bad argument fails at construction.
        this.useCaseHandler = Preconditions.checkNotNull(useCaseHandler, "usecaseHandler cannot be null");
        this.repository = Preconditions.checkNotNull(repository, "repository cannot be null");
    }

    @Override
    public void attachView(Context context, @NonNull InfoContract.View view) {
        super.attachView(context, view);
        // Gives this presenter to the view once the base attach has run.
        getView().onPresenter(this);
    }

    @Override
    protected InfoPresentationModel createModel() {
        return new InfoPresentationModel();
    }

    @Override
    public void loadLicense() {
        // The asset is read on the calling thread and passed straight to showLicense, without
        // going through the use-case handler.
        getView().showLicense(Utility.readTextAssets(getContext(), LocalStorageConfig.LICENSE_FILE));
    }
}
