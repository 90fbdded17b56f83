/*
 * Treats each String in the list as an image location and loads it into imgPic of
 * R.layout.item_special_picture through GlideUtil, with ic_img_def passed for both fallback
 * arguments.
 */
package com.wellebex.module_special.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellebex.module_special.R;
import com.sollavel.lexueka.base.base_utils.GlideUtil;

import java.util.List;

/**
 * function: 委托射击-委托射击-图片
 */
public class SpecialPicturesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SpecialPicturesAdapter(Context context, List<String> data) {
        super(R.layout.item_special_picture, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        ImageView imgPic = holder.getView(R.id.imgPic);

        // The string reaches loadImage unchanged, so each list entry must already be something
        // GlideUtil can load.
        GlideUtil.getInstance().loadImage(imgPic, item, R.mipmap.ic_img_def, R.mipmap.ic_img_def);
    }
}
