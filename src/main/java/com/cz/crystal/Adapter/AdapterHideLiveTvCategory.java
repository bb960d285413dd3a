package com.cz.crystal.Adapter;

import android.content.Context;

import com.cz.crystal.Model.MDLiveCategory;

import java.util.List;

/**
 * Lists live categories with a check on those whose names are in the hidden list.
 */
public class AdapterHideLiveTvCategory extends AdapterHideCategory<MDLiveCategory> {

    public AdapterHideLiveTvCategory(Context context, List<MDLiveCategory> arrayList, List<String> hiddenList) {
        super(context, arrayList, hiddenList);
    }

    @Override
    String nameOf(MDLiveCategory model) {
        return model.category_name;
    }

    public interface OnClickListener extends AdapterHideCategory.OnClickListener<MDLiveCategory> {
    }
}
