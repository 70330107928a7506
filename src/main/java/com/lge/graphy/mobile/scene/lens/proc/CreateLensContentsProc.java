/*
 * Receives the result of CreateLensContentsUsecase for the lens view. On success it checks the
 * BOOLEAN_INIT_DB preference: if it is set, the view shows the default category list; otherwise
 * the view shows the storage warning dialog. Loading is hidden in both cases and on error.
 */
package com.lge.graphy.mobile.scene.lens.proc;

import com.lge.graphy.mobile.config.PreferenceConfig;
import com.lge.graphy.mobile.scene.lens.presenter.LensContract;
import com.lge.graphy.mobile.scene.lens.presenter.LensPresentationModel;

import lib.amoeba.bootstrap.library.app.ui.presenter.AbstractPresenter;
import lib.amoeba.bootstrap.library.app.ui.proc.BaseProc;
import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCase;
import lib.amoeba.bootstrap.library.util.UtilPreference;

public class CreateLensContentsProc extends BaseProc<LensContract.View, LensContract.Presenter, AbstractPresenter, LensPresentationModel> implements UseCase.UseCaseCallback<CreateLensContentsUsecase.ResponseValue> {
    private static final String TAG = CreateLensContentsProc.class.getSimpleName();

    public CreateLensContentsProc(AbstractPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(CreateLensContentsUsecase.ResponseValue responseValue) {
        // A callback arriving after the view is detached does nothing at all, not even hiding
        // loading.
        if (isViewAttached()) {
            // The decision comes from the preference, not from the response, which carries no
            // data.
            if(UtilPreference.getInstance().getBoolean(getContext(), PreferenceConfig.BOOLEAN_INIT_DB)){
                getView().showDefalutCategoryLensItemList();
            }else{
                getView().dialogWarningStorage();
            }
            getView().hideLoading();
        }
    }

    @Override
    public void onError() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }
}
