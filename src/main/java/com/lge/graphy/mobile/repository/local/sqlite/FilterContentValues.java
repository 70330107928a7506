/*
 * Builds ContentValues for the GraFilter_Contents table, keyed by the column names in the
 * DbOpenHelper DDL. One overload copies a full FilterContent, one copies another ContentValues
 * with Best, Filter and UpdateDate optional, and one sets only the flag and date columns. Idx is
 * never put, so its value is left to AUTOINCREMENT.
 */
package com.lge.graphy.mobile.repository.local.sqlite;

import android.content.ContentValues;

import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.repository.local.provider.PersistenceContract;

public class FilterContentValues {

    /**
     * Maps each getter to its column, covering all twenty table columns except Idx, including
     * UpdateDate and RegDate from the content.
     */
    public static ContentValues from(FilterContent content) {
        ContentValues cv = new ContentValues();

        cv.put("Best", content.getBest());
        cv.put("GraphyBest", content.getGraphyBest());
        cv.put("Plus", content.getPlus());
        cv.put("Filter", content.getFilter());
        cv.put("Category", content.getCategory());
        cv.put("CategoryName", content.getCategoryName());
        cv.put("Title", content.getTitle());
        cv.put("ImageFilePath", content.getImageFilePath());
        cv.put("ImageFilePathURL", content.getImageFilePathURL());
        cv.put("ImageFileName", content.getImageFileName());
        cv.put("Contents", content.getContents());
        cv.put("Maker", content.getMaker());
        cv.put("MakerNote", content.getMakerNote());
        cv.put("WB", content.getWb());
        cv.put("WBMode", content.getWbMode());
        cv.put("ISO", content.getIso());
        cv.put("SS", content.getSs());
        cv.put("EXIF", content.getExif());
        cv.put("UpdateDate", content.getUpdateDate());
        cv.put("RegDate", content.getRegDate());

        return cv;
    }

    /**
     * Numeric columns are read with getAsString; SQLite INTEGER and NUMERIC affinity turns numeric
     * text back into numbers when stored. A key absent from origin yields null, which the NOT NULL
     * columns reject on write.
     */
    public static ContentValues from(ContentValues origin, boolean useFlag) {
        ContentValues cv = new ContentValues();

        // With useFlag false, Best, Filter and UpdateDate are omitted, so the result only fits
        // rows that already hold those columns, as in an update; an insert would lack required NOT
        // NULL values.
        if (useFlag) {
            cv.put("Best", origin.getAsString("Best"));
            cv.put("Filter", origin.getAsString("Filter"));
            cv.put("UpdateDate", origin.getAsString("UpdateDate"));
        }

        cv.put("GraphyBest", origin.getAsString("GraphyBest"));
        cv.put("Plus", origin.getAsString("Plus"));
        cv.put("Category", origin.getAsString("Category"));
        cv.put("CategoryName", origin.getAsString("CategoryName"));
        cv.put("Title", origin.getAsString("Title"));
        cv.put("ImageFilePath", origin.getAsByteArray("ImageFilePath"));
        cv.put("ImageFilePathURL", origin.getAsString("ImageFilePathURL"));
        cv.put("ImageFileName", origin.getAsString("ImageFileName"));
        cv.put("Contents", origin.getAsString("Contents"));
        cv.put("Maker", origin.getAsString("Maker"));
        cv.put("MakerNote", origin.getAsByteArray("MakerNote"));
        cv.put("WB", origin.getAsByteArray("WB"));
        cv.put("WBMode", origin.getAsString("WBMode"));
        cv.put("ISO", origin.getAsString("ISO"));
        cv.put("SS", origin.getAsString("SS"));
        cv.put("EXIF", origin.getAsString("EXIF"));
        cv.put("RegDate", origin.getAsString("RegDate"));

        return cv;
    }

    /**
     * With bFilter true, Filter is set and Best cleared together; with false only Filter is
     * cleared and Best is left unchanged in the row.
     */
    public static ContentValues from(boolean bFilter, String updateDate) {
        ContentValues cv = new ContentValues();
        if (bFilter) {
            cv.put("Filter", PersistenceContract.BOOLEAN_TRUE);
            cv.put("Best", PersistenceContract.BOOLEAN_FALSE);
        } else {
            cv.put("Filter", PersistenceContract.BOOLEAN_FALSE);
        }
        cv.put("UpdateDate", updateDate);

        return cv;
    }

}
