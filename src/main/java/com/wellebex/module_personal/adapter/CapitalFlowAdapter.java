/*
 * Fills item_capital_flow rows from Model332250 items; BaseQuickAdapter inflates each row and
 * calls convert for every item it binds.
 */
package com.wellebex.module_personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.result.Model332250;

import java.util.List;

public class CapitalFlowAdapter extends BaseQuickAdapter<Model332250, BaseViewHolder> {
    private Context context;

    public CapitalFlowAdapter(Context context, List<Model332250> data) {
        super(R.layout.item_capital_flow, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Model332250 item) {
        // The first two cells stack two values each: date over time, then transaction name over
        // the amount with a 元 suffix.
        helper.setText(R.id.tvName01, item.getInit_date() + "\n" + item.getEntrust_time());
        helper.setText(R.id.tvName02, item.getTrans_name() + "\n" + item.getOccur_balance() + "元");

        helper.setText(R.id.tvName03, item.getEntrust_no());
        helper.setText(R.id.tvName04, item.getTrans_status());
    }
}
