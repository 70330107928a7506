/*
 * Declares the two sides of the lens screen's presenter and view: View lists what a presenter can
 * show (tabs, category lists, the photo pager, loading state, a storage warning, navigation), and
 * Presenter lists what a view asks for (loading content, switching tabs, and saving or restoring
 * the current category, position, scroll offset and pager flags).
 */
package com.lge.graphy.mobile.scene.lens.presenter;

import com.lge.graphy.mobile.scene.lens.item.LensItem;

import java.util.List;

import lib.amoeba.bootstrap.library.app.ui.presenter.BasePresenter;
import lib.amoeba.bootstrap.library.app.ui.presenter.BaseView;

public interface LensContract {

    interface View extends BaseView<Presenter> {
        /**
         * LensPresenter passes the size of the tab list and the current category's enum ordinal,
         * which is also that category's tab index.
         */
        void selectedTab(int categorySize, int position);

        void changedTab(int position);

        /**
         * scrollY is the offset to restore; LensPresenter passes 0 when it shows a category by
         * type alone.
         */
        void showCategoryLensItemList(List<LensItem> categoryLensItemList, int scrollY);

        void showDefalutCategoryLensItemList();

        void showPagerPhotoList(List<LensItem> items, int position);

        void dialogWarningStorage();

        void hideLoading();

        void showLoading();

        void goBack(boolean animate, boolean isUpBtn);

        void showTab(List<String> categories);

        void setPhotoPagerContents(LensItem item);

        void moveJoanCamera(int idx);
    }

    interface Presenter extends BasePresenter<LensContract.View> {
        void loadDefalutCategoryLensItemList();

        void loadCategoryLensItemList(LensItem.CategoryType filterType);

        void loadCategoryLensItemList(LensItem.CategoryType filterType, int position);

        void loadTabCategoryLensItemList(int position);

        void loadNowPhotoPagerLensItemList();

        void saveNowPosition(int position);

        void saveNowCategoryType(LensItem.CategoryType categoryType);

        /**
         * orientation is compared with the Configuration orientation constants, and any other
         * value stores nothing.
         */
        void saveNowCategoryLensListScrollY(int scrollY, int orientation);

        void saveNowShowPhotoPager(boolean showPager);

        void loadNowShowPhotoPager();

        boolean isNowShowPhotoPager();

        boolean isNowShowPhotoContents();

        void saveNowShowPhotoContents(boolean showContents);

        void loadNowIdx();

        void saveMyLens();

        void loadTabList();

        void loadCategoryList();

        void makeFilterContents();

        void updateFilterContents();
    }

}
