/*
 * Turns a finished load of lens contents into view updates. On success, unless a database update
 * is pending, it reads the current category and its item list from the shared model. It shows that
 * list at the scroll offset saved for the current screen orientation, selects the matching tab and
 * hides loading. With an update pending it hands off to the presenter's updateFilterContents
 * instead. Errors only hide loading, and every step is skipped once the view is detached.
 */
package com.lge.graphy.mobile.scene.lens.proc;

import android.content.res.Configuration;

import com.lge.graphy.mobile.config.PreferenceConfig;
import com.lge.graphy.mobile.scene.lens.presenter.LensContract;
import com.lge.graphy.mobile.scene.lens.presenter.LensPresentationModel;

import lib.amoeba.bootstrap.library.app.ui.presenter.AbstractPresenter;
import lib.amoeba.bootstrap.library.app.ui.proc.BaseProc;
import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCase;
import lib.amoeba.bootstrap.library.util.UtilPreference;

public class LoadLensContentsProc extends BaseProc<LensContract.View, LensContract.Presenter, AbstractPresenter, LensPresentationModel>
        implements UseCase.UseCaseCallback<LoadLensContentsUsecase.ResponseValue> {

    public LoadLensContentsProc(AbstractPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(LoadLensContentsUsecase.ResponseValue responseValue) {
        if (isViewAttached()) {

            // While BOOLEAN_START_UPDATE_DB is set, the stored data is refreshed through the
            // presenter instead of being shown, and loading is left visible here.
            if(!UtilPreference.getInstance().getBoolean(getContext(), PreferenceConfig.BOOLEAN_START_UPDATE_DB)){
                // Orientation picks which saved scroll offset to restore, so each orientation
                // returns to its own position in the list.
                if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    getView().showCategoryLensItemList(getModel().getCategoryLensItemList(getModel().getNowCategoryType()),
                            getModel().getNowCategoryLensListScrollYLandscape());
                } else if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    getView().showCategoryLensItemList(getModel().getCategoryLensItemList(getModel().getNowCategoryType()),
                            getModel().getNowCategoryLensListScrollYPortrait());
                }
                // The tab index is the enum ordinal, so reordering the CategoryType constants
                // changes which tab is selected.
                getView().changedTab(getModel().getNowCategoryType().ordinal());
                getView().hideLoading();
            }else{
                // Loading is not hidden on this path; the update's own proc hides it when it
                // finishes.
                getPresenter().updateFilterContents();
            }
        }
    }

    @Override
    public void onError() {
        if (isViewAttached())
            getView().hideLoading();
    }

}
