/*
 * Robolectric tests that launch MainActivity and drive it by clicks, checking the theme list, the
 * overlay's size and background, the hide-category lists and the search overlay. Each test fills
 * the static Constant lists and preferences before calling start, then idles the main looper after
 * every click so fragment commits and posted work run before the asserts. tearDown empties those
 * static lists and Glide, which would otherwise carry state into the next test.
 */
package com.cz.crystal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.crystal.Dailog.MyFragment;
import com.cz.crystal.Model.MDFilmCategory;
import com.cz.crystal.Model.MDLiveCategory;
import com.cz.crystal.Model.ThemeResponse;
import com.cz.crystal.Utlis.Constant;
import com.cz.crystal.Utlis.SharedPrefs;
import com.cz.crystal.Utlis.TinyDB;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down lets the next test start with a
        // fresh one.
        Glide.tearDown();
        Constant.themeArrayList.clear();
        Constant.liveCategoryArrayList.clear();
        Constant.filmCategoryArrayList.clear();
        Constant.seriesCategoryArrayList.clear();
    }

    private void start() {
        // Launching through the package's launch intent also checks that the manifest makes
        // MainActivity the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views and listeners
        // exist before any assert.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as the asynchronous fragment commits
        // that showOverlay and onClickNo make.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // RecyclerView creates holders only during layout; without this measure and layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean overlayOpen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container) != null;
    }

    private String backgroundRequest() {
        ImageView imgBg = activity.findViewById(R.id.imgBg);
        // Glide keeps its request on the view under this tag, and the request's text names the
        // model URL that the tests match.
        return String.valueOf(imgBg.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void themeListMarksStoredThemeAndStoresTheClickedOne() {
        // Gson's default parsing accepts these unquoted names and single-quoted strings.
        Constant.themeArrayList.addAll(Arrays.asList(new Gson().fromJson(
                "[{name:'Red',image:'http://localhost/red.png'},{name:'Blue',image:'http://localhost/blue.png'}]",
                ThemeResponse.Theme[].class)));
        // The stored Blue URL matches index 1, so MainActivity marks the second row.
        SharedPrefs.setString(app, "CURRENT_THEME", "http://localhost/blue.png");
        start();
        assertEquals("Red", ((TextView) row(R.id.rvTheme, 0).findViewById(R.id.txtCategory)).getText().toString());
        assertEquals(View.GONE, row(R.id.rvTheme, 0).findViewById(R.id.tvSelected).getVisibility());
        assertEquals(View.VISIBLE, row(R.id.rvTheme, 1).findViewById(R.id.tvSelected).getVisibility());

        // Clicking Red moves the mark to row 0, clears row 1 and stores Red's URL.
        click(row(R.id.rvTheme, 0));
        assertEquals(View.VISIBLE, row(R.id.rvTheme, 0).findViewById(R.id.tvSelected).getVisibility());
        assertEquals(View.GONE, row(R.id.rvTheme, 1).findViewById(R.id.tvSelected).getVisibility());
        assertEquals("http://localhost/red.png", SharedPrefs.getString(app, "CURRENT_THEME"));

        assertTrue(new MyFragment().myOnKeyDown(null) && new MyFragment().setMyFirstFocus(false));
    }

    @Test
    public void focusedThemeRowIsPaintedAndKeepsFocusWhenChosen() {
        Constant.themeArrayList.addAll(Arrays.asList(new Gson().fromJson(
                "[{name:'Red',image:'r'},{name:'Blue',image:'b'}]", ThemeResponse.Theme[].class)));
        start();
        row(R.id.rvTheme, 0).requestFocus();
        // A focused row gets this solid color as its background; losing focus removes the
        // background, as the next two asserts check.
        assertEquals(0xffe8004d, ((ColorDrawable) row(R.id.rvTheme, 0).getBackground()).getColor());
        row(R.id.rvTheme, 1).requestFocus();
        assertNull(row(R.id.rvTheme, 0).getBackground());
        assertEquals(0xffe8004d, ((ColorDrawable) row(R.id.rvTheme, 1).getBackground()).getColor());
        click(row(R.id.rvTheme, 1));
        // Choosing the focused row must leave focus on it.
        assertTrue(row(R.id.rvTheme, 1).isFocused());
    }

    @Test
    public void overlayPanelTakes80PercentAndShowsMainBgWhenNothingIsStored() {
        start();
        click(activity.findViewById(R.id.btnHideLive));
        View layDialog = activity.findViewById(R.id.lay_dialog);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Both sides are 80 percent of the screen, cut down to an int: a screen 1000 px wide
        // expects 800.
        assertEquals((int) (metrics.widthPixels * 0.80), layDialog.getLayoutParams().width);
        assertEquals((int) (metrics.heightPixels * 0.80), layDialog.getLayoutParams().height);
        ImageView imgBg = activity.findViewById(R.id.imgBg);
        // With no stored response and no chosen theme, the image shows the main_bg drawable.
        assertEquals(R.drawable.main_bg, shadowOf(imgBg.getDrawable()).getCreatedFromResId());
        assertTrue(backgroundRequest(), backgroundRequest().contains("[model=,"));
        // dispatchTouchEvent returns true only when some view takes the touch, and here lay_bg
        // must take it.
        assertTrue(activity.findViewById(R.id.lay_bg).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // While the overlay is open the home layout blocks its descendants, so a home button
        // cannot take focus.
        assertFalse(activity.findViewById(R.id.btnOpenSearch).requestFocus());
    }

    @Test
    public void backgroundComesFromBaseUrlResponseUnlessAThemeIsChosen() {
        SharedPrefs.setString(app, Constant.STR_DynamicBaseUrl_RESPONSE,
                "{\"userdetails\":{\"baseUrlForIconsAndImgs\":\"http://localhost/img\",\"homepageIcons\":[{\"bgImg\":\"bg.png\"}]}}");
        start();
        click(activity.findViewById(R.id.btnOpenSearch));
        assertTrue(backgroundRequest(), backgroundRequest().contains("[model=http://localhost/img/bg.png,"));
        // Cancel closes search, so the next button opens a fresh overlay.
        click(activity.findViewById(R.id.btnCancel));

        // Once a theme is stored, it wins over the base-url response for the next overlay's
        // background.
        SharedPrefs.setString(app, "CURRENT_THEME", "http://localhost/red.png");
        click(activity.findViewById(R.id.btnHideFilms));
        assertTrue(backgroundRequest(), backgroundRequest().contains("[model=http://localhost/red.png,"));
    }

    @Test
    public void hideLiveShowsStoredChecksAndTogglesThem() {
        MDLiveCategory news = new MDLiveCategory();
        news.category_name = "News";
        MDLiveCategory sports = new MDLiveCategory();
        sports.category_name = "Sports";
        Constant.liveCategoryArrayList.addAll(Arrays.asList(news, sports));
        TinyDB tinyDB = new TinyDB(app);
        // Stores "News" as already hidden before the overlay opens, so row 0 starts ticked.
        tinyDB.putListString("liveList", new ArrayList<>(Collections.singletonList("News")));
        start();
        click(activity.findViewById(R.id.btnHideLive));
        assertEquals("Sports", ((TextView) row(R.id.rvHideCategory, 1).findViewById(R.id.txtCategory)).getText().toString());
        assertTrue(((CheckBox) row(R.id.rvHideCategory, 0).findViewById(R.id.chkHide)).isChecked());
        assertFalse(((CheckBox) row(R.id.rvHideCategory, 1).findViewById(R.id.chkHide)).isChecked());

        // The first click on Sports appends it, so the stored order is News, then Sports.
        click(row(R.id.rvHideCategory, 1));
        assertTrue(((CheckBox) row(R.id.rvHideCategory, 1).findViewById(R.id.chkHide)).isChecked());
        assertEquals(Arrays.asList("News", "Sports"), tinyDB.getListString("liveList"));
        // A second click on Sports removes it again and leaves only News.
        click(row(R.id.rvHideCategory, 1));
        assertFalse(((CheckBox) row(R.id.rvHideCategory, 1).findViewById(R.id.chkHide)).isChecked());
        assertEquals(Collections.singletonList("News"), tinyDB.getListString("liveList"));

        click(activity.findViewById(R.id.btnClose));
        assertFalse(overlayOpen());
    }

    @Test
    public void hideFilmsAndSeriesStoreUnderTheirOwnKeys() {
        MDFilmCategory drama = new MDFilmCategory();
        drama.category_name = "Drama";
        Constant.filmCategoryArrayList.add(drama);
        // The same category sits in both lists, so only the storage key can tell films apart from
        // series.
        Constant.seriesCategoryArrayList.add(drama);
        start();
        TinyDB tinyDB = new TinyDB(app);
        click(activity.findViewById(R.id.btnHideFilms));
        click(row(R.id.rvHideCategory, 0));
        assertEquals(Collections.singletonList("Drama"), tinyDB.getListString("filmsList"));
        click(activity.findViewById(R.id.btnClose));
        click(activity.findViewById(R.id.btnHideSeries));
        // Series starts unticked although films now hides Drama, which shows the two lists are
        // stored apart.
        assertFalse(((CheckBox) row(R.id.rvHideCategory, 0).findViewById(R.id.chkHide)).isChecked());
        click(row(R.id.rvHideCategory, 0));
        assertEquals(Collections.singletonList("Drama"), tinyDB.getListString("seriesHideList"));
    }

    @Test
    public void searchSendsTypedTextToTheHost() {
        start();
        click(activity.findViewById(R.id.btnOpenSearch));
        ((EditText) activity.findViewById(R.id.edtSearch)).setText("news");
        // The typed text reaches onClickYes, which shows it as a toast and removes the overlay.
        click(activity.findViewById(R.id.btnSearch));
        assertEquals("news", ShadowToast.getTextOfLatestToast());
        assertFalse(overlayOpen());
    }

    @Test
    public void emptySearchStaysOpenAndCancelCloses() {
        start();
        click(activity.findViewById(R.id.btnOpenSearch));
        // With an empty field, Search neither closes the overlay nor shows a toast.
        click(activity.findViewById(R.id.btnSearch));
        assertTrue(overlayOpen());
        assertNull(ShadowToast.getLatestToast());
        click(activity.findViewById(R.id.btnCancel));
        assertFalse(overlayOpen());
    }

    @Test
    public void keyboardOpensOnTheFieldAndNextMovesToSearch() {
        start();
        click(activity.findViewById(R.id.btnOpenSearch));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opening search puts focus on the field and raises the soft keyboard.
        assertTrue(activity.findViewById(R.id.edtSearch).hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Robolectric answers getCurrentFocus() only with what a test sets; a device gives the field.
        shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.edtSearch));
        ((EditText) activity.findViewById(R.id.edtSearch)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        idle();
        // The Next action hides the keyboard and moves focus to the Search button.
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(activity.findViewById(R.id.btnSearch).hasFocus());
    }
}
