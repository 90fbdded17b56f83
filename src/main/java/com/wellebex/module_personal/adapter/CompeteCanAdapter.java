/*
 * Fills item_rv_compete_sales rows from AuctionRecordBean items, showing code and match time as
 * received and the two prices converted by CompeteAlreadyAdapter's hundredths-to-yuan helper.
 */
package com.wellebex.module_personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.bean.AuctionRecordBean;

import java.util.List;

public class CompeteCanAdapter extends BaseQuickAdapter<AuctionRecordBean, BaseViewHolder> {
    private Context context;

    public CompeteCanAdapter(Context context, List<AuctionRecordBean> data) {
        super(R.layout.item_rv_compete_sales, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionRecordBean item) {
        helper.setText(R.id.tv1, item.getStock_code());
        helper.setText(R.id.tv2, item.getMatch_time());
        // Values are strings in hundredths, so "250" shows as "2.5元". A null or non-numeric value
        // throws and stops the bind.
        helper.setText(R.id.tv3, CompeteAlreadyAdapter.toYuan(item.getMatch_price()) + "元");
        // tv4 puts the raw buy amount above the converted buy price, so an amount of "3" and a
        // price of "1999" show as "3" over "19.99元".
        helper.setText(R.id.tv4, item.getBuy_amount() + "\n" + CompeteAlreadyAdapter.toYuan(item.getBuy_price())+"元");
    }
}
