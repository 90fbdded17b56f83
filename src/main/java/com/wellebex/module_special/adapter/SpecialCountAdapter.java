/*
 * Shows each Model310985 as a row of R.layout.item_special_count: the match price is passed
 * through FormatTosepara.formatTosepara, and the match amount is shown as text.
 */
package com.wellebex.module_special.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_special.R;
import com.wellebex.module_special.model.Model310985;
import com.wellebex.module_home.util.FormatTosepara;

import java.util.List;

/**
 * function: 委托射击-委托射击-分时演算
 */
public class SpecialCountAdapter extends BaseQuickAdapter<Model310985, BaseViewHolder> {

    private Context context;

    public SpecialCountAdapter(Context context, List<Model310985> data) {
        super(R.layout.item_special_count, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Model310985 item) {

        // The "" + prefix turns each value into a String before it reaches setText, here and on
        // the amount line below.
        holder.setText(R.id.tvPrice, "" + FormatTosepara.formatTosepara(item.getMatch_price()));
        holder.setText(R.id.tvCount, "" + item.getMatch_amount());
    }
}
