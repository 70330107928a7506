/*
 * Holds one lens entry: its category, optional plus mode, flags, display text, image data and
 * shooting values (wb, iso, ss). Lombok @Data generates its accessors, equals and hashCode.
 */
package com.lge.graphy.mobile.scene.lens.item;

import lib.amoeba.bootstrap.library.app.ui.presenter.BaseModel;
import lombok.Data;

import org.joda.time.DateTime;

@Data
public class LensItem extends BaseModel {
    public int position;

    private String idx;
    private boolean graphyBest;
    private boolean mylens;

    private PlusModeType plus;

    private CategoryType categoryType;
    private String categoryName;
    private int categoryResource;

    private String title;
    private byte[] imageFilePath;
    private String imageFileName;
    private String maker;
    private String contents;
    private String wb;
    private String iso;
    private String ss;

    private DateTime updateTime;

    /**
     * The only declared constructor takes just the category; every other field keeps its default
     * (null, false or 0) until set.
     */
    public LensItem(CategoryType categoryType) {
        this.categoryType = categoryType;
    }

    public enum PlusModeType {NONE_MODE, MOVING_OBJECT_MODE, LONG_EXPOSURE_MODE}

    /**
     * CategoryLensItemListsItem keys its tables by these constants and their names, so a new
     * constant automatically gets its own entry there.
     */
    public enum CategoryType {
        ALL,
        BEST,
        SUNNY,
        CLOUDY,
        NIGHTVIEW,
        BRIGHTROOM,
        DUSKYROOM,
        MYLENS,
    }
}
