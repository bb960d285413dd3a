package com.cz.crystal.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.crystal.Model.MDLiveCategory;
import com.cz.crystal.R;

import java.util.List;

/**
 * Lists live categories with a check on those whose names are in the hidden list. The listener
 * changes that list; the adapter only reads it.
 */
public class AdapterHideLiveTvCategory extends RecyclerView.Adapter<AdapterHideLiveTvCategory.ViewHolder> {

    public AdapterHideLiveTvCategory(Context context, List<MDLiveCategory> arrayList, List<String> hiddenList) {
        this.context=context;
        this.arrayList=arrayList;
        this.hiddenList=hiddenList;
    }
    Context context;
    List<MDLiveCategory> arrayList;
    List<String> hiddenList;
    OnClickListener listener;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hide_category,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MDLiveCategory model=arrayList.get(position);
        holder.txtCategory.setText(model.category_name);
        holder.chkHide.setChecked(hiddenList.contains(model.category_name));
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stores the new state in the hidden list, then the row is redrawn.
                listener.onClick(position,model,!hiddenList.contains(model.category_name));
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        CheckBox chkHide;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lyCategory=itemView.findViewById(R.id.lyCategory);
            txtCategory=itemView.findViewById(R.id.txtCategory);
            chkHide=itemView.findViewById(R.id.chkHide);
        }
    }

    public void setOnClickListener(AdapterHideLiveTvCategory.OnClickListener clickListener){
        this.listener=clickListener;
    }
    public interface OnClickListener{
        void onClick(int position, MDLiveCategory model,boolean check);
    }
}
