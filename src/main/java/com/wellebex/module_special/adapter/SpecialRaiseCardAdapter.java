/*
 * Lists price levels as numbered rows. Each row shows its position counting from 1, the level
 * price reformatted with thousands separators and two decimals, and the amount as text.
 */
package com.wellebex.module_special.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_special.R;
import com.wellebex.module_special.model.Model310979;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * function: 委托射击-委托射击详情-档位卖出适配器
 */
public class SpecialRaiseCardAdapter extends BaseQuickAdapter<Model310979, BaseViewHolder> {

    private Context context;

    public SpecialRaiseCardAdapter(Context context, List<Model310979> data) {
        super(R.layout.item_special_raise_card, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Model310979 item) {
        //小数点后保留两位小数
        BigDecimal bigElevenNumber = BigDecimal.valueOf(Double.valueOf(Double.parseDouble(item.getLevel_price())));

        // The level price string is parsed to a double and wrapped in a BigDecimal. The pattern
        // "#,##0.00" then turns "1234.5" into "1,234.50" and "0.3" into "0.30", rounding further
        // digits with DecimalFormat's default HALF_EVEN mode.
        DecimalFormat df1 = new DecimalFormat("#,##0.00");

        // getItemPosition finds the item in the data list, and the label is that index plus one,
        // so the third level shows "3".
        holder.setText(R.id.tvId, "" + (getItemPosition(item) + 1));
        holder.setText(R.id.tvPrice, "" + df1.format(bigElevenNumber));
        holder.setText(R.id.tvCount, "" + item.getAmount());
    }
}
