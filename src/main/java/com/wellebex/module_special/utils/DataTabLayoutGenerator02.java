/*
 * Builds the tab view for one of four fixed titles by inflating the shared tab layout and setting
 * its text.
 */
package com.wellebex.module_special.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.module_special.R;

public class DataTabLayoutGenerator02 {

    /**
     * getTabView indexes this array directly, so position 4 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String mTabTitle[] = new String[]{"特色介绍", "图录", "发行信息", "贮藏信息"};

    /**
     * position must be 0 to 3, one per title.
     */
    public static View getTabView(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_special, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_content_text);
        tv.setText(mTabTitle[position]);
        return view;
    }
}
