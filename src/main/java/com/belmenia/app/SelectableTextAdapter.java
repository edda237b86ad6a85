/*
 * Shows a list of strings in a RecyclerView with one row marked as selected by index, and styles
 * each row for the current day or night theme. A row click only forwards that row's current
 * adapter position to the listener. Moving the highlight is up to the caller through
 * setSelectedPosition, which rebinds just the previously and newly selected rows.
 */
package com.belmenia.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmenia.app.utils.ThemeHelper;

import java.util.List;

public class SelectableTextAdapter extends RecyclerView.Adapter<SelectableTextAdapter.ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

    public final List<String> items;
    public final OnItemClickListener listener;
    /**
     * Starts at 0, so the first row looks selected before any call; it is never checked against
     * the list size.
     */
    public int selectedPosition = 0;

    public SelectableTextAdapter(List<String> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.d1, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String text = items.get(position);
        holder.label.setText(text);

        // Selection is exposed through the view's selected state, so state-based drawables on the
        // row can react to it.
        boolean isSelected = position == selectedPosition;
        holder.itemView.setSelected(isSelected);

        // Any exception from the theme lookup or resource resolution is swallowed, and the row
        // then keeps whatever background and text color the recycled view already had.
        try {
            Context ctx = holder.itemView.getContext();
            boolean isDay = ThemeHelper.Companion.getInstance(ctx).isDayMode();
            holder.itemView.setBackgroundResource(isDay ? R.drawable.B0 : R.drawable.C0);

            // 同步文字颜色
            if (isSelected) {
                int selColor = isDay ? R.color.g : R.color.h;
                ColorStateList tintColor = ContextCompat.getColorStateList(ctx, selColor);
                if (tintColor != null) holder.label.setTextColor(tintColor);
            } else {
                ColorStateList listColor = ContextCompat.getColorStateList(ctx, isDay ? R.color.g : R.color.h);
                if (listColor != null) holder.label.setTextColor(listColor);
            }
        } catch (Exception ignored) {}

        // The handler reads the holder's position at click time rather than capturing position, so
        // a row that moved since binding reports its current index.
        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
    }

    public final void onItemClicked(ItemViewHolder holder, View v) {
        if (listener != null) listener.onItemSelected(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Equal positions do nothing; otherwise only the old and new rows are rebound, e.g. moving
     * from 0 to 3 refreshes rows 0 and 3. The listener is not called here.
     */
    public void setSelectedPosition(int pos) {
        if (pos != selectedPosition) {
            int old = selectedPosition;
            selectedPosition = pos;
            notifyItemChanged(old);
            notifyItemChanged(selectedPosition);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.M9);
        }
    }
}
