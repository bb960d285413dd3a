/*
 * Builds the home screen: a theme list with the stored CURRENT_THEME image marked, and four
 * buttons that each put a fragment into the container, one for search and three for hiding
 * categories, keyed by list name. Opening an overlay blocks focus on the home layout. The overlay
 * reports back through onClickYes or onClickNo, which remove it and restore focus, so each
 * showOverlay needs one of those calls after it.
 */
package com.cz.crystal;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.crystal.Adapter.ThemeAdapter;
import com.cz.crystal.Dailog.HidePlaylistDialogsFragment;
import com.cz.crystal.Dailog.SearchDialogsFragment;
import com.cz.crystal.Model.ThemeResponse;
import com.cz.crystal.Utlis.Constant;
import com.cz.crystal.Utlis.DialogClickInteface;
import com.cz.crystal.Utlis.SharedPrefs;

/**
 * The start: the theme list, and buttons that open the search and hide overlays over it.
 */
public class MainActivity extends FragmentActivity implements DialogClickInteface {
    private ViewGroup layHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        layHome = findViewById(R.id.layHome);
        String currentTheme = SharedPrefs.getString(this, "CURRENT_THEME");
        // -1 means no row matches, for example when nothing is stored; because the loop never
        // stops early, the last matching index wins when images repeat.
        int selected = -1;
        for (int i = 0; i < Constant.themeArrayList.size(); i++) {
            // getString returns null for a key that was never set, so the null check keeps a first
            // launch from throwing.
            if (currentTheme != null && currentTheme.equals(Constant.themeArrayList.get(i).getImage())) {
                selected = i;
            }
        }
        ThemeAdapter themeAdapter = new ThemeAdapter(this, Constant.themeArrayList, selected);
        themeAdapter.setHasStableIds(true);
        themeAdapter.setOnClickListener(new ThemeAdapter.OnClickListener() {
            @Override
            public void onClick(int position, ThemeResponse.Theme model, boolean check) {
                // Stores the image URL, the same value the loop above matches on the next start.
                SharedPrefs.setString(MainActivity.this, "CURRENT_THEME", model.getImage());
            }
        });
        RecyclerView rvTheme = findViewById(R.id.rvTheme);
        rvTheme.setLayoutManager(new LinearLayoutManager(this));
        rvTheme.setAdapter(themeAdapter);
        // Each overlay is built fresh on every click; the hide overlays get the key of the list
        // they edit.
        findViewById(R.id.btnOpenSearch).setOnClickListener(v -> showOverlay(SearchDialogsFragment.newInstance(null, null)));
        findViewById(R.id.btnHideLive).setOnClickListener(v -> showOverlay(HidePlaylistDialogsFragment.newInstance("liveList", null)));
        findViewById(R.id.btnHideFilms).setOnClickListener(v -> showOverlay(HidePlaylistDialogsFragment.newInstance("filmsList", null)));
        findViewById(R.id.btnHideSeries).setOnClickListener(v -> showOverlay(HidePlaylistDialogsFragment.newInstance("seriesList", null)));
    }

    private void showOverlay(Fragment fragment) {
        // The home screen stays under the overlay: keep D-pad focus from moving onto it.
        layHome.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // replace drops any fragment already in the container, so at most one overlay is shown at
        // a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onClickYes(String text) {
        // Null text closes the overlay without a message.
        if (text != null) {
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }
        onClickNo();
    }

    @Override
    public void onClickNo() {
        // Finds whatever fragment the container holds; finding none, as on a repeated call, just
        // skips the removal.
        Fragment overlay = getSupportFragmentManager().findFragmentById(R.id.container);
        if (overlay != null) {
            getSupportFragmentManager().beginTransaction().remove(overlay).commit();
        }
        // Restores the default focusability so the home buttons and theme list can take D-pad
        // focus again.
        layHome.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }
}
