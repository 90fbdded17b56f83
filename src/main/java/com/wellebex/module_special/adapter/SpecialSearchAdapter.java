/*
 * Fills each row of R.layout.item_search_item with the code and name of an InitDataModel.
 */
package com.wellebex.module_special.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_special.R;
import com.sollavel.lexueka.base.model.InitDataModel;

import java.util.List;

/**
 * function: 搜索股票适配器
 */
public class SpecialSearchAdapter extends BaseQuickAdapter<InitDataModel, BaseViewHolder> {

    private Context context;

    public SpecialSearchAdapter(Context context, List<InitDataModel> data) {
        super(R.layout.item_search_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, InitDataModel item) {

        // Both values are set exactly as received. The code goes to tvNo and the name to tvName,
        // the same ids SpecialHomeAdapter uses for these fields.
        holder.setText(R.id.tvNo, item.getCode());
        holder.setText(R.id.tvName, item.getName());
    }
}
