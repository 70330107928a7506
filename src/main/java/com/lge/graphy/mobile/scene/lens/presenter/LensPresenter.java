/*
 * Drives the lens screen. It creates, updates or loads lens contents through use cases run on a
 * UseCaseHandler, passing itself to each result Proc. It answers view requests by reading category
 * lists and saved "now" values from a LensPresentationModel built over the same bundle it holds.
 * Content loading depends on two preference flags and on free internal storage. The list, pager
 * and MYLENS methods index into the model's category table, so that table must be filled before
 * they run.
 */
package com.lge.graphy.mobile.scene.lens.presenter;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.lge.graphy.mobile.config.AppConfig;
import com.lge.graphy.mobile.config.PreferenceConfig;
import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.scene.lens.item.LensItem;
import com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle;
import com.lge.graphy.mobile.scene.lens.proc.CreateLensContentsProc;
import com.lge.graphy.mobile.scene.lens.proc.CreateLensContentsUsecase;
import com.lge.graphy.mobile.scene.lens.proc.LoadLensContentsProc;
import com.lge.graphy.mobile.scene.lens.proc.LoadLensContentsUsecase;
import com.lge.graphy.mobile.scene.lens.proc.UpdateLensContentsProc;
import com.lge.graphy.mobile.scene.lens.proc.UpdateLensContentsUsecase;

