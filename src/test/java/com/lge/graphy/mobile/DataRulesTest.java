/*
 * Checks the rules behind lens data under Robolectric, without driving any screen. It covers
 * bundled asset rows mapped into FilterContent, rows filed into per-category LensItem lists, the
 * MYLENS reordering when a lens is chosen, scroll offsets kept for both orientations, part-by-part
 * version comparison, and the web presenter before and after detaching. Synthetic rows come from
 * row(), are turned into lists by lists() and are compared through ids(), so most expectations
 * read as idx sequences. Presenters get a Proxy view, one that does nothing and one that records
 * calls, so their output can be checked without an activity.
 */
package com.lge.graphy.mobile;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;
import static android.content.res.Configuration.ORIENTATION_UNDEFINED;
import static com.lge.graphy.mobile.scene.lens.item.LensItem.CategoryType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.repository.data.mapper.FilterContentMapper;
import com.lge.graphy.mobile.repository.local.LocalDataSource;
import com.lge.graphy.mobile.repository.remote.entity.ContentAppDataRowEntity;
import com.lge.graphy.mobile.scene.lens.item.CategoryLensItemListsItem;
import com.lge.graphy.mobile.scene.lens.item.LensItem;
import com.lge.graphy.mobile.scene.lens.item.mapper.CategoryItemMapper;
import com.lge.graphy.mobile.scene.lens.presenter.LensContract;
import com.lge.graphy.mobile.scene.lens.presenter.LensPresentationModel;
import com.lge.graphy.mobile.scene.lens.presenter.LensPresenter;
import com.lge.graphy.mobile.scene.lens.presenter.bundle.LensPresentationBundle;
import com.lge.graphy.mobile.scene.webview.presenter.WebviewContract;
import com.lge.graphy.mobile.scene.webview.presenter.WebviewPresenter;
import com.lge.graphy.mobile.util.Utility;
import com.lge.graphy.mobile.util.VersionManager;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Lens data mapping, MYLENS ordering, scroll offsets, version comparison and web URL rules. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    /**
     * Robolectric's application; its assets, resources and content resolver back every mapper and
     * presenter used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Repository singleton over the local data source, handed to both presenters under test.
     */
    private final Repository repository = Repository.getInstance(LocalDataSource.getInstance(app.getContentResolver()));

    /** flags: Filter then GraphyBest, e.g. "10"; row "1" has SS 1/1 and Plus 2. */
    private static FilterContent row(String idx, String category, String flags, int month) {
        FilterContent c = new FilterContent();
        c.setIdx(idx);
        c.setCategory(category);
        // The flags string splits by position: "11" sets both, "10" only Filter, "00" neither. In
        // the mapper test Filter is what puts a row in MYLENS and GraphyBest what puts it in BEST.
        c.setFilter(flags.substring(0, 1));
        c.setGraphyBest(flags.substring(1));
        // The mapper test expects idx "1" to come out with shutter "1" and LONG_EXPOSURE_MODE,
        // while every other row keeps 1/125 unchanged.
        c.setSs(idx.equals("1") ? "1/1" : "1/125");
        c.setPlus(idx.equals("1") ? "2" : "0");
        // The month argument is offset by 10 so that arguments 0 to 2 give two-digit months 10 to
        // 12 that order correctly as strings. Keep arguments in that range; a larger argument
        // means a later update, and MYLENS lists are expected newest first, e.g. months 2 then 1
        // give [2, 1].
        c.setUpdateDate("2018-" + (month + 10) + "-01 00:00:00");
        // Contents carry only an English entry so the Japanese test can see the fallback, while
        // the title carries both English and Japanese entries.
        c.setContents("{\"en\":\"only en\"}");
        c.setCategoryName("{}");
        c.setTitle("{\"en\":\"T" + idx + "\",\"ja\":\"題" + idx + "\"}");
        return c;
    }

    private CategoryLensItemListsItem lists(FilterContent... rows) {
        // Runs the real CategoryItemMapper over the rows in the given order, under the
        // application's current locale.
        return new CategoryItemMapper().transform(app, Arrays.asList(rows));
    }

    private static List<String> ids(List<LensItem> items) {
        // Reduces a list to its idx values so an expected ordering can be written as one string
        // such as [2, 1].
        return items.stream().map(LensItem::getIdx).collect(Collectors.toList());
    }

    @Test
    public void filterContentMapperReadsBundledAssets() throws Exception {
        // Parses the bundled JSON asset into entity rows; the mapper output is compared with them
        // index by index, so it must keep their size and order.
        List<ContentAppDataRowEntity> entities = Utility.getPasingFilterContentsToJson(app).getContentAppDataRowsEntity();
        ArrayList<FilterContent> rows = new FilterContentMapper().transform(app, entities);
        assertEquals(entities.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            FilterContent r = rows.get(i);
            // Categories are expected upper-cased from the entity value.
            assertEquals(entities.get(i).getCategory().toUpperCase(), r.getCategory());
            // The image bytes must equal the asset at data/image/<name>.jpg exactly;
            // try-with-resources closes the stream on each pass.
            try (InputStream in = app.getAssets().open("data/image/" + r.getImageFileName() + ".jpg")) {
                assertArrayEquals(in.readAllBytes(), r.getImageFilePath());
            }
            assertTrue(r.getMakerNote().length > 0 && r.getWb().length > 0);
            // For i = 0 this reads row 0 as its own predecessor, which is why the next check
            // short-circuits on i == 0 before comparing.
            FilterContent prev = rows.get(Math.max(i - 1, 0));
            // Dates are compared as strings and each must be strictly smaller than the previous
            // row's, so the bundled rows are expected newest first with no equal update or
            // registration dates.
            assertTrue(i == 0 || prev.getUpdateDate().compareTo(r.getUpdateDate()) > 0 && prev.getRegDate().compareTo(r.getRegDate()) > 0);
        }
        assertEquals("lens_01 5500K", rows.get(0).getImageFileName() + " " + rows.get(0).getWbMode());

        // Renaming the last entity's image to a missing asset makes the whole transform return
        // null rather than a shorter list.
        entities.get(entities.size() - 1).setImageFileName("no_such_lens");
        assertNull(new FilterContentMapper().transform(app, entities));
    }

    @Test
    public void categoryItemMapperFilesRowsIntoLists() {
        // Row 3's category OTHER matches no list. The expectation shows it dropped from every
        // list, including ALL, BEST and MYLENS, even though its flags are "11".
        Map<LensItem.CategoryType, List<LensItem>> lists = lists(row("1", "SUNNY", "11", 1),
                row("2", "CLOUDY", "10", 2), row("3", "OTHER", "11", 2)).getCategoryLensItemListHashTable();
        // ALL and the category lists keep input order ([1, 2]), and BEST holds only GraphyBest
        // rows ([1]). MYLENS holds Filter rows with the newer update first: row 2 (month 2) comes
        // before row 1 (month 1).
        assertEquals("[1, 2] [1] [2] [1] [2, 1]", ids(lists.get(ALL)) + " " + ids(lists.get(SUNNY)) + " "
                + ids(lists.get(CLOUDY)) + " " + ids(lists.get(BEST)) + " " + ids(lists.get(MYLENS)));
        LensItem first = lists.get(ALL).get(0);
        // Shutter "1/1" is reduced to "1" while "1/125" is kept, Plus "2" maps to
        // LONG_EXPOSURE_MODE, and the default locale picks the English title T1.
        assertEquals("1 1/125 LONG_EXPOSURE_MODE T1", first.getSs() + " " + lists.get(ALL).get(1).getSs() + " " + first.getPlus() + " " + first.getTitle());
    }

    @Test
    @Config(qualifiers = "ja")
    public void categoryItemMapperUsesJapaneseAndFallsBackToEnglish() {
        // With the ja qualifier the title takes its Japanese entry, while contents, which have
        // only an English entry, fall back to English.
        LensItem item = lists(row("1", "SUNNY", "00", 1)).getCategoryLensItemListHashTable().get(ALL).get(0);
        assertEquals("題1 only en", item.getTitle() + " " + item.getContents());
    }

    /** MYLENS after LensPresenter.saveMyLens's model steps for the lens at category/position. */
    private List<String> mylensAfterSelect(LensItem.CategoryType category, int position) {
        // Rows 1 to 3 have Filter set with months 2, 1 and 0, so MYLENS starts as [1, 2, 3]. Row 4
        // is SUNNY but not in MYLENS, and SUNNY keeps input order [1, 2, 3, 4].
        LensPresentationModel model = new LensPresentationModel(new LensPresentationBundle());
        model.setCategoryLensItemListsItem(lists(row("1", "SUNNY", "10", 2),
                row("2", "SUNNY", "10", 1), row("3", "SUNNY", "10", 0), row("4", "SUNNY", "00", 2)));
        // Position indexes the chosen category's list: as the expectations show, SUNNY position 3
        // resolves to idx 4, and SUNNY or MYLENS position 2 to idx 3.
        model.setNowCategoryType(category);
        model.setNowPhotoPosition(position);
        model.setNowIdx();
        model.setSelectedMylen();
        return ids(model.getMylensCategoryLensItemList());
    }

    @Test
    public void setSelectedMylenPutsTheLensFirst() {
        // A lens not yet in MYLENS is inserted in front: idx 4 gives [4, 1, 2, 3].
        assertEquals("[4, 1, 2, 3]", mylensAfterSelect(SUNNY, 3).toString());
        // A lens already there is moved to the front without a duplicate: idx 3 from [1, 2, 3]
        // gives [3, 1, 2], whether it was chosen from SUNNY or from MYLENS itself.
        assertEquals("[3, 1, 2]", mylensAfterSelect(SUNNY, 2).toString());
        assertEquals("[3, 1, 2]", mylensAfterSelect(MYLENS, 2).toString());
    }

    @Test
    public void scrollOffsetIsConvertedBetweenOrientations() {
        // The presenter writes both orientation offsets into this bundle, which is read back after
        // each step.
        LensPresentationBundle bundle = new LensPresentationBundle();
        LensPresenter presenter = new LensPresenter(UseCaseHandler.getInstance(), repository, bundle);
        // A Proxy view that answers every call with null lets attachView run without a real
        // screen.
        presenter.attachView(app, (LensContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LensContract.View.class}, (p, m, a) -> null));
        // Each step is {scrollY, orientation, expected landscape, expected portrait}, applied in
        // order on the same bundle. The pairs fit a factor of 1.9 with truncation: 100 landscape
        // gives 190 portrait, and 100 portrait gives 100 / 1.9 ≈ 52.6, stored as 52. Zero, even
        // with undefined orientation, and negative values reset both offsets to 0, while a
        // positive value with undefined orientation leaves the last pair (100/190) unchanged.
        int[][] steps = {{100, ORIENTATION_LANDSCAPE, 100, 190}, {100, ORIENTATION_PORTRAIT, 52, 100}, {0, ORIENTATION_UNDEFINED, 0, 0},
                {-5, ORIENTATION_LANDSCAPE, 0, 0}, {100, ORIENTATION_LANDSCAPE, 100, 190}, {300, ORIENTATION_UNDEFINED, 100, 190}};
        for (int[] s : steps) {
            presenter.saveNowCategoryLensListScrollY(s[0], s[1]);
            assertEquals(s[2] + "/" + s[3], bundle.getNowCategoryLensListScrollYLandscape() + "/" + bundle.getNowCategoryLensListScrollYPortrait());
        }
    }

    @Test
    public void versionComparisonGoesPartByPart() {
        VersionManager manager = new VersionManager(app);
        // Each pair must report its first string as newer than its second. Parts compare as
        // numbers, so 10 beats 9 and 1.3.0 beats 1.2.10, and a null or non-numeric second string
        // counts as older.
        String[][] newer = {{"1.9.2", "1.9.1"}, {"1.10.0", "1.9.9"}, {"1.0", null}, {"1.0", "beta"}, {"1.3.0", "1.2.10"}};
        // The pair itself is the assertion message, so a failure names the case that broke.
        for (String[] c : newer) assertTrue(Arrays.toString(c), manager.new Result(app, c[0], c[1]).hasNewVersion());
        // Equal versions, an empty first string and a numerically older first string all report no
        // new version.
        assertFalse(manager.new Result(app, "1.9.1", "1.9.1").hasNewVersion());
        assertFalse(manager.new Result(app, "", "1.9.1").hasNewVersion());
        assertFalse(manager.new Result(app, "1.2.10", "1.3.0").hasNewVersion());
    }

    @Test
    public void webviewPresenterReportsScrollAndIgnoresUrlsOnceDetached() {
        // Records each view call by method name, with the first argument appended for
        // webViewScrollChanged, so the exact sequence can be compared as one string.
        List<String> calls = new ArrayList<>();
        WebviewPresenter presenter = new WebviewPresenter(UseCaseHandler.getInstance(), repository);
        presenter.attachView(app, (WebviewContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebviewContract.View.class}, (p, m, a) -> {
                    calls.add(m.getName() + (m.getName().equals("webViewScrollChanged") ? a[0] : ""));
                    return null;
                }));
        // A second argument of 10 against a fourth of 20 reports true; equal values of 20 and 20
        // report false.
        presenter.onScroll(0, 10, 0, 20);
        presenter.onScroll(0, 20, 0, 20);
        // After detaching, neither the two URL changes nor the scroll may reach the view or start
        // an activity; the recorded list and the empty started-activity queue both confirm this.
        presenter.detachView();
        presenter.onUrlChange("intent://lens#Intent;scheme=deeplink;package=com.lge.graphy.mobile;end");
        presenter.onUrlChange("mailto:help@example.com");
        presenter.onScroll(0, 10, 0, 20);
        // onPresenter is recorded once, at attachView, before either scroll.
        assertEquals("[onPresenter, webViewScrollChangedtrue, webViewScrollChangedfalse]", calls.toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
