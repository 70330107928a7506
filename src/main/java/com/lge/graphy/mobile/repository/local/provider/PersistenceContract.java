/*
 * Defines the names shared by the provider and its clients. These cover the content authority, the
 * filter-content table and its columns, the date pattern used for stamps, integer encodings for
 * true and false, and helpers that build the table URI with or without a row Idx. It holds only
 * constants and static helpers, and its private constructor prevents instances.
 */
package com.lge.graphy.mobile.repository.local.provider;

import android.content.ContentUris;
import android.net.Uri;

public final class PersistenceContract {
	
    public static final String CONTENT_AUTHORITY = "com.lge.graphy.mobile";
    private static final String CONTENT_SCHEME = "content://";
    public static final int BOOLEAN_TRUE = 1;
    public static final int BOOLEAN_FALSE = 0;
    /**
     * Joda pattern with fixed-width fields ordered from year to second, such as "1900-01-01
     * 00:00:03". Comparing two stamps in this format as strings therefore gives the same order as
     * comparing the times.
     */
    public static final String DATE_FORMAT_TYPE = "yyyy-MM-dd HH:mm:ss";
    
    public static final Uri BASE_CONTENT_URI = Uri.parse(CONTENT_SCHEME + CONTENT_AUTHORITY);
    
    private PersistenceContract() {}
    
    public static abstract class FilterContentEntry {
    	public static final String TABLE_NAME = "GraFilter_Contents";
    	public static final Uri CONTENT_TASK_URI = BASE_CONTENT_URI.buildUpon().appendPath(PersistenceContract.FilterContentEntry.TABLE_NAME).build();

    	public static final String COLUMN_NAME_IDX = "Idx";
    	public static final String COLUMN_NAME_BEST = "Best";
    	public static final String COLUMN_NAME_GRAPHY_BEST = "GraphyBest";
    	public static final String COLUMN_NAME_FILTER = "Filter";
        public static final String COLUMN_NAME_PLUS = "Plus";
    	public static final String COLUMN_NAME_CATEGORY = "Category";
    	public static final String COLUMN_NAME_CATEGORY_NAME = "CategoryName";
    	public static final String COLUMN_NAME_TITLE = "Title";
    	public static final String COLUMN_NAME_IMAGE_FILE_PATH = "ImageFilePath";
        public static final String COLUMN_NAME_IMAGE_FILE_PATH_URL = "ImageFilePathURL";
    	public static final String COLUMN_NAME_IMAGE_FILE_NAME = "ImageFileName";
    	public static final String COLUMN_NAME_CONTENTS = "Contents";
    	public static final String COLUMN_NAME_MAKER = "Maker";
    	public static final String COLUMN_NAME_MAKER_NOTE = "MakerNote";
    	public static final String COLUMN_NAME_WB = "WB";
    	public static final String COLUMN_NAME_WB_MODE = "WBMode";
    	public static final String COLUMN_NAME_ISO = "ISO";
    	public static final String COLUMN_NAME_SS = "SS";
    	public static final String COLUMN_NAME_EXIF = "EXIF";
    	public static final String COLUMN_NAME_UPDATE_DATE = "UpdateDate";
    	public static final String COLUMN_NAME_REG_DATE = "RegDate";

        /**
         * Columns for list reads. ImageFilePath, MakerNote, WB and EXIF are left out, so rows read
         * with this projection carry none of those values.
         */
        public static String[] READ_FILTER_CONTENT_COLUMNS = new String[]{
    		COLUMN_NAME_IDX,
            COLUMN_NAME_BEST,
            COLUMN_NAME_GRAPHY_BEST,
            COLUMN_NAME_PLUS,
            COLUMN_NAME_FILTER,
            COLUMN_NAME_CATEGORY,
            COLUMN_NAME_CATEGORY_NAME,
            COLUMN_NAME_TITLE,
            COLUMN_NAME_IMAGE_FILE_PATH_URL,
            COLUMN_NAME_IMAGE_FILE_NAME,
            COLUMN_NAME_CONTENTS,
            COLUMN_NAME_MAKER,
            COLUMN_NAME_WB_MODE,
            COLUMN_NAME_ISO,
            COLUMN_NAME_SS,
            COLUMN_NAME_UPDATE_DATE,
            COLUMN_NAME_REG_DATE,
    	};

        /**
         * Appends the row Idx as the final path segment; for example, 7 gives
         * .../GraFilter_Contents/7.
         */
        public static Uri buildTasksUriWith(long idx) {
            return ContentUris.withAppendedId(CONTENT_TASK_URI, idx);
        }

        public static Uri buildTasksUri() {
            // Returns a new Uri equal to CONTENT_TASK_URI.
            return CONTENT_TASK_URI.buildUpon().build();
        }
    }
}
