/*
 * Shows each Model310991 menu entry as a TextView with the entry's name. Its text color and
 * background drawable follow isCheck: ic_menu_05 when checked, ic_menu_04 otherwise.
 */
package com.wellebex.module_special.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_special.R;
import com.wellebex.module_special.model.Model310991;

import java.util.List;

public class SpecialHomeMenuAdapter extends BaseQuickAdapter<Model310991, BaseViewHolder> {

    private Context context;

    public SpecialHomeMenuAdapter(Context context, List<Model310991> data) {
        super(R.layout.item_specia_home_menu, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Model310991 item) {

        TextView tvName = holder.getView(R.id.tvName);

        tvName.setText(item.getName());

        // Both branches set color and background, so a recycled view never keeps another item's
        // look. Changing the selection means updating isCheck on the models and rebinding the
        // rows.
        if (item.isCheck()) {
            tvName.setTextColor(Color.parseColor("#1777FF"));
            tvName.setBackgroundResource(R.drawable.ic_menu_05);
        } else {
            tvName.setTextColor(Color.parseColor("#333333"));
            tvName.setBackgroundResource(R.drawable.ic_menu_04);
        }
    }
}
