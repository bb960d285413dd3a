/*
 * Feeds a RecyclerView with theme names, marks one row as the selected theme and reports taps to a
 * listener set through setOnClickListener. The selected index lives in selectedItem: a tap calls
 * the listener, moves the index to the tapped position and rebinds every row. Focus colouring uses
 * state shared by all rows. Each row's focus listener first records positions, or the losing
 * holder, in updateFocusPositions. Then startFocusAnimation clears the remembered holder's colours
 * and paints the newly focused row.
 */
package com.cz.crystal.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.crystal.Model.ThemeResponse;
import com.cz.crystal.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    /**
     * selected is the adapter position drawn as chosen at first; a value outside 0 to size minus
     * one leaves no row marked.
     */
    public ThemeAdapter(Context context, List<ThemeResponse.Theme> arrayList, int selected) {
        this.context=context;
        this.arrayList=arrayList;
        this.selectedItem=selected;
    }
    Context context;
    List<ThemeResponse.Theme> arrayList;
    int selectedItem;
    OnClickListener listener;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ThemeResponse.Theme model=arrayList.get(position);
        holder.txtCategory.setText(model.getName());
        // The selected row also asks for focus, so binding it can pull focus onto it; other rows
        // only lose their selected state and marker.
        if (selectedItem==position){
            holder.lyCategory.setSelected(true);
            holder.lyCategory.setFocusable(true);
            holder.lyCategory.requestFocus();
            holder.tvSelected.setVisibility(View.VISIBLE);
        }else{
            holder.lyCategory.setSelected(false);
            holder.tvSelected.setVisibility(View.GONE);
        }
        // The tapped position is captured at bind time. The listener runs before selectedItem
        // changes, and notifyDataSetChanged then rebinds every row so the old marker hides and the
        // new one shows. A listener must be set before the first tap.
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position,arrayList.get(position),true);
                selectedItem=position;
                notifyDataSetChanged();
            }
        });
        // Suppose focus moves from row 2 to row 3 and the losing row reports first. Row 2's holder
        // is remembered on loss, then row 3's gain strips row 2's highlight and paints row 3.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                updateFocusPositions(holder, hasFocus ,position);
                startFocusAnimation(holder, hasFocus ,position);
            }
        });

    }
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    /**
     * On loss nothing is repainted, so the row keeps its highlight until another row gains focus.
     * Either way the marker is shown again for the selected position.
     */
    private void startFocusAnimation(ViewHolder holder, boolean focus, int position) {

        Log.d("TAG", "startFocusAnimation hasFocus:" + focus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos );
        if (focus){
        if (previousFocusedViewHolder != null) {
            previousFocusedViewHolder.lyCategory.setBackground(null);
            previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
        holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
    }
        if (selectedItem==position)
            holder.tvSelected.setVisibility(View.VISIBLE);

    }

    /**
     * A gain shifts the current position into previouslyFocusedPos; a loss only remembers the
     * holder whose highlight the next gain will clear.
     */
    private void updateFocusPositions(ViewHolder holder, boolean focus, int position) {
        if (focus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        }  else {
            previousFocusedViewHolder = holder;
        }
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With the position as the view type, RecyclerView only reuses a holder for the same position
     * it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        private final View tvSelected;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lyCategory=itemView.findViewById(R.id.lyCategory);
            txtCategory=itemView.findViewById(R.id.txtCategory);
            tvSelected = itemView.findViewById(R.id.tvSelected);
        }
    }

    public void setOnClickListener(ThemeAdapter.OnClickListener clickListener){
        this.listener=clickListener;
    }
    /**
     * check is always true when this adapter calls it.
     */
    public interface OnClickListener{
        void onClick(int position, ThemeResponse.Theme model,boolean check);
    }
}
