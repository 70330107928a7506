/*
 * Turns stored filter rows into per-category lens lists for the lens screen. transform builds a
 * LensItem only for rows whose category maps to one of the five scene types and fills in localized
 * text, shot settings and an icon. It adds each item to ALL, to its own category list, and to
 * MYLENS or BEST when those flags are set, so the same object can sit in up to four lists.
 * Afterwards only MYLENS is re-sorted, newest first. The other lists keep the input order.
 */
package com.lge.graphy.mobile.scene.lens.item.mapper;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.repository.local.provider.PersistenceContract;
import com.lge.graphy.mobile.scene.lens.item.CategoryLensItemListsItem;
import com.lge.graphy.mobile.scene.lens.item.LensItem;
import com.lge.graphy.mobile.scene.lens.item.LensItem.CategoryType;
import com.lge.graphy.mobile.scene.lens.item.LensItem.PlusModeType;
import com.lge.graphy.mobile.util.Utility;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryItemMapper {
    public CategoryLensItemListsItem transform(Context context, List<FilterContent> filterContent) {
        Preconditions.checkNotNull(filterContent, "filterContent cannot be null!");

        CategoryLensItemListsItem categoryLensContentsItem = new CategoryLensItemListsItem();
        for (FilterContent content : filterContent) {
            // The row's category key is mapped to a CategoryType through the table that the new
            // result object supplies.
            LensItem lensItem =
                    new LensItem(categoryLensContentsItem.getCategoryTypeHashTable().get(content.getCategory()));
            // Rows of any other category type are dropped and appear in no list, not even ALL.
            if (CategoryType.SUNNY == lensItem.getCategoryType() || CategoryType.CLOUDY == lensItem.getCategoryType() ||
                    CategoryType.NIGHTVIEW == lensItem.getCategoryType() ||
                    CategoryType.BRIGHTROOM == lensItem.getCategoryType() ||
                    CategoryType.DUSKYROOM == lensItem.getCategoryType()) {
                lensItem.setPlus(plusMapper(content.getPlus()));
                lensItem.setCategoryName(langMapper(context, content.getCategoryName()));
                lensItem.setTitle(langMapper(context, content.getTitle()));
                lensItem.setImageFilePath(content.getImageFilePath());
                lensItem.setImageFileName(content.getImageFileName());
                lensItem.setContents(langMapper(context, content.getContents()));
                lensItem.setMaker(content.getMaker());
                lensItem.setWb(content.getWbMode());
                lensItem.setIso(content.getIso());
                // A shutter speed of "1/1" is shortened to "1". Every other value is copied
                // unchanged.
                if ("1/1".equals(content.getSs())) {
                    lensItem.setSs("1");
                } else {
                    lensItem.setSs(content.getSs());
                }
                lensItem.setIdx(content.getIdx());
                // The converted update time is what sortCategoryLensItemList later compares by its
                // millis.
                lensItem.setUpdateTime(Utility.getDateTime(content.getUpdateDate()));

                // The code expects a list to already exist for every key it adds to (MYLENS, BEST,
                // ALL and the five scene types), since it calls add on each lookup.
                Hashtable<CategoryType, List<LensItem>> t_categoryHash =
                        categoryLensContentsItem.getCategoryLensItemListHashTable();
                // Sunny
                if (CategoryType.SUNNY == lensItem.getCategoryType()) {
                    lensItem.setCategoryResource(R.drawable.ic_lens_list_sunny);
                }
                // Cloudy
                if (CategoryType.CLOUDY == lensItem.getCategoryType()) {
                    lensItem.setCategoryResource(R.drawable.ic_lens_list_cloudy);
                }
                // Night view
                if (CategoryType.NIGHTVIEW == lensItem.getCategoryType()) {
                    lensItem.setCategoryResource(R.drawable.ic_lens_list_night);
                }
                // Bright Room
                if (CategoryType.BRIGHTROOM == lensItem.getCategoryType()) {
                    lensItem.setCategoryResource(R.drawable.ic_lens_list_bright);
                }
                // Dusky Room
                if (CategoryType.DUSKYROOM == lensItem.getCategoryType()) {
                    lensItem.setCategoryResource(R.drawable.ic_lens_list_dusky);
                }

                // My filter
                if (null != content.getFilter() && PersistenceContract.BOOLEAN_TRUE == Integer.parseInt(content.getFilter())) {
                    lensItem.setMylens(true);
                    t_categoryHash.get(CategoryType.MYLENS).add(lensItem);
                } else {
                    lensItem.setMylens(false);
                }
                // graph best
                if (null != content.getGraphyBest() && PersistenceContract.BOOLEAN_TRUE == Integer.parseInt(content.getGraphyBest())) {
                    lensItem.setGraphyBest(true);
                    t_categoryHash.get(CategoryType.BEST).add(lensItem);
                } else {
                    lensItem.setGraphyBest(false);
                }
                // Every kept item goes into ALL and into its own category list, in input order.
                t_categoryHash.get(CategoryType.ALL).add(lensItem);
                t_categoryHash.get(lensItem.getCategoryType()).add(lensItem);

            }
        }
        // Only the MYLENS list is sorted, in place. ALL, BEST and the scene lists stay in input
        // order.
        sortCategoryLensItemList(categoryLensContentsItem.getCategoryLensItemListHashTable().get(CategoryType.MYLENS));

        return categoryLensContentsItem;
    }

    /**
     * Null or empty gives NONE_MODE. Otherwise the number is used as an ordinal of PlusModeType,
     * so "0" gives the first constant, and an index past the last constant throws
     * ArrayIndexOutOfBoundsException.
     */
    private PlusModeType plusMapper(String mode) {
        if (null == mode || mode.isEmpty()) return PlusModeType.NONE_MODE;

        return PlusModeType.values()[Integer.parseInt(mode)];
    }

    /**
     * jsonData is a JSON object keyed by language code. The system language's entry is used if
     * present and not JSON null, otherwise the "en" entry. For example, with system code "fr" and
     * {"en":"Sunny"} the result is "Sunny". Bad JSON or a missing "en" key is caught and yields
     * "".
     */
    private String langMapper(Context context, String jsonData) {
        String langCode = Utility.getSystemLanguageCode(context);
        String conver = null;
        try {
            JSONObject json = new JSONObject(jsonData);
            if (!json.isNull(langCode)) {
                conver = json.getString(langCode);
            } else {
                conver = json.getString("en");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null == conver ? "" : conver;
    }

    /**
     * Sorts newest first by update time. For millis 2000 against 1000 the comparator returns -1,
     * so 2000 comes first. Equal times return 0, and the sort is stable, so their order is kept.
     */
    private void sortCategoryLensItemList(List<LensItem> lensItemList) {
        Collections.sort(lensItemList, new Comparator<LensItem>() {
            @Override
            public int compare(LensItem lhs, LensItem rhs) {
                long lhsLong = lhs.getUpdateTime().getMillis();
                long rhsLong = rhs.getUpdateTime().getMillis();
                return lhsLong > rhsLong ? -1 : (lhsLong < rhsLong ? 1 : 0);
            }
        });
    }

}
