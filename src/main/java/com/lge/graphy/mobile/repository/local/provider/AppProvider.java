/*
 * Serves the filter-content table through Android's ContentProvider interface, backed by a
 * DbOpenHelper created in onCreate. The uri argument only chooses which observers are notified;
 * query, insert, update and bulkInsert all work on the one table. Insert and bulkInsert are
 * upserts keyed by ImageFileName. They look for an existing row, update it if found and insert
 * otherwise, inside a transaction that rolls back when a step fails. Failures inside the
 * transaction are logged and reported through return values (null, 0 or -1) rather than thrown.
 * Observers are notified only after a write is marked successful, and delete and getType do
 * nothing.
 */
package com.lge.graphy.mobile.repository.local.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lge.graphy.mobile.config.PreferenceConfig;
import com.lge.graphy.mobile.repository.local.sqlite.DbOpenHelper;
import com.lge.graphy.mobile.repository.local.sqlite.FilterContentValues;
import com.lge.graphy.mobile.util.LogWrapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import lib.amoeba.bootstrap.library.util.UtilPreference;

public class AppProvider extends ContentProvider {
    private static final String TAG = AppProvider.class.getSimpleName();

    private DbOpenHelper dbHelper;

    private static final String DB_TABLE = PersistenceContract.FilterContentEntry.TABLE_NAME;

