/*
 * Shows one row per category with its name and a check box that is ticked when that name is in the
 * shared hidden list. Binding reads the name through the subclass's nameOf, so one adapter serves
 * any category model. A row click passes the opposite of the current membership to the listener,
 * which is expected to change the hidden list, and then rebinds that single row so the box shows
 * the list's new content.
 */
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

import com.cz.crystal.R;

import java.util.List;

/**
 * Lists categories with a check on those whose names are in the hidden list. The listener
 * changes that list; the adapter only reads it. Subclasses say where a category keeps its name.
 */
public abstract class AdapterHideCategory<T> extends RecyclerView.Adapter<AdapterHideCategory.ViewHolder> {

    /**
     * Keeps the given lists themselves rather than copies, so changes that the caller or the
     * listener makes to hiddenList appear on the next bind.
     */
    public AdapterHideCategory(Context context, List<T> arrayList, List<String> hiddenList) {
        this.context=context;
        this.arrayList=arrayList;
        this.hiddenList=hiddenList;
    }
    Context context;
    List<T> arrayList;
    List<String> hiddenList;
    OnClickListener<T> listener;
    /**
     * The text returned here is both shown and matched against hiddenList; contains uses equals,
     * so the match is exact and case-sensitive.
     */
    abstract String nameOf(T model);
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hide_category,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T model=arrayList.get(position);
        holder.txtCategory.setText(nameOf(model));
        // Sets the box both ways on every bind, which also clears a tick left on a recycled holder
        // by an earlier row.
        holder.chkHide.setChecked(hiddenList.contains(nameOf(model)));
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stores the new state in the hidden list, then the row is redrawn.
                listener.onClick(position,model,!hiddenList.contains(nameOf(model)));
                // Rebinding reads hiddenList again, so the box changes only if the listener
                // changed the list. Example: "News" is in the list, so the click passes false;
                // once the listener removes "News", this redraw clears the box.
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
        /**
         * Looks the three views up once when the holder is created, so binds reuse them without
         * searching again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lyCategory=itemView.findViewById(R.id.lyCategory);
            txtCategory=itemView.findViewById(R.id.txtCategory);
            chkHide=itemView.findViewById(R.id.chkHide);
        }
    }

    /**
     * Replaces any earlier listener; it must be set before the first row click, because onClick
     * calls it directly.
     */
    public void setOnClickListener(AdapterHideCategory.OnClickListener<T> clickListener){
        this.listener=clickListener;
    }
    public interface OnClickListener<T>{
        /**
         * check is the state the row should take after the click: true means hide.
         */
        void onClick(int position, T model,boolean check);
    }
}
