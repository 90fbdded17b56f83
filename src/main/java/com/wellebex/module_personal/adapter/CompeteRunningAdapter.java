/*
 * Fills item_rv_compete_running rows from CompeteDisposeResult items, stacking pairs of raw fields
 * in tv2 to tv4 and mapping two type codes to labels for tv5.
 */
package com.wellebex.module_personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.bean.CompeteDisposeResult;

import java.util.List;

public class CompeteRunningAdapter extends BaseQuickAdapter<CompeteDisposeResult, BaseViewHolder> {
    private Context context;

    /**
     * Leaves context null; the caller supplies the layout and the data is added later.
     */
    public CompeteRunningAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CompeteRunningAdapter(Context context, List<CompeteDisposeResult> data) {
        super(R.layout.item_rv_compete_running, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompeteDisposeResult item) {
        // paid_type and business_type each map "0" and "1" to a label; any other value, null
        // included, leaves that line of tv5 empty, so a row with neither code known shows just a
        // newline.
        String s = "";
        if ("0".equals(item.getPaid_type())) {
            s = "支付";
        }
        if ("1".equals(item.getPaid_type())) {
            s = "代支付";
        }

        String s2 = "";
        if ("0".equals(item.getBusiness_type())) {
            s2 = "认购";
        }
        if ("1".equals(item.getBusiness_type())) {
            s2 = "交易";
        }
        helper.setText(R.id.tv1, item.getStock_code());
        // Each of these cells prints two raw field values separated by a newline, with no unit or
        // formatting.
        helper.setText(R.id.tv2, item.getPaid_account()+"\n"+item.getStock_account());
        helper.setText(R.id.tv3, item.getMatch_balance() + "\n"+item.getMatch_commission());
        helper.setText(R.id.tv4, item.getMatch_time() + "\n"+item.getMatch_amount());
        helper.setText(R.id.tv5, s + "\n" + s2);
    }
}
