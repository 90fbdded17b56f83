/*
 * Builds the custom view for one category tab. It inflates the shared tab layout and sets the text
 * from the category list, shifted by one because of the leading all-items tab.
 */
package com.wellebex.module_special.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellebex.module_special.R;
import com.wellebex.module_special.model.Model310991;

import java.util.List;

public class DataTabLayoutGenerator {

    /**
     * Tab 0 is all items; tab i (i >= 1) is category list[i-1].
     */
    public static View getTabView(Context context, int position, List<Model310991> list) {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_special, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_content_text);
        // With n categories there are n + 1 tabs; position n reads list[n-1], and n + 1 would run
        // past the end.
        tv.setText(position == 0 ? "所有拍品" : list.get(position - 1).getName());
        return view;
    }
}
