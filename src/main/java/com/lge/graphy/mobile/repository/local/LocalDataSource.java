/*
 * Stores and reads FilterContent records through the app's ContentResolver. Records become
 * ContentValues on the way in and are rebuilt from a cursor on the way out. A single shared
 * instance holds the resolver, and every call targets the filter-content table URI served by
 * AppProvider. Batches go through bulkInsert, single records through insert and Filter changes
 * through update by Idx. Reads go through a query sorted by RegDate descending.
 */
package com.lge.graphy.mobile.repository.local;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.repository.local.provider.PersistenceContract;
import com.lge.graphy.mobile.repository.local.sqlite.FilterContentValues;
import com.lge.graphy.mobile.repository.source.DataSource;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class LocalDataSource implements DataSource {
    /**
     * Shared instance, created by the first getInstance call.
     */
    private static LocalDataSource INSTANCE;

    private ContentResolver contentResolver;

    // Prevent direct instantiation.
    private LocalDataSource(@NonNull ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Only the resolver from the first call is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static LocalDataSource getInstance(@NonNull ContentResolver contentResolver) {
        if (INSTANCE == null) {
            INSTANCE = new LocalDataSource(contentResolver);
        }
        return INSTANCE;
    }

    @Override
    public void makeFilterContents(@NonNull ArrayList<FilterContent> filterContents) {
        int length = filterContents.size();
        ContentValues[] values = new ContentValues[length];

        for(int i = 0; i < length; i++){
            values[i] = FilterContentValues.from(filterContents.get(i));
        }
        contentResolver.bulkInsert(PersistenceContract.FilterContentEntry.buildTasksUri(), values);
    }

    @Override
    public void updateFilterContent(int idx, boolean filter) {
        // Sets the Filter flag (clearing Best when it is set) and stamps UpdateDate with the
        // current time in the contract's date format.
        ContentValues values = FilterContentValues.from(filter, new DateTime().toString(PersistenceContract.DATE_FORMAT_TYPE));
        // AppProvider.update applies its own Idx filter and uses only selectionArgs, so the single
        // argument here must be the row's Idx.
        String selection = PersistenceContract.FilterContentEntry.COLUMN_NAME_IDX+" = ?";
        String[] selectionArgs = { String.valueOf(idx)};
        contentResolver.update(PersistenceContract.FilterContentEntry.buildTasksUri(), values, selection,
                selectionArgs);
    }

    @Override
    public void saveFilterContent(@NonNull FilterContent filterContent) {
        // The provider treats insert as an upsert keyed by ImageFileName, so saving a record whose
        // image name already exists updates that row.
        ContentValues values = FilterContentValues.from(filterContent);
        contentResolver.insert(PersistenceContract.FilterContentEntry.buildTasksUri(), values);
    }

    @Override
    public List<FilterContent> readFilterContent() {
        // The projection leaves out ImageFilePath, MakerNote, WB and EXIF, so the returned objects
        // lack those fields. The provider also groups the rows by ImageFileName.
        Cursor c = contentResolver.query(PersistenceContract.FilterContentEntry.buildTasksUri(), PersistenceContract.FilterContentEntry.READ_FILTER_CONTENT_COLUMNS, null, new String[]{}, PersistenceContract.FilterContentEntry.COLUMN_NAME_REG_DATE+ " desc");
        // Stays null when the provider returns no cursor, which happens when its query throws.
        // Callers must handle null as well as an empty list.
        List<FilterContent> tasks = null;
        if (c != null) {
            tasks = getFilterContentList(c);
            c.close();
        }
        return tasks;
    }

    private List<FilterContent> getFilterContentList(Cursor c) {
        List<FilterContent> tasks = new ArrayList<FilterContent>();
        // Column positions are looked up once, before iterating. Each column must be in the
        // projection, since getColumnIndex gives -1 for a missing column.
        final int idxIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_IDX);
        final int bestIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_BEST);
        final int graphyBestIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_GRAPHY_BEST);
        final int filterIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_FILTER);
        final int plusIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_PLUS);
        final int categoryIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_CATEGORY);
        final int categoryNameIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_CATEGORY_NAME);
        final int titleIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_TITLE);
        final int imageFilePathURLIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_PATH_URL);
        final int imageFileNameIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_NAME);
        final int contentsIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_CONTENTS);
        final int makerIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_MAKER);
        final int WBModeIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_WB_MODE);
        final int isoIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_ISO);
        final int ssIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_SS);
        final int updateDateIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_UPDATE_DATE);
        final int regDateIndex = c.getColumnIndex(PersistenceContract.FilterContentEntry.COLUMN_NAME_REG_DATE);

        // A fresh cursor sits before the first row, so moveToNext visits every row and returns
        // false after the last.
        while (c.moveToNext()) {
            FilterContent filterContent = new FilterContent();
            // Integer columns are returned as strings; for example, a Filter value of 1 becomes
            // "1".
            filterContent.setIdx(String.valueOf(c.getInt(idxIndex)));
            filterContent.setBest(String.valueOf(c.getInt(bestIndex)));
            filterContent.setGraphyBest(String.valueOf(c.getInt(graphyBestIndex)));
            filterContent.setFilter(String.valueOf(c.getInt(filterIndex)));
            filterContent.setPlus(String.valueOf(c.getInt(plusIndex)));
            filterContent.setCategory(c.getString(categoryIndex));
            filterContent.setCategoryName(c.getString(categoryNameIndex));
            filterContent.setTitle(c.getString(titleIndex));
            filterContent.setImageFilePathURL(c.getString(imageFilePathURLIndex));
            filterContent.setImageFileName(c.getString(imageFileNameIndex));
            filterContent.setContents(c.getString(contentsIndex));
            filterContent.setMaker(c.getString(makerIndex));
            filterContent.setWbMode(c.getString(WBModeIndex));
            filterContent.setIso(c.getString(isoIndex));
            filterContent.setSs(c.getString(ssIndex));
            filterContent.setUpdateDate(c.getString(updateDateIndex));
            filterContent.setRegDate(c.getString(regDateIndex));

            tasks.add(filterContent);
        }

        return tasks;
    }
}
