/*
 * Shows each Model619007 trade record with its name and code, the business time rewritten with
 * colons between digit pairs, and the business price and amount as text.
 */
package com.wellebex.module_special.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_special.R;
import com.wellebex.module_special.model.Model619007;

import java.util.List;

/**
 * function: 成交记录适配器
 */
public class SpecialRecordAdapter extends BaseQuickAdapter<Model619007, BaseViewHolder> {

    private Context context;

    public SpecialRecordAdapter(Context context, List<Model619007> data) {
        super(R.layout.item_special_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Model619007 item) {

        holder.setText(R.id.tvName, item.getOtc_name());
        holder.setText(R.id.tvNo, item.getOtc_code());


        //每两位插入冒号，再去掉末尾多余的一位
        String string = item.getBusiness_time().replaceAll("(.{2})", "$1:");
        // replaceAll appends ":" after every pair of characters, so "143025" becomes "14:30:25:",
        // and the substring then drops the final colon. The isEmpty check keeps substring from
        // being called with an end of -1 when the time is empty.
        if (!string.isEmpty()) {
            string = string.substring(0, string.length() - 1);
        }

        holder.setText(R.id.tvTime, string);

        holder.setText(R.id.tvPrice, "" + item.getBusiness_price());
        holder.setText(R.id.tvCount, "" + item.getBusiness_amount());
    }
}
