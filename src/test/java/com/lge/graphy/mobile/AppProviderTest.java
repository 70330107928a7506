/*
 * Robolectric tests of the content provider behind the filter contents table, reached through the
 * app's content resolver. Every test starts with an empty table, which is why the first row
 * inserted in each one gets Idx 1. Rows are built from FilterContent entities and compared as
 * comma-joined strings ordered by Idx. Setup sometimes writes to SQLite directly to create states
 * the provider can't.
 */
package com.lge.graphy.mobile;

import static com.lge.graphy.mobile.repository.local.provider.PersistenceContract.FilterContentEntry.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.repository.local.LocalDataSource;
import com.lge.graphy.mobile.repository.local.sqlite.DbOpenHelper;
import com.lge.graphy.mobile.repository.local.sqlite.FilterContentValues;
import com.lge.graphy.mobile.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.stream.Collectors;

import lib.amoeba.bootstrap.library.util.UtilPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppProvider over GraFilter_Contents: round trip, upsert, strict query, Filter update. */
@RunWith(RobolectricTestRunner.class)
public class AppProviderTest {
    /**
     * One shared timestamp used for both dates of every test row, so rows the provider leaves
     * alone still match a constant string.
     */
    private static final String D = "2018-01-01 00:00:00";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private final Uri uri = buildTasksUri();

    /** A full row; bestFilter is Best then Filter, e.g. "10". */
    private static ContentValues row(String image, String title, String bestFilter) {
        FilterContent c = new FilterContent();
        // For example, "10" gives Best "1" and Filter "0". The string needs at least one
        // character, or substring(0, 1) throws.
        c.setBest(bestFilter.substring(0, 1));
        c.setFilter(bestFilter.substring(1));
        c.setGraphyBest("0");
        c.setPlus("0");
        c.setCategory("SUNNY");
        c.setCategoryName("{}");
        c.setTitle(title);
        c.setContents("{}");
        c.setImageFilePath(new byte[] {1});
        c.setImageFilePathURL("u");
        c.setImageFileName(image);
        c.setMaker("m");
        c.setMakerNote(new byte[] {2});
        c.setWb(new byte[] {3});
        c.setWbMode("5500K");
        c.setIso("100");
        c.setSs("1/1");
        c.setExif("e");
        c.setUpdateDate(D);
        c.setRegDate(D);
        // FilterContentValues.from turns the entity into column values usable by both the provider
        // and raw inserts.
        return FilterContentValues.from(c);
    }

    /** Rows ordered by Idx, as "Idx,Title,Best,Filter,UpdateDate" unless another projection is given; null for a null cursor. */
    private List<String> rows(String... projection) {
        if (projection.length == 0) projection = new String[] {COLUMN_NAME_IDX, COLUMN_NAME_TITLE, COLUMN_NAME_BEST, COLUMN_NAME_FILTER, COLUMN_NAME_UPDATE_DATE};
        // Sorting by Idx keeps list positions stable across queries.
        Cursor c = resolver.query(uri, projection, null, null, COLUMN_NAME_IDX);
        // The provider gives a null cursor for a bad projection, and that null is passed straight
        // through.
        if (c == null) return null;
        List<String> out = new ArrayList<>();
        while (c.moveToNext()) {
            StringJoiner row = new StringJoiner(",");
            // Each column is read as text, in projection order.
            for (int j = 0; j < c.getColumnCount(); j++) row.add(c.getString(j));
            out.add(row.toString());
        }
        c.close();
        return out;
    }

    private static String sorted(ContentValues cv) {
        // A TreeMap orders the keys alphabetically, so the string doesn't depend on the
        // ContentValues' internal order.
        return new TreeMap<>(cv.keySet().stream().collect(Collectors.toMap(k -> k, cv::get))).toString();
    }

