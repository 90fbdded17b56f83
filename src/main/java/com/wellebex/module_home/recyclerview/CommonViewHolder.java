/*
 * Holds a RecyclerView item view and caches its child views by id, so repeated lookups skip the
 * view tree; the setters resolve a child through that cache and return the holder for chaining.
 */
package com.wellebex.module_home.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
 
    private SparseArray<View> mViews;
    private Context context;
 
    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        mViews = new SparseArray<>();
    }
 
    public static CommonViewHolder getCommonViewHolder(Context context, View itemView) {
        return new CommonViewHolder(context, itemView);
    }
 
    /**
     * The cast is unchecked, so a wrong target type fails as ClassCastException at the caller. A
     * null from findViewById is cached but reads back as null, so a missing id is looked up again
     * on every call.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
 
    /**
     * 为TextView设置字符串
     */
    public CommonViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
 
    /**
     * 为ImageView设置图片
     */
    public CommonViewHolder setImageResource(int viewId, int drawableId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(drawableId);
        return this;
    }
}
