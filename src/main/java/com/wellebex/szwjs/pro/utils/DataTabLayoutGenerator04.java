/*
 * Builds the custom view for one of four tabs from the tab_app_04 layout, using the title at the
 * given position.
 */
package com.wellebex.szwjs.pro.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.szwjs.pro.R;

public class DataTabLayoutGenerator04 {

    public static final String mTabTitle[] = new String[]{"落槌价", "最低落槌", "最高落槌", "落槌数量"};

    public static View getTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_app_04, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_content_text);
        // Valid positions are 0 to 3, matching the four titles; any other index throws
        // ArrayIndexOutOfBoundsException.
        tv.setText(mTabTitle[position]);
        return view;
    }
}