    @Test
    public void j14InsertQueryGroupUpdateBulkInsertAndNoDelete() {
        // The first insert gets Idx 1, and the returned URI carries that id.
        assertEquals(buildTasksUriWith(1), resolver.insert(uri, row("a", "A", "00")));
        assertEquals(Arrays.asList("1,A,0,0," + D), rows());

        SQLiteDatabase raw = new DbOpenHelper(app).getWritableDatabase();  // a second "a" row, which the provider never writes
        raw.insert(TABLE_NAME, null, row("a", "A2", "00"));
        raw.insert(TABLE_NAME, null, row("b", "B", "00"));
        raw.close();
        // Three rows now exist, but a query projecting only ImageFileName returns one row per
        // name, so the two "a" rows count once.
        assertEquals(2, rows(COLUMN_NAME_IMAGE_FILE_NAME).size());

        ContentValues title = new ContentValues();
        title.put(COLUMN_NAME_TITLE, "B!");
        // The selection "1 = 0" matches no row, yet one row is updated, and it is Idx 3, the id
        // passed as the selection argument.
        assertEquals(1, resolver.update(uri, title, "1 = 0", new String[] {"3"}));
        // The default projection is grouped as well: the two "a" rows show as one, so the "b" row
        // comes second.
        assertEquals("3,B!,0,0," + D, rows().get(1));

        // The init flag is false before the bulk insert and true after it.
        assertFalse(UtilPreference.getInstance().getBoolean(app, "KEY_BOOLEAN_INIT_DB"));
        // bulkInsert returns the number of rows added. Two new names bring the grouped rows to
        // four.
        assertEquals(2, resolver.bulkInsert(uri, new ContentValues[] {row("c", "C", "00"), row("d", "D", "00")}));
        assertEquals(4, rows().size());
        assertTrue(UtilPreference.getInstance().getBoolean(app, "KEY_BOOLEAN_INIT_DB"));

        // delete removes nothing and reports 0.
        assertEquals(0, resolver.delete(uri, null, null));
        assertEquals(4, rows().size());
    }

    @Test
    public void insertOfKnownImageKeepsBestFilterAndUpdateDate() {
        // Re-inserting image "a" updates the existing row. Title becomes New, while Best stays 1,
        // Filter stays 0 and UpdateDate keeps its old value, even though the new values carry Best
        // 0, Filter 1 and a later date.
        resolver.insert(uri, row("a", "Old", "10"));
        ContentValues again = row("a", "New", "01");
        again.put(COLUMN_NAME_UPDATE_DATE, "2019-05-05 00:00:00");
        // The insert still returns a non-null URI, and no second row appears.
        assertNotNull(resolver.insert(uri, again));
        assertEquals(Arrays.asList("1,New,1,0," + D), rows());
    }

    @Test
    public void unknownProjectionColumnAndMissingNotNullColumnFail() {
        resolver.insert(uri, row("a", "A", "00"));
        // One unknown column in the projection makes the whole query return a null cursor.
        assertNull(rows(COLUMN_NAME_IDX, "Nope"));
        ContentValues partial = row("b", "B", "00");
        partial.remove(COLUMN_NAME_TITLE);
        // Without the NOT NULL Title column the insert returns null and adds nothing.
        assertNull(resolver.insert(uri, partial));
        assertEquals(1, rows().size());
    }

    @Test
    public void filterFlagValuesAndLocalDataSourceUpdate() {
        // from(true, d) sets Best 0 and Filter 1, while from(false, d) sets only Filter 0 and
        // leaves Best untouched. Both stamp the given date.
        assertEquals("{Best=0, Filter=1, UpdateDate=d}", sorted(FilterContentValues.from(true, "d")));
        assertEquals("{Filter=0, UpdateDate=d}", sorted(FilterContentValues.from(false, "d")));

        resolver.insert(uri, row("a", "A", "00"));
        resolver.insert(uri, row("b", "B", "10"));
        resolver.insert(uri, row("c", "C", "10"));
        // One second of slack, because the stored stamp keeps only whole seconds and can fall just
        // before the current time.
        long before = System.currentTimeMillis() - 1000;
        // Marks Idx 2 ("b", Best 1) as a filter: Best becomes 0, Filter becomes 1, and UpdateDate
        // is set to the current time.
        LocalDataSource.getInstance(resolver).updateFilterContent(2, true);
        List<String> rows = rows();
        assertTrue(rows.get(1), rows.get(1).startsWith("2,B,0,1,"));
        // substring(8) skips "2,B,0,1,", which is eight characters, leaving only the date text.
        long stamped = Utility.getDateTime(rows.get(1).substring(8)).getMillis();
        assertTrue(stamped >= before && stamped <= System.currentTimeMillis());
        // Row "c" keeps every value it was inserted with.
        assertEquals("3,C,1,0," + D, rows.get(2));
    }
}
