/*
 * Handles the end of a filter-content update for the lens view. On success it clears the
 * BOOLEAN_START_UPDATE_DB preference and logs the result. It then shows the default category list
 * or the storage warning dialog, depending on the boolean that putBoolean returns. Loading is
 * hidden on success and on error, and nothing happens while the view is detached.
 */
package com.lge.graphy.mobile.scene.lens.proc;

import com.lge.graphy.mobile.config.PreferenceConfig;
import com.lge.graphy.mobile.scene.lens.presenter.LensContract;
import com.lge.graphy.mobile.scene.lens.presenter.LensPresentationModel;
import com.lge.graphy.mobile.util.LogWrapper;

import lib.amoeba.bootstrap.library.app.ui.presenter.AbstractPresenter;
import lib.amoeba.bootstrap.library.app.ui.proc.BaseProc;
import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCase;
import lib.amoeba.bootstrap.library.util.UtilPreference;

public class UpdateLensContentsProc extends BaseProc<LensContract.View, LensContract.Presenter, AbstractPresenter, LensPresentationModel> implements UseCase.UseCaseCallback<UpdateLensContentsUsecase.ResponseValue> {
    private static final String TAG = UpdateLensContentsProc.class.getSimpleName();

    public UpdateLensContentsProc(AbstractPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(UpdateLensContentsUsecase.ResponseValue responseValue) {
        if (isViewAttached()) {
            // LoadLensContentsProc starts an update instead of showing lists while this flag is
            // true, so clearing it here lets a later load display the lists.
            boolean isUpdate = UtilPreference.getInstance().putBoolean(getContext(), PreferenceConfig.BOOLEAN_START_UPDATE_DB, false);
            LogWrapper.d(TAG, "[DB data update and BOOLEAN_START_UPDATE_DB set:<" + isUpdate + ">");
            // Only the value returned by putBoolean is checked; a false return leads to the
            // warning dialog instead of the list.
            if (isUpdate) {
                getView().showDefalutCategoryLensItemList();
            } else {
                getView().dialogWarningStorage();
            }
            getView().hideLoading();
        }
    }

    @Override
    public void onError() {
        if (isViewAttached())
            getView().hideLoading();
    }
}
