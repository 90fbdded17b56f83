/*
 * Fills item_rv_commodity_details rows from AuctionRecordBean items through BaseQuickAdapter's
 * convert, with nine text cells per item and a shared colour for the ratio and balance cells.
 */
package com.wellebex.module_personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.bean.AuctionRecordBean;

import java.util.List;

public class CommodityDetailsAdapter extends BaseQuickAdapter<AuctionRecordBean, BaseViewHolder> {
    private Context context;
    private int type;

    public CommodityDetailsAdapter(Context context, List<AuctionRecordBean> data) {
        super(R.layout.item_rv_commodity_details, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionRecordBean item) {
        helper.setText(R.id.tv1, item.getOtc_name());
        helper.setText(R.id.tv2, item.getOtc_code());
        helper.setText(R.id.tv3, item.getIncome_balance_ratio()); // the profit cell beside tv4, coloured with it
        // The sign is read from the ratio text: if it contains a minus sign, tv3 and tv4 both take
        // the first colour and the balance is shown as is; otherwise both take the second colour
        // and "+" is prefixed, so "12.5" shows "+12.5" and "0" shows "+0". A null ratio throws
        // here.
        if (item.getIncome_balance_ratio().contains("-")) {
            helper.setTextColor(R.id.tv3, 0xFF34A24E);
            helper.setTextColor(R.id.tv4, 0xFF34A24E);
            helper.setText(R.id.tv4, item.getIncome_balance());
        } else {
            helper.setTextColor(R.id.tv3, 0xFFFA2C19);
            helper.setTextColor(R.id.tv4, 0xFFFA2C19);
            helper.setText(R.id.tv4, "+" + item.getIncome_balance());
        }
        // The remaining cells are copied straight from the bean with no formatting.
        helper.setText(R.id.tv5, item.getCurrent_amount());
        helper.setText(R.id.tv6, item.getCost_balance());
        helper.setText(R.id.tv7, item.getMarket_value());
        helper.setText(R.id.tv8, item.getEnable_amount());
        helper.setText(R.id.tv9, item.getLast_price());
    }
}
