/*
 * Binds a RecyclerView row from R.layout.item_special_commission_shooting_item for each
 * Model310979, showing entrust number, amount with a 数量： label, client name and level price. The
 * tab strip color is chosen by comparing the row's level price with the first item in the
 * adapter's list.
 */
package com.wellebex.module_special.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_special.R;
import com.wellebex.module_special.model.Model310979;

import java.util.List;

/**
 * function: 委托射击-委托射击详情-档位买入适配器
 */
public class SpecialCommissionShootingItemAdapter extends BaseQuickAdapter<Model310979, BaseViewHolder> {

    private Context context;

    public SpecialCommissionShootingItemAdapter(Context context, List<Model310979> data) {
        super(R.layout.item_special_commission_shooting_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Model310979 item) {

        // Every row whose level price string equals the first item's gets the highlight color, so
        // all rows at the first listed price are marked, not only position 0. The test is exact
        // string equality, so "10.0" and "10.00" do not match.
        if (getData().get(0).getLevel_price().equals(item.getLevel_price())) {
            holder.setBackgroundColor(R.id.tab, Color.parseColor("#1675FC"));
        } else {
            holder.setBackgroundColor(R.id.tab, Color.parseColor("#999999"));
        }


        holder.setText(R.id.entrustNo, item.getEntrust_no());
        holder.setText(R.id.amount, "数量：" + item.getAmount());
        holder.setText(R.id.clientName, item.getClient_name());

        holder.setText(R.id.levelPrice, item.getLevel_price());
    }
}
