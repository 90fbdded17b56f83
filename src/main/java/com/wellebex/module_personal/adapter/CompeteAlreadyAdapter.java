package com.wellebex.module_personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.bean.AuctionRecordBean;

import java.util.List;

public class CompeteAlreadyAdapter extends BaseQuickAdapter<AuctionRecordBean, BaseViewHolder> {
    private Context context;

    public CompeteAlreadyAdapter(Context context, List<AuctionRecordBean> data) {
        super(R.layout.item_rv_compete_sales_already, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionRecordBean item) {
        helper.setText(R.id.tv1, item.getStock_code());
        helper.setText(R.id.tv2, item.getMatch_time());
        // Prices, funds and fees arrive as strings in hundredths: "12345" shows as "123.45元" and
        // "100" as "1.0元". A null or non-numeric string throws while binding.
        helper.setText(R.id.tv3, Float.parseFloat(item.getMatch_price())/100f + "元");
        helper.setText(R.id.tv4, item.getBuy_amount() + "\n" + Float.parseFloat(item.getBuy_price())/100f+"元");
        helper.setText(R.id.tv5, Float.parseFloat(item.getBuy_fund())/100f+"元"+ "\n" + Float.parseFloat(item.getFee())/100f+"元");
    }
}
