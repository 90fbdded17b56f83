/*
 * Fills item_rv_compete_dispose rows from CompeteDisposeResult items and turns the status code
 * into a label. The stutes flag given at construction chooses which account goes in tv1. With
 * stutes 0, a row whose status is "-1" shows the button row llBtn; every other row hides it.
 */
package com.wellebex.module_personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.bean.CompeteDisposeResult;

import java.util.List;

public class CompeteDisposeAdapter extends BaseQuickAdapter<CompeteDisposeResult, BaseViewHolder> {
    private Context context;
    /**
     * Stays 0 when the single-argument constructor is used, which also leaves context null.
     */
    private int stutes = 0;

    public CompeteDisposeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CompeteDisposeAdapter(Context context, List<CompeteDisposeResult> data, int stutes) {
        super(R.layout.item_rv_compete_dispose, data);
        this.context = context;
        this.stutes = stutes;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompeteDisposeResult item) {
        // Status codes "1" to "4" and "-1" each pick a label; any other code, null included,
        // leaves s empty. The checks are separate ifs, but the codes differ, so at most one
        // matches.
        String s = "";
        if ("1".equals(item.getStatus())) {
            s = "已绑";
        }
        if ("2".equals(item.getStatus())) {
            s = "到期";
        }

        if ("3".equals(item.getStatus())) {
            s = "撤销";
        }
        if ("4".equals(item.getStatus())) {
            s = "拒绝绑定";
        }
        if ("-1".equals(item.getStatus())) {
            s = "待被绑方审核";
        }

        // setGone removes llBtn from the layout, so a recycled row that showed the buttons loses
        // them when rebound to another status.
        if ("-1".equals(item.getStatus()) && stutes == 0) {
            helper.setText(R.id.tv3, item.getExpire_date() + "\n" + s);
            helper.setVisible(R.id.llBtn, true);
        } else {
            helper.setText(R.id.tv3, item.getExpire_date() + "\n" + s);
            helper.setGone(R.id.llBtn, true);
        }

        // Runs after the block above and overrides its tv3 text for status "-0", which none of the
        // label checks match, giving such rows their own caption under the expiry date.
        if ("-0".equals(item.getStatus())) {
            helper.setText(R.id.tv3, item.getExpire_date() + "\n" + "待管理员审核");
        }

        // tv2 is the same in both branches; only the second line of tv1 changes, paid_account when
        // stutes is 0 and stock_account otherwise.
        if (stutes == 0) {
            helper.setText(R.id.tv1, item.getStock_code() + "\n" + item.getPaid_account());
            helper.setText(R.id.tv2, item.getTotal_paid_amount() + "\n" + item.getLess_paid_amount());
        } else {
            helper.setText(R.id.tv1, item.getStock_code() + "\n" + item.getStock_account());
            helper.setText(R.id.tv2, item.getTotal_paid_amount() + "\n" + item.getLess_paid_amount());
        }
    }
}
