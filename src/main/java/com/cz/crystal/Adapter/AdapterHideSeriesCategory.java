package com.cz.crystal.Adapter;

import android.content.Context;

import com.cz.crystal.Model.MDFilmCategory;

import java.util.List;

/**
 * Series categories carry the films' model, so their rows work as the films' do.
 */
public class AdapterHideSeriesCategory extends AdapterHideFilmsCategory {

    public AdapterHideSeriesCategory(Context context, List<MDFilmCategory> arrayList, List<String> hiddenList) {
        super(context, arrayList, hiddenList);
    }
}