    /**
     * Maps each exposed column name to itself. With strict mode on, a projection naming a column
     * absent from this map is rejected, and query then returns null.
     */
    private static Map<String, String> PROJECTION_MAP = new HashMap<String, String>() {
        {
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_IDX, PersistenceContract.FilterContentEntry.COLUMN_NAME_IDX);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_BEST, PersistenceContract.FilterContentEntry.COLUMN_NAME_BEST);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_GRAPHY_BEST, PersistenceContract.FilterContentEntry.COLUMN_NAME_GRAPHY_BEST);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_FILTER, PersistenceContract.FilterContentEntry.COLUMN_NAME_FILTER);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_PLUS, PersistenceContract.FilterContentEntry.COLUMN_NAME_PLUS);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_CATEGORY, PersistenceContract.FilterContentEntry.COLUMN_NAME_CATEGORY);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_CATEGORY_NAME, PersistenceContract.FilterContentEntry.COLUMN_NAME_CATEGORY_NAME);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_TITLE, PersistenceContract.FilterContentEntry.COLUMN_NAME_TITLE);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_PATH, PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_PATH);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_PATH_URL, PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_PATH_URL);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_NAME, PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_NAME);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_CONTENTS, PersistenceContract.FilterContentEntry.COLUMN_NAME_CONTENTS);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_MAKER, PersistenceContract.FilterContentEntry.COLUMN_NAME_MAKER);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_MAKER_NOTE, PersistenceContract.FilterContentEntry.COLUMN_NAME_MAKER_NOTE);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_WB, PersistenceContract.FilterContentEntry.COLUMN_NAME_WB);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_WB_MODE, PersistenceContract.FilterContentEntry.COLUMN_NAME_WB_MODE);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_ISO, PersistenceContract.FilterContentEntry.COLUMN_NAME_ISO);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_SS, PersistenceContract.FilterContentEntry.COLUMN_NAME_SS);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_EXIF, PersistenceContract.FilterContentEntry.COLUMN_NAME_EXIF);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_UPDATE_DATE, PersistenceContract.FilterContentEntry.COLUMN_NAME_UPDATE_DATE);
            put(PersistenceContract.FilterContentEntry.COLUMN_NAME_REG_DATE, PersistenceContract.FilterContentEntry.COLUMN_NAME_REG_DATE);
        }
    };

    public AppProvider() {
    }

    @Override
    public boolean onCreate() {
        // Only the helper is created here; each operation asks it for a database when it runs.
        dbHelper = new DbOpenHelper(getContext());
        LogWrapper.d(TAG, "[AppProvider created and DbOpenHelper created]");
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        Cursor cursor = null;
        try {
            LogWrapper.d(TAG, "[select query with projection map]-" + "<" + Arrays.toString(projection) + ">:<" + selection + ">:<" + Arrays.toString(selectionArgs) + ">:<" + sortOrder + ">");

            qb.setTables(DB_TABLE);
            qb.setStrict(true);
            qb.setProjectionMap(PROJECTION_MAP);

            // Grouped by image file name so each image yields one row.
            cursor = qb.query(db, projection, selection, selectionArgs, PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_NAME, null, sortOrder);
        } catch(Exception e) {
            // Any failure leaves cursor null, so callers receive null rather than an exception.
            LogWrapper.e(TAG, "[select query with projectiom mapn exception]", e);
        }
        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Uri retUri = null;
        // Stays -1 until one of the branches sets it; a negative value after either branch aborts
        // the transaction.
        int insertedRowId = -1;

        if (values == null) {
            LogWrapper.w(TAG, "[contentValues is null]");
            return retUri;
        }
        // Obtained outside the try, so a failure to get the database propagates to the caller
        // instead of being logged.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String message = "";
        // ImageFileName is the upsert key. If the values carry no image name, the null bind
        // argument makes the lookup throw, which ends in a null return.
        String imgFileName = values.getAsString(PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_NAME);
        String whereClause = PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_NAME + " = ?";
        String[] whereArgs = {imgFileName};

        String expr = "<" + whereClause + ">:<" + Arrays.toString(whereArgs) + ">";

        try {
            // The existence check and the write share this transaction, so the check and the
            // resulting update or insert are applied together or not at all.
            db.beginTransaction();

            // The lookup selects Idx only to test whether a row exists; the value is read again
            // after the update.
            if(isExist(db, "SELECT " + PersistenceContract.FilterContentEntry.COLUMN_NAME_IDX + " FROM " + DB_TABLE + " WHERE " + whereClause, whereArgs)){
                message = "[select-update]-"+expr;
                // The returned URI ends in the Idx of the updated row.
                db.update(DB_TABLE, FilterContentValues.from(values, false), whereClause, whereArgs);
                // If several rows share the image name, longForQuery takes the Idx from the first
                // row returned.
                insertedRowId = (int)DatabaseUtils.longForQuery(db, "SELECT " + PersistenceContract.FilterContentEntry.COLUMN_NAME_IDX + " FROM " + DB_TABLE + " WHERE " + whereClause, whereArgs);
            } else {
                message = "[select-insert]-"+expr;
                insertedRowId = (int)db.insert(DB_TABLE, null, values);
            }
            LogWrapper.d(TAG, message + "<" + insertedRowId + ">");

            // insert returns -1 on failure. On the update path the value is the row's Idx.
            if (insertedRowId < 0) {
                String failedMsg = message + " failed and return:<" + insertedRowId + ">";
                LogWrapper.e(TAG, failedMsg);
                // Throwing skips setTransactionSuccessful, so endTransaction rolls back and the
                // generic catch leaves retUri null.
                throw new SQLException(failedMsg);
            }

            db.setTransactionSuccessful();

            retUri = PersistenceContract.FilterContentEntry.buildTasksUriWith(insertedRowId);

            notifyContentResover(uri);

        } catch(IllegalStateException e){
            LogWrapper.e(TAG, "[illegal state error]:", e);
        } catch(Exception e) {
            LogWrapper.e(TAG, "[exception error]:", e);
        } finally{
            db.endTransaction();
        }

        return retUri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Deletion changes nothing and reports zero rows.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (values == null) {
            LogWrapper.w(TAG, "[contentValues is null");
            return 0;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Returned as -1 when db.update throws, so callers see -1 for a failure and 0 when no row
        // matched.
        int updatedItemCount = -1;
        String expr = "<" + selection + ">:<" + Arrays.toString(selectionArgs) + ">";
        db.beginTransaction();
        try {
            // The caller's selection string is ignored and the where clause is always Idx = ?, so
            // selectionArgs must hold exactly one Idx.
            updatedItemCount = db.update(DB_TABLE, values, PersistenceContract.FilterContentEntry.COLUMN_NAME_IDX + " = ?", selectionArgs);

            LogWrapper.d(TAG, "[updated row count]" + expr + "<" + updatedItemCount + ">");

            db.setTransactionSuccessful();

            notifyContentResover(uri);
        }catch(IllegalStateException e){
            LogWrapper.e(TAG, "[illegal state error]:<" + updatedItemCount + ">", e);
        }catch(Exception e) {
            LogWrapper.e(TAG, "[update exception error]:<" + updatedItemCount + ">", e);
        } finally{
            db.endTransaction();
        }

        return updatedItemCount;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        // All records share one transaction. If any record fails, the whole batch rolls back and 0
        // is returned.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int insertedItems = 0;
        db.beginTransaction();

        // Both values exist only for the log lines; lastRowId holds the last value insertRecord
        // returned.
        int lastRowId = 0;
        int requestedItems = -1;
        try{
            requestedItems = values.length;
            for(int i=0; i<requestedItems; i++){
                // A throw here skips setTransactionSuccessful, so none of the batch is kept, even
                // the records that succeeded earlier.
                lastRowId = insertRecord(db, values[i]);
                insertedItems++;
            }
            LogWrapper.d(TAG, "[all inserted]-" + "<" + values.length + ">" + "<" + insertedItems + ">");
            db.setTransactionSuccessful();

            // The init flag is set only when every record went through; a failed batch leaves it
            // unchanged.
            UtilPreference.getInstance().putBoolean(getContext(), PreferenceConfig.BOOLEAN_INIT_DB, true);
            LogWrapper.d(TAG, "[Preference BOOLEAN_INIT_DB set true]");

            notifyContentResover(uri);
        }catch(IllegalStateException e){
            LogWrapper.e(TAG, "[illegal state error]:<" + insertedItems + "/" + lastRowId + ">", e);
            insertedItems = 0;
        }catch(Exception e){
            LogWrapper.e(TAG, "[exception error]:<" + insertedItems + "/" + lastRowId + ">", e);
            insertedItems = 0;
        } finally{
            db.endTransaction();
        }

        return insertedItems;
    }

    /**
     * Performs the same upsert as insert but inside the caller's transaction. On the update path
     * the value returned is the number of rows updated, for example 1, not the Idx, and it is only
     * checked for being negative.
     */
    private int insertRecord(SQLiteDatabase db, ContentValues values) throws Exception{
        String message = "";
        int insertedRowId = -1;
        String imgFileName = values.getAsString(PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_NAME);
        String whereClause = PersistenceContract.FilterContentEntry.COLUMN_NAME_IMAGE_FILE_NAME + " = ?";
        String[] whereArgs = {imgFileName};
        String expr = "<" + whereClause + ">:<" + Arrays.toString(whereArgs) + ">";


        if(isExist(db, "SELECT " + PersistenceContract.FilterContentEntry.COLUMN_NAME_IDX + " FROM " + DB_TABLE + " WHERE " + whereClause, whereArgs)){
            message = "[select-update]-"+expr;
            insertedRowId = db.update(DB_TABLE, FilterContentValues.from(values, false), whereClause, whereArgs);
        } else {
            message = "[select-insert]-"+expr;
            insertedRowId = (int)db.insert(DB_TABLE, null, values);
        }
        LogWrapper.d(TAG, message + "<" + insertedRowId + ">");

        if (insertedRowId < 0) {
            String failedMsg = message + " failed and return:<" + insertedRowId + ">";
            LogWrapper.e(TAG, failedMsg);
            throw new SQLException(failedMsg);
        }
        return insertedRowId;
    }

    /**
     * True when the query returns at least one row; the cursor is closed before returning.
     */
    private boolean isExist(SQLiteDatabase db, String sql, String[] whereArgs) throws Exception{
        Cursor cursor = db.rawQuery(sql, whereArgs);

        boolean isExisted = cursor.moveToFirst();

        cursor.close();

        return isExisted;
    }

    /**
     * Skips notification when the provider has no context or the context has no resolver.
     */
    private void notifyContentResover(Uri uri){
        if( getContext() !=null && getContext().getContentResolver() !=null){
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
