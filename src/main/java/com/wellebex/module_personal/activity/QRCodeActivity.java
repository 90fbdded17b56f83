/*
 * Shows the user's invitation QR code, or opens the login route when no user is stored. initViews
 * first lets ARouter fill userName from the intent. It then parses the JSON saved under the "USER"
 * preference key into a LoginModel. If that works, it draws qrcode_url as a 100 dp square bitmap
 * and labels it with userName. The back button only triggers onBackPressed.
 */
package com.wellebex.module_personal.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.AppDpUtils;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRCodeActivity extends BaseAc {

    @Autowired(name = "userName")
    public String userName;

    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.ivCode)
    ImageView ivCode;

    /**
     * Stays null when the stored JSON is empty; initViews takes null to mean no user is stored and
     * routes to login.
     */
    private LoginModel loginModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_r_code;
    }

    @OnClick({R2.id.img_back})
    void onWidgetClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }
    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        // An absent USER entry falls back to an empty string, so the isEmpty check skips parsing.
        String user_json = (String) SPUtil.get(QRCodeActivity.this, "USER", "");
        if (!TextUtils.isEmpty(user_json)) {
            loginModel = gson.fromJson(user_json, LoginModel.class);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Must run before the label is built; otherwise userName is still null and the text would
        // begin with "null".
        ARouter.getInstance().inject(this);

        getUserSp();
        if (loginModel!=null){
            // Both sides are converted with dp2px, so the bitmap stays 100 dp square at any screen
            // density, for example 300 px at a density of 3.
            Bitmap bitmap= CodeUtils.createImage(loginModel.getQrcode_url(), AppDpUtils.dp2px(this, 100), AppDpUtils.dp2px(this,100), null);
            ivCode.setImageBitmap(bitmap);
            // The suffix reads "'s registration invitation code" and is appended after the
            // injected name.
            tvName.setText(userName+"的注册邀请码");
        }else {
            ARouter.getInstance().build("/module_Login/login").navigation();
        }
    }
}
