package com.cz.crystal.Utlis;

import com.cz.crystal.Model.MDFilmCategory;
import com.cz.crystal.Model.MDLiveCategory;
import com.cz.crystal.Model.ThemeResponse;

import java.util.ArrayList;

/**
 * Keys and the lists that the rest of the app fills from the server.
 */
public class Constant {
    public static final String STR_DynamicBaseUrl_RESPONSE = "DynamicBaseUrl_RESPONSE";
    public static ArrayList<MDLiveCategory> liveCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> filmCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> seriesCategoryArrayList = new ArrayList<>();
    public static ArrayList<ThemeResponse.Theme> themeArrayList = new ArrayList<>();
}
