// Stand-in for TabLayoutNiubility (not served here); written from this app's calls.
package com.cy.tablayoutniubility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of tabs that share its width equally (filled by TabAdapterNoScroll). */
public class TabLayoutNoScroll extends LinearLayout {
    public TabLayoutNoScroll(Context context) {
        this(context, null);
    }

    public TabLayoutNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
