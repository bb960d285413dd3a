/*
 * Shows an overlay with a text field where the user types a search term and then confirms or
 * cancels it. Search hands non-empty text to the host activity's onClickYes and Cancel calls
 * onClickNo, both through DialogClickInteface. onActivityCreated attaches that interface when the
 * activity implements it. onViewCreated loads the same themed background as the hide-categories
 * dialog, sizes the box to 80% of the screen and focuses the text field, whose focus listener
 * raises the soft keyboard. On Android M and later, the keyboard's next or previous action hides
 * the keyboard and moves focus to the Search button.
 */
package com.cz.crystal.Dailog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.crystal.Adapter.AdapterHideFilmsCategory;
import com.cz.crystal.Adapter.AdapterHideLiveTvCategory;
import com.cz.crystal.Adapter.AdapterHideSeriesCategory;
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

public class SearchDialogsFragment extends Fragment {
    /**
     * Search and Cancel call this without a null check, so the host activity must implement the
     * interface.
     */
    public DialogClickInteface dialogClickInteface;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private AdapterHideSeriesCategory adapterSeriesCategory;
    private ArrayList<String> hiddenList;

    private String mParam1;
    private String mParam2;
    private RecyclerView rvHideCategory;
    private TinyDB tinydb;


    public SearchDialogsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static SearchDialogsFragment newInstance(String param1, String param2) {
        // Arguments live in the fragment's Bundle so they survive recreation; onCreate reads them
        // back.
        SearchDialogsFragment fragment = new SearchDialogsFragment();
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
        // 80% of the display each way, e.g. 1280 by 720 pixels gives 1024 by 576.
        int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
        int screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.80);
        // The fallback background is the icon base URL, a slash and the first homepage icon's
        // background image name from the cached response; it stays empty if any part is missing.
        String result = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        ImageView imgBg=view.findViewById(R.id.imgBg);
        CustomBaseUrlResponse baseUrlResponse = gson.fromJson(result, type);
        String fallbackBgUrl="";
        if (baseUrlResponse != null && baseUrlResponse.getUserdetails() != null && baseUrlResponse.getUserdetails().getHomepageIcons() != null && baseUrlResponse.getUserdetails().getHomepageIcons().size()!=0) {
            HomepageIcon icon=baseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (icon!=null){
                fallbackBgUrl = baseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+icon.getBgImg();
            }
        }
        // A saved CURRENT_THEME URL wins over the fallback; Glide shows main_bg while loading and
        // on failure.
        String imgUrl = SharedPrefs.getString(getContext(), "CURRENT_THEME",fallbackBgUrl);
        Glide.with(getActivity())
                .load(imgUrl)

                .placeholder(R.drawable.main_bg)
                .error(R.drawable.main_bg)
                .into(imgBg);
        View layBg = view.findViewById(R.id.lay_bg);
        View layDialog = view.findViewById(R.id.lay_dialog);
        // Swallow touches on the background so they don't reach the views behind the dialog
        layBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnSearch = view.findViewById(R.id.btnSearch);
        final EditText edtSearch = view.findViewById(R.id.edtSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input is ignored and the dialog stays open. The test is against the empty
                // string only, so a lone space still counts as a term.
                if (!edtSearch.getText().toString().equalsIgnoreCase("") && !edtSearch.getText().toString().equalsIgnoreCase(null)) {
                    dialogClickInteface.onClickYes(edtSearch.getText().toString());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports onClickNo with no text.
                dialogClickInteface.onClickNo();
            }
        });
        edtSearch.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only next and previous actions on API 23 and up are consumed. For those,
                        // the keyboard is closed using the window token of the currently focused
                        // view, then the root view is made focusable and focus moves to Search.
                        // Any other action returns false so the field's default handling runs.
                        Log.i("TAG1", "onEditorAction: " + actionId);
                        if (actionId == EditorInfo.IME_ACTION_PREVIOUS || actionId == EditorInfo.IME_ACTION_NEXT) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                                // runOnUiThread runs the block at once when already on the UI
                                // thread, where editor callbacks arrive.
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        view.setFocusableInTouchMode(true);
                                        view.setFocusable(true);
                                        btnSearch.requestFocus();
                                    }
                                });
                                return true;
                            }
                        }
                        return false;
                    }
                });
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Every gain of focus, including the requestFocus near the end of onViewCreated,
                // forces the soft keyboard up.
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edtSearch, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        // FrameLayout params with centre gravity, so lay_dialog sits in the middle of a
        // FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenHeight, Gravity.CENTER);
        // Focusing the field here fires its focus listener, so the keyboard opens together with
        // the dialog.
        edtSearch.requestFocus();
        layDialog.setLayoutParams(params);
    }

    /**
     * Builds the same arguments as the two-argument factory.
     */
    public static SearchDialogsFragment newInstance(String param1, String param2, Context c) {
        SearchDialogsFragment fragment = new SearchDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaches the host only when it implements DialogClickInteface.
        if ((getActivity() instanceof DialogClickInteface)) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates dialog_search_bar, which must hold imgBg, lay_bg, lay_dialog, btnCancel, btnSearch
     * and edtSearch for onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_search_bar, container, false);
    }

}
