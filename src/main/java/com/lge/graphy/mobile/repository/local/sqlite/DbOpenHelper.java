/*
 * Creates and versions a local SQLite database holding one filter-contents table, built from a
 * single DDL string in which every column is NOT NULL. The platform helper calls onCreate on first
 * open and onUpgrade when the stored version is lower than the one passed in the constructor. Both
 * callbacks run their DDL inside an explicit transaction and log failures instead of rethrowing
 * them. A successful upgrade sets a boolean preference so other code can tell the table was
 * rebuilt.
 */
package com.lge.graphy.mobile.repository.local.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lge.graphy.mobile.config.LocalStorageConfig;
import com.lge.graphy.mobile.config.PreferenceConfig;
import com.lge.graphy.mobile.util.LogWrapper;

import lib.amoeba.bootstrap.library.util.UtilPreference;

/**
 * This is DbOpenHelper for GraFilter content database
 *
 */
public class DbOpenHelper extends SQLiteOpenHelper {

	private static final String TAG = "DbOpenHelper";

	/**
	 * Each type fragment starts with a space so plain concatenation gives valid DDL, e.g. "Best" +
	 * INTEGER_TYPE + NOT_NULL becomes "Best INTEGER NOT NULL".
	 */
	private static final String TEXT_TYPE = " TEXT";
	private static final String COMMA_SEP = ",";
	private static final String INTEGER_TYPE = " INTEGER";
	private static final String NUMERIC_TYPE = " NUMERIC";
	private static final String BLOB_TYPE = " BLOB";
	
	private static final String NOT_NULL = " NOT NULL";

	/**
	 * class constructor.
	 * @param context context
	 */
	public DbOpenHelper(Context context) {
		// Raising DATABASE_VERSION makes onUpgrade drop and recreate the table, which deletes every
		// stored row.
		super(context, LocalStorageConfig.DATABASE_NAME, null, LocalStorageConfig.DATABASE_VERSION);
		
		mContext = context;
	}

	/**
	 * Kept so onUpgrade can write the preference flag, since the helper callbacks receive the
	 * database but no context.
	 */
	private Context mContext;
	/**
	 * DDL for filter contents table.
	 */
	private static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + "GraFilter_Contents"  + " (" 
			+ "Idx" + INTEGER_TYPE + " PRIMARY KEY AUTOINCREMENT"+ NOT_NULL + COMMA_SEP
			+ "Best" + INTEGER_TYPE + NOT_NULL + COMMA_SEP
			+ "GraphyBest" + INTEGER_TYPE + NOT_NULL + COMMA_SEP
			+ "Filter" + INTEGER_TYPE + NOT_NULL + COMMA_SEP
			+ "Plus" + INTEGER_TYPE + NOT_NULL + COMMA_SEP
			+ "Category" + TEXT_TYPE + NOT_NULL + COMMA_SEP 
			+ "CategoryName" + TEXT_TYPE + NOT_NULL + COMMA_SEP 
			+ "Title" + TEXT_TYPE + NOT_NULL + COMMA_SEP
			+ "ImageFilePath" + BLOB_TYPE + NOT_NULL + COMMA_SEP
			+ "ImageFilePathURL" + TEXT_TYPE + NOT_NULL + COMMA_SEP
			+ "ImageFileName" + TEXT_TYPE + NOT_NULL + COMMA_SEP
			+ "Contents" + TEXT_TYPE + NOT_NULL + COMMA_SEP
			+ "Maker" + TEXT_TYPE + NOT_NULL + COMMA_SEP
			+ "MakerNote" + BLOB_TYPE + NOT_NULL + COMMA_SEP
			+ "WB" + BLOB_TYPE + NOT_NULL + COMMA_SEP
			+ "WBMode" + TEXT_TYPE + NOT_NULL + COMMA_SEP
			+ "ISO" + TEXT_TYPE + NOT_NULL + COMMA_SEP
			+ "SS" + TEXT_TYPE + NOT_NULL + COMMA_SEP
			+ "EXIF" + TEXT_TYPE + NOT_NULL + COMMA_SEP
			+ "UpdateDate" + NUMERIC_TYPE + NOT_NULL + COMMA_SEP
			+ "RegDate" + NUMERIC_TYPE + NOT_NULL  + " )";
	/**
	 * DDL for drop filter contents table.
	 */
	private static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + "GraFilter_Contents";

	/**
	 * An exception from execSQL is logged and not rethrown, so the caller sees no error even
	 * though the table was not created.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		LogWrapper.d(TAG, "[SQL DDL]-" + SQL_CREATE_ENTRIES);
		try {
			db.beginTransaction();
			db.execSQL(SQL_CREATE_ENTRIES);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			LogWrapper.e(TAG, "[DB table creation error]-", e);
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Drops the table and recreates it from the same DDL whatever oldVersion and newVersion are,
	 * so no rows are migrated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogWrapper.d(TAG, "[verion <" + oldVersion + "/" + newVersion + ">]");
		try {
			db.beginTransaction();
			LogWrapper.d(TAG, "[SQL DDL]-" + SQL_DROP_TABLE);
			LogWrapper.d(TAG, "[SQL DDL]-" +SQL_CREATE_ENTRIES);
			db.execSQL(SQL_DROP_TABLE);
			db.execSQL(SQL_CREATE_ENTRIES);
			db.setTransactionSuccessful();

			// Runs after setTransactionSuccessful and before endTransaction; if either DDL
			// statement throws, the catch skips this line and the flag keeps its previous value.
			UtilPreference.getInstance().putBoolean(mContext, PreferenceConfig.BOOLEAN_START_UPDATE_DB, true);
		} catch (Exception e) {
			LogWrapper.e(TAG, "[DB table drop & creation failed]", e);
		} finally {
			db.endTransaction();
		}
	}

	
}
