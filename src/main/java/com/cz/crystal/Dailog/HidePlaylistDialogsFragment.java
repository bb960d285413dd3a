/*
 * Shows a full-screen overlay where the user ticks which categories of one content kind are
 * hidden, and stores the hidden category names in TinyDB. onCreate reads the kind from the param1
 * argument. onViewCreated then loads the background image, sizes the dialog box to 80% of the
 * screen and calls the setup method for "liveList", "filmsList" or "seriesList". Each setup method
 * loads the stored name list and hands it to its adapter along with the shared category list from
 * Constant. It then rewrites the whole list on every toggle. Closing goes to the host activity
 * through DialogClickInteface, which onActivityCreated attaches when the activity implements it.
 */
package com.cz.crystal.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.crystal.Adapter.AdapterHideFilmsCategory;
import com.cz.crystal.Adapter.AdapterHideLiveTvCategory;
import com.cz.crystal.Adapter.AdapterHideSeriesCategory;
import com.cz.crystal.Model.MDFilmCategory;
import com.cz.crystal.Model.MDLiveCategory;
import com.cz.crystal.Model.response.CustomBaseUrlResponse;
import com.cz.crystal.Model.response.HomepageIcon;
import com.cz.crystal.R;
import com.cz.crystal.Utlis.Constant;
import com.cz.crystal.Utlis.DialogClickInteface;
import com.cz.crystal.Utlis.SharedPrefs;
import com.cz.crystal.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.bumptech.glide.Glide;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HidePlaylistDialogsFragment extends Fragment {
    /**
     * Null until onActivityCreated finds the host activity implements the interface; while null
     * the close button does nothing.
     */
    public DialogClickInteface dialogClickInteface;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView rvHideCategory;
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private AdapterHideSeriesCategory adapterSeriesCategory;
    private TinyDB tinydb;
    private ArrayList<String> hiddenList;

    private String mParam1;
    private String mParam2;

    public HidePlaylistDialogsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static HidePlaylistDialogsFragment newInstance(String param1, String param2) {
        // Arguments go in the fragment's Bundle so they come back when the system recreates the
        // fragment; onCreate reads them.
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.requestFocus();
        // 80% of the display in each direction, e.g. 1920 by 1080 pixels gives 1536 by 864;
        // applied to lay_dialog at the end of this method.
        int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
        int screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.80);
        View layBg = view.findViewById(R.id.lay_bg);
        View layDialog = view.findViewById(R.id.lay_dialog);
        rvHideCategory = view.findViewById(R.id.rvHideCategory);
        tinydb = new TinyDB(getActivity());
        ImageView imgBg=view.findViewById(R.id.imgBg);
        ImageView btnClose=view.findViewById(R.id.btnClose);
        // The fallback background is the cached response's icon base URL, a slash and the first
        // homepage icon's background image name. It stays empty when the JSON, its user details or
        // the icon list is missing or empty.
        String result = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse baseUrlResponse = gson.fromJson(result, type);
        String fallbackBgUrl="";
        if (baseUrlResponse != null && baseUrlResponse.getUserdetails() != null && baseUrlResponse.getUserdetails().getHomepageIcons() != null && baseUrlResponse.getUserdetails().getHomepageIcons().size()!=0) {
            HomepageIcon icon=baseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (icon!=null){
                fallbackBgUrl = baseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+icon.getBgImg();
            }
        }
        // A saved CURRENT_THEME URL takes precedence over the fallback; Glide shows main_bg while
        // loading and when the load fails.
        String imgUrl = SharedPrefs.getString(getContext(), "CURRENT_THEME",fallbackBgUrl);
        Glide.with(getActivity())
                .load(imgUrl)

                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(imgBg);
        // Swallow touches on the background so they don't reach the views behind the dialog
        layBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // param1 picks the list kind; any other value leaves the list without an adapter.
        if (mParam1.equals("liveList")) {
            setupLiveUI();
        } else if (mParam1.equals("filmsList")) {
            setupFilmsUI();
        } else if (mParam1.equals("seriesList")) {
            setupSeriesUI();
        }
        // Closing is reported to the host as onClickYes with null.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickInteface != null)
                    dialogClickInteface.onClickYes(null);
            }
        });
        // RelativeLayout params centred in the parent, using the 80% size worked out above.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layDialog.setLayoutParams(params);
        // Focus moves to the category list last so remote-control navigation starts there.
        rvHideCategory.requestFocus();
    }

    /**
     * Builds the same arguments as the two-argument factory.
     */
    public static HidePlaylistDialogsFragment newInstance(String param1, String param2, Context c) {
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Film hidden names are kept under the key "filmsList".
     */
    private void setupFilmsUI() {
        hiddenList = tinydb.getListString("filmsList");
        adapterHideFilmsCategory = new AdapterHideFilmsCategory(getActivity(), Constant.filmCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideFilmsCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapterHideFilmsCategory.setOnClickListener(new AdapterHideFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory model, boolean check) {
                // check false means the category is shown again, so its name leaves the list; true
                // appends it. add appends even when the name is already present, and remove drops
                // only the first match. The full list is written back after each toggle.
                if (!check)
                    hiddenList.remove(model.category_name);
                else hiddenList.add(model.category_name);
                tinydb.putListString("filmsList", hiddenList);
            }
        });
    }

    private void setupLiveUI() {
        // Live categories use the key "liveList", matching the argument value.
        hiddenList = tinydb.getListString("liveList");
        adapterHideLiveTvCategory = new AdapterHideLiveTvCategory(getActivity(), Constant.liveCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideLiveTvCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapterHideLiveTvCategory.setOnClickListener(new AdapterHideLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDLiveCategory model, boolean check) {
                if (!check)
                    hiddenList.remove(model.category_name);
                else hiddenList.add(model.category_name);
                tinydb.putListString("liveList", hiddenList);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a host activity implementing DialogClickInteface receives close events; otherwise
        // the field stays null.
        if ((getActivity() instanceof DialogClickInteface)) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    private void setupSeriesUI() {
        // Series use the key "seriesHideList", not the "seriesList" argument value that selects
        // this branch, and the adapter reports MDFilmCategory models.
        hiddenList = tinydb.getListString("seriesHideList");
        adapterSeriesCategory = new AdapterHideSeriesCategory(getActivity(), Constant.seriesCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterSeriesCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapterSeriesCategory.setOnClickListener(new AdapterHideSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory model, boolean check) {
                // Same toggle rule as films; the list size is logged after each write.
                if (!check)
                    hiddenList.remove(model.category_name);
                else hiddenList.add(model.category_name);
                tinydb.putListString("seriesHideList", hiddenList);
                Log.e("array", "" + hiddenList.size());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The view comes from dialog_search, which must contain lay_bg, lay_dialog, rvHideCategory,
     * imgBg and btnClose for onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_search, container, false);
    }

}