import lib.amoeba.bootstrap.library.app.ui.presenter.AbstractPresenter;
import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCaseHandler;
import lib.amoeba.bootstrap.library.util.UtilPreference;
import lib.amoeba.bootstrap.library.util.UtilStorageSize;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok supplies the getters used below (getRepository, getUseCaseHandler, getBundle), and
 * equality ignores AbstractPresenter's fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LensPresenter extends AbstractPresenter<LensContract.View, LensPresentationModel> implements LensContract.Presenter {

    @NonNull
    private final Repository repository;

    @NonNull
    private final UseCaseHandler useCaseHandler;

    @NonNull
    private final LensPresentationBundle bundle;

    /**
     * Each dependency goes through Preconditions.checkNotNull, so a null argument throws
     * NullPointerException with the given message during construction.
     */
    public LensPresenter(@NonNull UseCaseHandler useCaseHandler, @NonNull Repository repository, @NonNull LensPresentationBundle bundle) {
        super();
        this.useCaseHandler = Preconditions.checkNotNull(useCaseHandler, "usecaseHandler cannot be null");
        this.repository = Preconditions.checkNotNull(repository, "repository cannot be null");
        this.bundle = Preconditions.checkNotNull(bundle, "bundle cannot be null");
    }

    @Override
    public void attachView(Context context, @NonNull LensContract.View view) {
        super.attachView(context, view);
        // Hands this presenter to the view after the base class has attached it.
        getView().onPresenter(this);
    }

    @Override
    protected LensPresentationModel createModel() {
        // Because the model gets the same bundle, state saved through the model can be read back
        // through getBundle(), as loadCategoryList does.
        return new LensPresentationModel(getBundle());
    }

    @Override
    public void makeFilterContents() {
        // When BOOLEAN_INIT_DB is false, the create use case runs if storage allows; when it is
        // true, existing contents are loaded directly.
        boolean initDB = UtilPreference.getInstance().getBoolean(getContext(), PreferenceConfig.BOOLEAN_INIT_DB);
        if (!initDB) {
            long availableSize = UtilStorageSize.getAvailableInternalMemorySize();
            // Storage is checked before building contents. Below INTERNAL_AS_LEAST_MEMORY_MB_SIZE MB,
            // only the warning dialog is shown.
            if (availableSize < AppConfig.INTERNAL_AS_LEAST_MEMORY_MB_SIZE) {
                getView().dialogWarningStorage();
            } else {
                getView().showLoading();
                getUseCaseHandler().execute(
                        new CreateLensContentsUsecase(getContext(), getRepository(), getModel()),
                        new CreateLensContentsUsecase.RequestValues(),
                        new CreateLensContentsProc(this)
                );
            }
        } else {
            // loadDefalutCategoryLensItemList also calls showLoading itself.
            getView().showLoading();
            loadDefalutCategoryLensItemList();
        }
    }

    @Override
    public void updateFilterContents() {
        // Mirrors makeFilterContents with the opposite test: the update use case runs only when
        // BOOLEAN_START_UPDATE_DB is true and storage passes the same threshold check, and
        // otherwise contents are loaded as they are.
        boolean updateDB = UtilPreference.getInstance().getBoolean(getContext(), PreferenceConfig.BOOLEAN_START_UPDATE_DB);
        if (updateDB) {
            long availableSize = UtilStorageSize.getAvailableInternalMemorySize();
            if (availableSize < AppConfig.INTERNAL_AS_LEAST_MEMORY_MB_SIZE) {
                getView().dialogWarningStorage();
            } else {
                getView().showLoading();
                getUseCaseHandler().execute(
                        new UpdateLensContentsUsecase(getContext(), getRepository(), getModel()),
                        new UpdateLensContentsUsecase.RequestValues(),
                        new UpdateLensContentsProc(this)
                );
            }
        } else {
            getView().showLoading();
            loadDefalutCategoryLensItemList();
        }
    }

    @Override
    public void loadDefalutCategoryLensItemList() {
        getView().showLoading();
        getUseCaseHandler().execute(
                new LoadLensContentsUsecase(getContext(), getRepository(), getModel()),
                new LoadLensContentsUsecase.RequestValues(),
                new LoadLensContentsProc(this)
        );
    }

    @Override
    public void loadCategoryLensItemList(LensItem.CategoryType filterType) {
        // An offset of 0 starts the newly chosen category at the top.
        getView().showCategoryLensItemList(getModel().getCategoryLensItemList(filterType), 0);
    }

    @Override
    public void loadCategoryLensItemList(LensItem.CategoryType filterType, int position) {
        getModel().setNowPhotoPosition(position);
        // For MYLENS and ALL the list is chosen by the saved category type, not by filterType;
        // filterType only decides the list for other categories.
        if (getModel().getNowCategoryType() == LensItem.CategoryType.MYLENS) {
            getView().showPagerPhotoList(getModel().getMylensCategoryLensItemList(), position);
        } else if (getModel().getNowCategoryType() == LensItem.CategoryType.ALL) {
            getView().showPagerPhotoList(getModel().getCategoryLensItemList(LensItem.CategoryType.ALL), position);
        } else {
            getView().showPagerPhotoList(getModel().getCategoryLensItemList(filterType), position);
        }
    }

    @Override
    public void loadTabCategoryLensItemList(int tabPosition) {
        // A tab position outside the enum's range gives null and is ignored; the category is saved
        // only after its list is shown.
        LensItem.CategoryType currentFilterType = getModel().getCategoryType(tabPosition);
        if (currentFilterType != null) {
            loadCategoryLensItemList(currentFilterType);
            saveNowCategoryType(currentFilterType);
        }
    }

    @Override
    public void loadNowPhotoPagerLensItemList() {
        // Uses the saved category and position, so both must point at an existing item or get
        // throws.
        LensItem item = getModel().getCategoryLensItemList(getModel().getNowCategoryType()).get(getModel().getNowPhotoPosition());
        getView().setPhotoPagerContents(item);
    }

    @Override
    public void saveNowPosition(int position) {
        getModel().setNowPhotoPosition(position);
    }

    @Override
    public void saveNowCategoryType(LensItem.CategoryType filterType) {
        getModel().setNowCategoryType(filterType);
    }

    @Override
    public void saveNowCategoryLensListScrollY(int scrollY, int orientation) {
        // A zero or negative offset resets both orientations to 0.
        if (scrollY <= 0) {
            getModel().setNowCategoryLensListScrollYPortrait(0);
            getModel().setNowCategoryLensListScrollYLandscape(0);
            return;
        }

        // Each orientation's offset is derived from the other with the fixed factor 1.90235:
        // landscape 100 stores portrait (int)190.235 = 190, and portrait 190 stores landscape
        // (int)99.88 = 99, so truncation turns 100 into 99 over a round trip.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getModel().setNowCategoryLensListScrollYLandscape(scrollY);
            getModel().setNowCategoryLensListScrollYPortrait((int) (scrollY * 1.90235));
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getModel().setNowCategoryLensListScrollYLandscape((int) (scrollY / 1.90235));
            getModel().setNowCategoryLensListScrollYPortrait(scrollY);
        }
    }

    @Override
    public void saveNowShowPhotoPager(boolean showPager) {
        getModel().setNowShowPhotoPager(showPager);
    }

    @Override
    public void loadNowShowPhotoPager() {
        // Reopens the pager at the saved category and position only when the saved flag is set.
        if (getModel().isNowShowPhotoPager()) {
            getView().showPagerPhotoList(getModel().getCategoryLensItemList(getModel().getNowCategoryType()), getModel().getNowPhotoPosition());
        }
    }

    @Override
    public boolean isNowShowPhotoPager() {
        return getModel().isNowShowPhotoPager();
    }

    @Override
    public void saveNowShowPhotoContents(boolean showContents) {
        getModel().setNowShowPhotoContents(showContents);
    }

    @Override
    public boolean isNowShowPhotoContents() {
        return getModel().isNowShowPhotoContents();
    }

    @Override
    public void loadNowIdx() {
        // Passes the saved idx, which setNowIdx updates, to the view.
        getView().moveJoanCamera(getModel().getNowIdx());
    }

    @Override
    public void saveMyLens() {
        // setNowIdx must run first, because setSelectedMylen searches MYLENS by nowIdx and the
        // repository call below also uses it.
        getModel().setNowIdx();
        getModel().setSelectedMylen();

        getRepository().updateFilterContent(getModel().getNowIdx(), true);
    }

    @Override
    public void loadTabList() {
        // Builds the labels in enum order, so a tab's index equals its category's ordinal.
        getModel().setTabList();
        getView().showTab(getModel().getTabList());
    }

    @Override
    public void loadCategoryList() {
        // Needs a non-null saved category type; its ordinal is the tab to select.
        getView().selectedTab(getModel().getTabList().size(), getBundle().getNowCategoryType().ordinal());
    }
}
