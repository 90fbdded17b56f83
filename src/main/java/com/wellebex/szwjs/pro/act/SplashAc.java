/*
 * Loads the item list at launch, stores its code/name pairs through MMkvHelper for later local
 * search and then opens MainActivity. One Api310981 request asks for page 1 with up to 999 rows
 * ordered by liveness; on success the rows are reduced to InitDataModel pairs and saved. A flag in
 * SPUtil picks the next step: on first run the agreement dialog must be accepted before crash
 * reporting starts and MainActivity opens, while later runs do both at once. A failed request or
 * empty data shows a toast and leaves the splash screen open.
 */
package com.wellebex.szwjs.pro.act;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_login.dialog.WebDialog;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.request.Api310981;
import com.wellebex.szwjs.pro.R;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.database.MMkvHelper;
import com.sollavel.lexueka.base.model.InitDataModel;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

public class SplashAc extends BaseAc {

    /**
     * Never changed here, so the page-1 branch in onSucceed always runs.
     */
    private int mCurrentPage = 1;//当前页
    private String mStatus = "1";
    private String mArtworkType = "";
    /**
     * Only this one page is ever requested, so rows past the 999th are not loaded.
     */
    private String mPageSize = "999";
    private List<Model310981> mModel31981s = new ArrayList<>();
    private List<InitDataModel> mInitDataModel = new ArrayList<>();
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    public void initViews() {
        super.initViews();
        getAppInitData();
    }

    public void getAppInitData() {
        // A missing key yields the default true, so a fresh install shows the agreement dialog.
        isFirst = (boolean) SPUtil.get(this, "isFirst", true);
        EasyHttp.get(this)
                .api(new Api310981()
                        .setStockCode("")
                        .setStockName("")
                        .setStatus(mStatus)
                        .setCurrentPage(String.valueOf(mCurrentPage))
                        .setOrderStr("liveness desc")
                        .setPageSize(mPageSize)
                        .setHideFlag("0")
                        .setArtworkType(mArtworkType)
                        .setPublish_type("1")).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                if (mCurrentPage == 1) {
                    mModel31981s.clear();
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    BaseModel baseModelData = gson.fromJson(gson.toJson(result), BaseModel.class);
                    // Without data a toast is shown and the app stays on this screen, with no new
                    // request.
                    if (baseModelData.getData() !=null ){
                        String json = baseModelData.getData();
                        // Replaces the list with the parsed rows; the clear above only empties the
                        // previous list object.
                        mModel31981s = gson.fromJson(json, new TypeToken<List<Model310981>>() {
                        }.getType());
                        mInitDataModel.clear();
                        for (int i=0;i<mModel31981s.size();i++){
                            InitDataModel initDataModel = new InitDataModel();
                            initDataModel.setCode(mModel31981s.get(i).getStock_code());
                            initDataModel.setName(mModel31981s.get(i).getStock_name());
                            mInitDataModel.add(initDataModel);
                        }
                        // Overwrites the stored pairs on every launch, so the search screen always
                        // sees the latest list.
                        MMkvHelper.getInstance().saveInitDatas(mInitDataModel);
                        if(isFirst){
                            showWebDialog();
                        }else{
                            // Consent was already stored on an earlier run, so crash reporting
                            // starts here without asking.
                            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                            Intent intent = new Intent();
                            intent.setClass(SplashAc.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }else {
                        ToastUtils.s(SplashAc.this, "初始化数据失败.请稍后重试");
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.s(SplashAc.this, "初始化数据失败，网络异常，稍后重试");
            }
        }));
    }

    private void showWebDialog() {
        WebDialog mWebDialog = new WebDialog(this,SplashAc.this, "《用户协议》及《隐私政策》", "同意", "拒绝");
        mWebDialog.show();
        mWebDialog.setonCancel(new WebDialog.onCancel() {
            @Override
            public void onCancel() {
                // Refusing closes the splash screen without storing the flag, so the dialog
                // appears again on the next launch.
                mWebDialog.dismiss();
                finish();

            }
        });
        mWebDialog.setOnSubmit(new WebDialog.onSubmit() {
            @Override
            public void onSubmit() {
                // Storing false makes later launches skip the dialog and take the direct path in
                // onSucceed.
                SPUtil.put(SplashAc.this, "isFirst", false);
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                mWebDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(SplashAc.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
