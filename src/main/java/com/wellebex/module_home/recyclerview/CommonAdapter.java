/*
 * The caller's OnBindDataListener supplies the layout for each view type and fills each row. The
 * adapter inflates rows, wraps them through CommonViewHolder.getCommonViewHolder and forwards row
 * clicks to an optional OnItemClickListener.
 */
package com.wellebex.module_home.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One adapter for every list of the module: the caller gives the row layout and binds each row.
 * The caller's list is kept, so changing it and calling notifyDataSetChanged() redraws.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    private List<T> data;
    private OnBindDataListener<T> onBindDataListener;
    private OnItemClickListener onItemClickListener;

    public CommonAdapter(List<T> data, OnBindDataListener<T> onBindDataListener) {
        this.data = data;
        this.onBindDataListener = onBindDataListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(onBindDataListener.getLayoutId(viewType), parent, false);
        return CommonViewHolder.getCommonViewHolder(parent.getContext(), itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        onBindDataListener.onBindViewHolder(data.get(position), holder, getItemViewType(position), position);
        // A listener is set on every bind; it reads onItemClickListener at click time, so a
        // listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The current adapter position is used rather than the bound one, since rows may
                // have moved since binding; it can be -1 while a layout change is in progress.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return data == null ? 0 : data.size();
    }

    public interface OnBindDataListener<T> {
        void onBindViewHolder(T model, CommonViewHolder viewHolder, int type, int position);

        /**
         * type is getItemViewType, which this adapter does not override, so it is 0.
         */
        int getLayoutId(int type);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
