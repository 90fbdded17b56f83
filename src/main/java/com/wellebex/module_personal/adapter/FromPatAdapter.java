/*
 * Fills item_rv_from_pat rows from FormPatResult orders. Each row shows the name, the code, the
 * price per amount, a label chosen by otc_prop, a status label, and the entrust date and time.
 */
package com.wellebex.module_personal.adapter;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.bean.FormPatResult;

import java.util.List;

public class FromPatAdapter extends BaseQuickAdapter<FormPatResult, BaseViewHolder> {
    private Context context;

    public FromPatAdapter(Context context, List<FormPatResult> data) {
        super(R.layout.item_rv_from_pat, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FormPatResult item) {
        helper.setText(R.id.tvName, item.getOtc_name());
        helper.setText(R.id.tvId, item.getOtc_code());
        // Price and amount share one cell as price, 元 and a slash, then the amount, so "12.5" and
        // "100" show "12.5元/100".
        helper.setText(R.id.tvNum, item.getEntrust_price() + "元/" + item.getEntrust_amount());

        // Only "0B0" gets the first label; every other otc_prop, null included, falls to the
        // second.
        if ("0B0".equals(item.getOtc_prop())) {
            helper.setText(R.id.tvRealPrice, "举牌");
        } else {
            helper.setText(R.id.tvRealPrice, "委拍");
        }
        // Status text is set only for the two codes checked here (the open orders 619005 lists).
        if ("2".equals(item.getEntrust_status())) {
            helper.setText(R.id.tvStatus, "已报");
        } else if ("7".equals(item.getEntrust_status())) {
            helper.setText(R.id.tvStatus, "部成");
        }
        helper.setText(R.id.tvTime, item.getEntrust_date());
        // Appending "" turns the entrust time into text whatever its type, so a null shows as
        // "null".
        helper.setText(R.id.tvTime1, item.getEntrust_time() + "");

        // Logs under the TAG constant statically imported from ContentValues.
        Log.d(TAG, "convert: ");
    }
}
