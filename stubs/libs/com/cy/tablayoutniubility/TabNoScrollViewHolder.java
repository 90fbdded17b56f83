// Stand-in for TabLayoutNiubility (not served here); written from this app's calls.
package com.cy.tablayoutniubility;

import android.view.View;

/** The view of one tab. */
public class TabNoScrollViewHolder {
    public final View itemView;

    public TabNoScrollViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
