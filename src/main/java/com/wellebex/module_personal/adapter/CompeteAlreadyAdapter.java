/*
 * Fills item_rv_compete_sales_already rows from AuctionRecordBean items. The price, fund and fee
 * strings are converted from hundredths to yuan through toYuan, which CompeteCanAdapter also
 * calls.
 */
package com.wellebex.module_personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.bean.AuctionRecordBean;

import java.math.BigDecimal;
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
        helper.setText(R.id.tv3, toYuan(item.getMatch_price()) + "元");
        helper.setText(R.id.tv4, item.getBuy_amount() + "\n" + toYuan(item.getBuy_price())+"元");
        // tv5 stacks two converted amounts: a buy_fund of "150000" and a fee of "75" show as
        // "1500.0元" over "0.75元".
        helper.setText(R.id.tv5, toYuan(item.getBuy_fund())+"元"+ "\n" + toYuan(item.getFee())+"元");
    }

    /** Hundredths as yuan with at least one decimal: "9000" gives "90.0", "12345" gives "123.45". */
    static String toYuan(String hundredths) {
        // trim allows surrounding spaces. stripTrailingZeros can leave a negative scale, so
        // "100000" becomes 1E+3, and setScale(1) then gives a plain "1000.0". A null or
        // non-numeric string throws.
        BigDecimal yuan = new BigDecimal(hundredths.trim()).movePointLeft(2).stripTrailingZeros();
        return (yuan.scale() < 1 ? yuan.setScale(1) : yuan).toPlainString();
    }
}
