/*
 * Holds the lens screen's data and passes every "now" value (category, photo position, idx, scroll
 * offsets, pager flags) through to a LensPresentationBundle, so the presenter sharing that bundle
 * reads the same state. Category lists come from a table keyed by category type. setNowIdx and
 * setSelectedMylen read the current item from that table using the saved category and position, so
 * both must be set first. setSelectedMylen reorders the MYLENS list in place so the chosen item
 * ends up first.
 */
package com.lge.graphy.mobile.scene.lens.presenter;

import android.text.TextUtils;

import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.scene.lens.item.CategoryLensItemListsItem;
import com.lge.graphy.mobile.scene.lens.item.LensItem;
import com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.amoeba.bootstrap.library.app.ui.presenter.BaseModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors for all fields, and equality ignores BaseModel's fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LensPresentationModel extends BaseModel {
    /**
     * Shared with LensPresenter, which passes its own bundle in createModel.
     */
    private LensPresentationBundle bundle;

    private CategoryLensItemListsItem categoryLensItemListsItem;

    private List<FilterContent> lensContentList;

    /**
     * Starts empty; setTabList appends to it and nothing here clears it.
     */
    private ArrayList<String> tabList = new ArrayList<>();

    public LensPresentationModel(LensPresentationBundle bundle) {
        super();
        this.bundle = bundle;
    }

    public void setNowIdx() {
        // get throws if the saved position is outside the current category's list. An item with a
        // null or empty idx leaves the previous nowIdx in place, and a non-numeric idx makes
        // Integer.parseInt throw NumberFormatException.
        LensItem targetItem = getCategoryLensItemList(getBundle().getNowCategoryType()).get(getBundle().getNowPhotoPosition());
        if (targetItem.getIdx() != null && !TextUtils.isEmpty(targetItem.getIdx())) {
            getBundle().setNowIdx(Integer.parseInt(targetItem.getIdx()));
        }
    }

    public int getNowIdx() {
        return getBundle().getNowIdx();
    }

    public void setNowPhotoPosition(int position) {
        getBundle().setNowPhotoPosition(position);
    }

    public int getNowPhotoPosition() {
        return getBundle().getNowPhotoPosition();
    }

    public void setNowCategoryType(LensItem.CategoryType type) {
        getBundle().setNowCategoryType(type);
    }

    public LensItem.CategoryType getNowCategoryType() {
        return getBundle().getNowCategoryType();
    }

    public void setNowCategoryLensListScrollYPortrait(int scrollY) {
        getBundle().setNowCategoryLensListScrollYPortrait(scrollY);
    }

    public int getNowCategoryLensListScrollYPortrait() {
        return getBundle().getNowCategoryLensListScrollYPortrait();
    }

    public void setNowCategoryLensListScrollYLandscape(int scrollY) {
        getBundle().setNowCategoryLensListScrollYLandscape(scrollY);
    }

    public int getNowCategoryLensListScrollYLandscape() {
        return getBundle().getNowCategoryLensListScrollYLandscape();
    }

    public void setNowShowPhotoPager(boolean showPager) {
        getBundle().setNowShowPhotoPager(showPager);
    }

    public boolean isNowShowPhotoPager() {
        return getBundle().isNowShowPhotoPager();
    }

    public void setNowShowPhotoContents(boolean showContents) {
        getBundle().setNowShowPhotoContents(showContents);
    }

    public boolean isNowShowPhotoContents() {
        return getBundle().isNowShowPhotoContents();
    }

    public List<LensItem> getMylensCategoryLensItemList() {
        return getCategoryLensItemList(LensItem.CategoryType.MYLENS);
    }

    /**
     * Returns the constant whose ordinal equals the tab position, so tab order follows declaration
     * order; a negative or too-large position returns null.
     */
    public LensItem.CategoryType getCategoryType(int position) {
        for (LensItem.CategoryType filterType : LensItem.CategoryType.values()) {
            if (position == filterType.ordinal()) {
                return filterType;
            }
        }
        return null;
    }

    public void setTabList() {
        for (LensItem.CategoryType filterType : LensItem.CategoryType.values()) {
            // Turns the constant name into a capitalised label, e.g. MYLENS becomes "Mylens".
            String name = filterType.name().toLowerCase();
            name = String.valueOf(name.charAt(0)).toUpperCase() + name.substring(1);
            getTabList().add(name);
        }
    }

    public void setSelectedMylen() {
        // Read before any reordering, so this is the item at the saved position in the current
        // category.
        LensItem targetItem = getCategoryLensItemList(getBundle().getNowCategoryType()).get(getBundle().getNowPhotoPosition());
        LensItem mylensItem = null;

        // Outside MYLENS the item is matched by idx, because its position in another category's
        // list does not give its place in MYLENS.
        if (getBundle().getNowCategoryType() != LensItem.CategoryType.MYLENS) {
            for (int i = 0; i < getMylensCategoryLensItemList().size(); i++) {
                LensItem item = getMylensCategoryLensItemList().get(i);
                if (String.valueOf(getBundle().getNowIdx()).equals(item.getIdx())) {
                    item.setPosition(i);
                    mylensItem = item;
                    break;
                }
            }

            if (mylensItem == null) {
                // Not yet in MYLENS, so the current item is inserted at the front.
                getMylensCategoryLensItemList().add(0, targetItem);
            } else {
                // Moves the found item to index 0 by adjacent swaps and keeps the others in order;
                // e.g. at position 3 it swaps (2,3), (1,2), (0,1), so A B C X becomes X A B C.
                for (int i = 0; i < mylensItem.getPosition(); i++) {
                    Collections.swap(getMylensCategoryLensItemList(), mylensItem.getPosition() - 1 - i, mylensItem.getPosition() - i);
                }
            }
        } else {
            // In MYLENS the saved photo position is already the item's index there, so the same
            // swap loop moves it to the front.
            for (int i = 0; i < getBundle().getNowPhotoPosition(); i++) {
                Collections.swap(getMylensCategoryLensItemList(), getBundle().getNowPhotoPosition() - 1 - i, getBundle().getNowPhotoPosition() - i);
            }
        }
    }

    public List<LensItem> getCategoryLensItemList(LensItem.CategoryType key) {
        return getCategoryLensItemListsItem().getCategoryLensItemListHashTable().get(key);
    }
}
