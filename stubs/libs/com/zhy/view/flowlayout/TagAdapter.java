// Stand-in for the hongyang FlowLayout (not served here); written from this app's calls.
package com.zhy.view.flowlayout;

import android.view.View;

/** Makes the view of each tag from an array of items. */
public abstract class TagAdapter<T> {
    private final T[] datas;

    public TagAdapter(T[] datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    public T getItem(int position) {
        return datas[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
