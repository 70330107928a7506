/*
 * Builds, on construction, two lookup tables over every LensItem.CategoryType constant: one from
 * the constant's name to the constant, and one from each constant to its own empty LensItem list
 * to be filled later.
 */
package com.lge.graphy.mobile.scene.lens.item;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import lib.amoeba.bootstrap.library.app.ui.presenter.BaseModel;
import lombok.Data;

@Data
public class CategoryLensItemListsItem extends BaseModel {

    /**
     * Field initializers run before this body, so categoryTypeHashTable already exists when passed
     * in, while categoryLensItemListHashTable has no initializer and must be created before its
     * init call.
     */
    public CategoryLensItemListsItem() {

        //'카테고리 키와 카테고리 hashTable' 초기화
        initCategoryHashTable(categoryTypeHashTable);

        //'카테고리 타입과 렌즈 정보 리스트 hashTable' 초기화
        categoryLensItemListHashTable = new Hashtable<>();
        initCategoryTypeCategoryLensItemListHashTable(categoryLensItemListHashTable);
    }

    private Hashtable<String, LensItem.CategoryType> categoryTypeHashTable = new Hashtable<>();
    private Hashtable<LensItem.CategoryType, List<LensItem>> categoryLensItemListHashTable;

    private void initCategoryHashTable(Hashtable<String, LensItem.CategoryType> categoryTypeHashTable) {
        categoryTypeHashTable.clear();

        // Keys are exact name() strings, so "SUNNY" finds CategoryType.SUNNY but "sunny" finds
        // nothing.
        for (LensItem.CategoryType categoryType : LensItem.CategoryType.values()) {
            categoryTypeHashTable.put(categoryType.name(), categoryType);
        }
    }

    private void initCategoryTypeCategoryLensItemListHashTable(Hashtable<LensItem.CategoryType, List<LensItem>> categoryLensItemListHashTable) {
        categoryLensItemListHashTable.clear();

        // Each constant, ALL and MYLENS included, gets a separate empty ArrayList, so adding to
        // one category leaves the others unchanged.
        for (LensItem.CategoryType categoryType : LensItem.CategoryType.values()) {
            categoryLensItemListHashTable.put(categoryType, new ArrayList<>());
        }
    }
}
