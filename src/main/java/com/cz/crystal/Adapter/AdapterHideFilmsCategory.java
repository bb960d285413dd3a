package com.cz.crystal.Adapter;

import android.content.Context;

import com.cz.crystal.Model.MDFilmCategory;

import java.util.List;

/**
 * Lists film categories with a check on those whose names are in the hidden list.
 */
public class AdapterHideFilmsCategory extends AdapterHideCategory<MDFilmCategory> {

    public AdapterHideFilmsCategory(Context context, List<MDFilmCategory> arrayList, List<String> hiddenList) {
        super(context, arrayList, hiddenList);
    }

    @Override
    String nameOf(MDFilmCategory model) {
        return model.category_name;
    }

    public interface OnClickListener extends AdapterHideCategory.OnClickListener<MDFilmCategory> {
    }
}
