/*
 * Fills item_fund_details rows from Model332251 items, one field per cell: flow number,
 * transaction description, time, and the occur and post balances with a 元 suffix.
 */
package com.wellebex.module_personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.result.Model332251;

import java.util.List;

public class FundDetailsAdapter extends BaseQuickAdapter<Model332251, BaseViewHolder> {
    private Context context;

    public FundDetailsAdapter(Context context, List<Model332251> data) {
        super(R.layout.item_fund_details, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Model332251 item) {
        // Appending "" turns each value into text for setText whatever its type; a null prints as
        // "null".
        helper.setText(R.id.tvName01, item.getFlow_no() + "");
        helper.setText(R.id.tvName02, item.getTrans_code_desc() + "");
        helper.setText(R.id.tvName03, item.getOccur_time() + "");
        helper.setText(R.id.tvName04, item.getOccur_balance() + "元");
        helper.setText(R.id.tvName05, item.getPost_balance() + "元");
    }
}
