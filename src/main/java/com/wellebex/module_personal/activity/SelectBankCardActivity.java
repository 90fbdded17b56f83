/*
 * Lets the user choose a bank, a province, city and area, and then a bank branch, and returns that
 * branch to the calling screen as an activity result. initViews builds the wheel adapters and
 * listeners, then loads bank types and provinces. Loading provinces loads the cities of the first
 * province, and loading cities loads the areas of the first city, so the cascade fills without any
 * scrolling. Confirmed bank and region codes plus the typed keyword feed the branch query. A
 * confirmed branch fills tv_bankname2, and only a non-empty tv_bankname2 makes the bind button
 * clickable and able to finish with the result.
 */
package com.wellebex.module_personal.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.wellebex.module_personal.adapter.AreaWheelAdapter;
import com.wellebex.module_personal.adapter.BankBranchWheelAdapter;
import com.wellebex.module_personal.adapter.CityWheelAdapter;
import com.wellebex.module_personal.adapter.ProvenienceWheelAdapter;
import com.wellebex.module_personal.adapter.WheelBankCardTypeAdapter;
import com.wellebex.module_personal.request.AreaApi;
import com.wellebex.module_personal.request.BankBranchApi;
import com.wellebex.module_personal.request.BankCardTypeApi;
import com.wellebex.module_personal.request.CityApi;
import com.wellebex.module_personal.request.ProvenienceApi;
import com.wellebex.module_personal.result.AreaBean;
import com.wellebex.module_personal.result.BankBranchBean;
import com.wellebex.module_personal.result.BankCardTypeBean;
import com.wellebex.module_personal.result.BankCardTypeRet;
import com.wellebex.module_personal.result.CityBean;
import com.wellebex.module_personal.result.CommonResult;
import com.wellebex.module_personal.result.ProvenienceBean;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定银行卡
 */
public class SelectBankCardActivity extends BaseAc {

    /**
     * Request code checked in onActivityResult together with RESULT_OK. Other request codes are
     * passed only to the superclass.
     */
    final int REQ_SELECT_BBANK = 100;


    /**
     * Set only when the bank wheel is confirmed. While it is empty, the branch query is blocked
     * with a prompt to choose a bank first.
     */
    String bankCode;//银行代码
    /**
     * Written both by the province wheel listener and by the region confirm button. It stays null
     * after loading until the user scrolls the province wheel or confirms, so the branch query
     * asks for a province first.
     */
    String provenienceCode;//省份代码
    /**
     * Like areaCode, it is written as soon as its wheel is scrolled, before confirmation. The
     * region confirm button sets it to "" when its list has no item at the current index.
     */
    String cityCode;//城市代码
    String areaCode;//地区代码
    /**
     * Written on branch confirm and again on bind. The result intent reads its branch number from
     * confirmedBranch, not from this field.
     */
    String branchCode;//银行分行号

    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.tv_bankname)
    TextView tv_bankname;
    @BindView(R2.id.tv_bankname2)
    TextView tv_bankname2;

    @BindView(R2.id.et_key)
    EditText et_key;

    @BindView(R2.id.cl_city)
    ConstraintLayout cl_city;
    @BindView(R2.id.fl_wheel_bank)
    FrameLayout fl_wheel_bank;
    @BindView(R2.id.fl_wheel_bankbranch)
    FrameLayout fl_wheel_bankbranch;


    @BindView(R2.id.tv_provice)
    TextView tv_provice;
    @BindView(R2.id.tv_bind)
    TextView tv_bind;


    @BindView(R2.id.wheelview)
    WheelView wheelview;
    /**
     * Attached to the wheel only after the bank list arrives. Until then the wheel has no adapter.
     */
    WheelBankCardTypeAdapter bankAdapter;
    /**
     * Every response refills these lists in place with clear and addAll rather than assigning new
     * lists. The instances handed to the adapters in initViews therefore stay the ones in use.
     */
    List<BankCardTypeBean> listCard= new ArrayList<>();
    /**
     * Like the other position fields, it starts at the int default 0. Confirming without scrolling
     * picks the first entry if the list is non-empty.
     */
    int bankPos;

    @BindView(R2.id.wheelview_pro)
    WheelView wheelviewPro;
    ProvenienceWheelAdapter proAdapter;
    List<ProvenienceBean> listProvenience= new ArrayList<>();
    int proPos;

    @BindView(R2.id.wheelview_city)
    WheelView wheelviewCity;
    CityWheelAdapter cityAdapter;
    List<CityBean> listCity= new ArrayList<>();
    int cityPos;

    @BindView(R2.id.wheelview_area)
    WheelView wheelviewArea;
    AreaWheelAdapter areaAdapter;
    List<AreaBean> listArea= new ArrayList<>();
    int areaPos;

    @BindView(R2.id.wheelview_branch)
    WheelView wheelviewBranch;
    BankBranchWheelAdapter branchAdapter;
    List<BankBranchBean> listBranch= new ArrayList<>();
    int branchPos;
    /**
     * The branch object captured when the branch wheel is confirmed. Bind re-applies its name and
     * number and takes the returned branch and bank numbers from it.
     */
    BankBranchBean confirmedBranch;

    boolean hasCard = false;
    private SuccessDialog successDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bankcard;
    }



    @Override
    public void initViews() {
        super.initViews();

        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));

        // Non-cyclic, so the wheel index stays within 0 to size-1 and does not wrap around.
        wheelview.setCyclic(false);
        bankAdapter = new WheelBankCardTypeAdapter(listCard);
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Records only the index. bankCode and the shown name change only when
                // tv_bank_sure is pressed.
                bankPos =i;
            }
        });

        proAdapter = new ProvenienceWheelAdapter(listProvenience);
        wheelviewPro.setCyclic(false);
        wheelviewPro.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                proPos =i;
                // Scrolling a province writes its code at once and reloads the cities, which in
                // turn reloads the areas of the first city. An index outside the list throws here
                // and is swallowed, so no request is sent.
                try {
                    provenienceCode = listProvenience.get(proPos).getProvenienceCode();
                    cityApi(provenienceCode);
                }catch (Exception e){

                }
            }
        });

        cityAdapter = new CityWheelAdapter(listCity);
        wheelviewCity.setCyclic(false);
        wheelviewCity.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                cityPos =i;
                try {
                    // Reloads the areas for the city under the wheel. As with provinces, a failing
                    // lookup is swallowed and leaves the previous code and areas.
                    cityCode = listCity.get(cityPos).getCityCode();
                    areaApi(cityCode);
                }catch (Exception e){

                }
            }
        });

        areaAdapter = new AreaWheelAdapter(listArea);
        wheelviewArea.setCyclic(false);
        wheelviewArea.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                areaPos =i;
                try {
                    // Area is the last level, so only the code is recorded and no request follows.
                    areaCode = listArea.get(areaPos).getAreaCode();
                }catch (Exception e){

                }
            }
        });

        branchAdapter = new BankBranchWheelAdapter(listBranch);
        wheelviewBranch.setCyclic(false);
        wheelviewBranch.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                branchPos =i;
            }
        });


        // Ties the bind button's state to the branch name text. Any non-empty text enables the
        // button with the blue background; empty text disables it with the grey one.
        tv_bankname2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(tv_bankname2.getText().toString()) ) {
                    tv_bind.setClickable(true);
                    tv_bind.setBackgroundResource(R.drawable.shape_able_bg_rect_4_1777ff);
                } else {
                    tv_bind.setClickable(false);
                    tv_bind.setBackgroundResource(R.drawable.shape_unable_bg_rect_4_d8d8d8);
                }
            }
        });


        // The two requests are independent and may finish in either order. The region cascade
        // starts from the province response.
        bankCardTypeApi();
        provenienceApi();

    }



    /**
     * Loads the bank list for the bank wheel. An unsuccessful result with a non-empty message is
     * shown in a dialog, and a network failure is ignored.
     */
    public void bankCardTypeApi(){
        EasyHttp.get(this)
                .api(new BankCardTypeApi(""))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {

                    @Override
                    public void onSucceed(Object result) {
                        // The untyped response is serialized back to JSON and parsed into the
                        // result class, turning whatever the callback delivers into typed fields.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json1 = gson.toJson(result);
                        BankCardTypeRet ret = gson.fromJson(json1,BankCardTypeRet.class);
                        if(ret.isSuccess()){
                            // result_obj is parsed a second time as a typed list of banks.
                            List<BankCardTypeBean> tempList = gson.fromJson(ret.getResult_obj(), new TypeToken<List<BankCardTypeBean>>(){}.getType());
                            listCard.clear();
                            listCard.addAll(tempList);
                            wheelview.setAdapter(bankAdapter);
                        }else{
                            if(!TextUtils.isEmpty(ret.getResult_msg())){
                                // A one-element array lets the dismiss lambda refer to the dialog
                                // created in the same statement, since a local captured by a
                                // lambda must be effectively final.
                                SuccessDialog[] dialog = new SuccessDialog[1];
                                dialog[0] = new SuccessDialog(SelectBankCardActivity.this, false, ret.getResult_msg(), () -> {
                                    dialog[0].dismiss();
                                });
                                dialog[0].show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }));

    }

    /**
     * Loads provinces and then chains into cityApi for the first one. Errors follow the same
     * dialog pattern, using the shared successDialog field.
     */
    public void provenienceApi(){
        EasyHttp.get(this)
                .api(new ProvenienceApi())
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {

                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json1 = gson.toJson(result);
                        CommonResult ret = gson.fromJson(json1,CommonResult.class);
                        if(ret.isSuccess()){
                            List<ProvenienceBean> tempList = gson.fromJson(ret.getResult_obj(), new TypeToken<List<ProvenienceBean>>(){}.getType());
                            listProvenience.clear();
                            listProvenience.addAll(tempList);
                            wheelviewPro.setAdapter(proAdapter);
                            // Only the cities are loaded for province 0. provenienceCode is not
                            // set here, so it stays unset until the user scrolls or confirms.
                            if(listProvenience.size()>0){
                                cityApi(listProvenience.get(0).getProvenienceCode());
                            }
                        }else{
                            if(!TextUtils.isEmpty(ret.getResult_msg())){
                                successDialog = new SuccessDialog(SelectBankCardActivity.this, false, ret.getResult_msg(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }));

    }

    /**
     * Replaces the city list for the given province code, rewinds the city wheel to its first
     * item, and chains into areaApi for that city.
     */
    public void cityApi(String code){
        EasyHttp.get(this)
                .api(new CityApi(code))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {

                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json1 = gson.toJson(result);
                        CommonResult ret = gson.fromJson(json1,CommonResult.class);
                        if(ret.isSuccess()){
                            List<CityBean> tempList = gson.fromJson(ret.getResult_obj(), new TypeToken<List<CityBean>>(){}.getType());
                            listCity.clear();
                            listCity.addAll(tempList);
                            wheelviewCity.setAdapter(cityAdapter);
                            // The wheel is reset to the first city and that city's areas are
                            // loaded directly, because the reset does not pass through the
                            // selection listener in this code. cityPos is reset with it, and
                            // tv_city_sure still bounds-checks it.
                            wheelviewCity.setCurrentItem(0);
                            cityPos=0;
                            if(listCity.size()>0){
                                areaApi(listCity.get(0).getCityCode());
                            }
                        }else{
                            if(!TextUtils.isEmpty(ret.getResult_msg())){
                                successDialog = new SuccessDialog(SelectBankCardActivity.this, false, ret.getResult_msg(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }));

    }

    /**
     * Replaces the area list for the given city code and rewinds the wheel and areaPos to 0,
     * ending the cascade.
     */
    public void areaApi(String code){
        EasyHttp.get(this)
                .api(new AreaApi(code))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {

                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json1 = gson.toJson(result);
                        CommonResult ret = gson.fromJson(json1,CommonResult.class);
                        if(ret.isSuccess()){
                            List<AreaBean> tempList = gson.fromJson(ret.getResult_obj(), new TypeToken<List<AreaBean>>(){}.getType());
                            listArea.clear();
                            listArea.addAll(tempList);
                            wheelviewArea.setAdapter(areaAdapter);
                            // areaCode is not refreshed here. It keeps its old value until the
                            // area wheel is scrolled or the region is confirmed.
                            wheelviewArea.setCurrentItem(0);
                            areaPos=0;
                        }else{
                            if(!TextUtils.isEmpty(ret.getResult_msg())){
                                successDialog = new SuccessDialog(SelectBankCardActivity.this, false, ret.getResult_msg(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }));

    }

    /**
     * Sends a POST with the current bank and region codes and the keyword typed in et_key. The
     * city and area codes may be null or "" when they were never set or were cleared on confirm.
     */
    public void getBankBranchsApi(){

        String key = et_key.getText().toString();
        EasyHttp.post(this)
                .api(new BankBranchApi(bankCode,provenienceCode,cityCode,areaCode,key))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {

                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String json1 = gson.toJson(result);
                        CommonResult ret = gson.fromJson(json1,CommonResult.class);
                        // Success for this response is read from error_no being "0", and failures
                        // show error_info. The other loaders use isSuccess and result_msg instead.
                        if("0".equals(ret.getError_no())){
                            List<BankBranchBean> tempList = gson.fromJson(ret.getResult_obj(), new TypeToken<List<BankBranchBean>>(){}.getType());
                            // A missing result_obj parses to null. It is turned into an empty list
                            // so that clear and addAll still run and stale branches are dropped.
                            if(tempList==null){
                               tempList =  new ArrayList<>();
                            }
                            listBranch.clear();
                            listBranch.addAll(tempList);
                            wheelviewBranch.setAdapter(branchAdapter);
                            wheelviewBranch.setCurrentItem(0);
                            branchPos=0;
                            // With no branches, only a toast appears and the wheel stays hidden.
                            // branchPos is 0 but the list is empty, so bind's bounds check rejects
                            // it.
                            if(listBranch.size()==0){
                               ToastUtils.s(SelectBankCardActivity.this,"该条件下暂无分行信息，请重新选择");
                            }else{
                                fl_wheel_bankbranch.setVisibility(View.VISIBLE);
                            }
                        }else{
                            if(!TextUtils.isEmpty(ret.getError_info())){
                                successDialog = new SuccessDialog(SelectBankCardActivity.this, false, ret.getError_info(), () -> {
                                    successDialog.dismiss();
                                });
                                successDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));

    }

    /**
     * Updates only the displayed bank name from the "bank" extra. bankCode is not changed, so the
     * branch query still uses the bank confirmed on the wheel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_SELECT_BBANK) {
            if (data != null) {
                String bankName = data.getStringExtra("bank");
                tv_bankname.setText(bankName);
            }
        }
    }


    /**
     * Handles every button on the screen. Each picker is a panel toggled with setVisibility, and
     * opening one panel hides the others.
     */
    @OnClick({
            R2.id.img_back,
            R2.id.tv_bankname,
            R2.id.tv_bank_cancel,
            R2.id.tv_bank_sure,
            R2.id.tv_bankname2,
            R2.id.tv_bankbranch_cancel,
            R2.id.tv_bankbranch_sure,
            R2.id.tv_provice,


            R2.id.iv_provice_arrow,
            R2.id.iv_bank2_arrow,
            R2.id.tv_city_sure,
            R2.id.tv_city_cancel,
            R2.id.tv_bind
    })
    void onWidgetClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        } else  if (view.getId() == R.id.tv_bankname) {
            fl_wheel_bank.setVisibility(View.VISIBLE);
            fl_wheel_bankbranch.setVisibility(View.GONE);
            cl_city.setVisibility(View.GONE);
        }  else if (view.getId() == R.id.tv_bank_cancel) {
            fl_wheel_bank.setVisibility(View.GONE);
        }  else if (view.getId() == R.id.tv_bank_sure) {
            // The bounds check keeps an empty or not-yet-loaded bank list from throwing. In that
            // case the panel just closes with nothing changed.
            if(bankPos>-1 && bankPos<listCard.size()){
                bankCode = listCard.get(bankPos).getBankCode();
                tv_bankname.setText(listCard.get(bankPos).getBankName());
            }
            fl_wheel_bank.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_bankbranch_cancel) {
            fl_wheel_bankbranch.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_bankbranch_sure) {
            // Stores both the branch object and its number, and sets the full name. The text
            // change then enables tv_bind through the watcher.
            if(branchPos>-1 && branchPos<listBranch.size()){
                confirmedBranch = listBranch.get(branchPos);
                branchCode = listBranch.get(branchPos).getBankBranchNo();
                tv_bankname2.setText(listBranch.get(branchPos).getBankFullName());
            }
            fl_wheel_bankbranch.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_bankname2
                ||  view.getId() == R.id.iv_bank2_arrow) {
            // Only the bank and province are required, checked in that order. City and area may be
            // empty, and the query is sent anyway.
            if(TextUtils.isEmpty(bankCode)){
                successDialog = new SuccessDialog(SelectBankCardActivity.this, false,"请先选择银行", () -> {
                    successDialog.dismiss();
                });
                successDialog.show();
            }else if(TextUtils.isEmpty(provenienceCode)){
                successDialog = new SuccessDialog(SelectBankCardActivity.this, false,"请先选择省份", () -> {
                    successDialog.dismiss();
                });
                successDialog.show();
            }else{
                fl_wheel_bank.setVisibility(View.GONE);
                cl_city.setVisibility(View.GONE);
                getBankBranchsApi();
            }
        } else if (view.getId() == R.id.tv_provice
                ||  view.getId() == R.id.iv_provice_arrow) {
            fl_wheel_bank.setVisibility(View.GONE);
            fl_wheel_bankbranch.setVisibility(View.GONE);
            cl_city.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_city_cancel) {
            cl_city.setVisibility(View.GONE);
        }  else if (view.getId() == R.id.tv_city_sure) {
            // Builds the label by joining names without separators. For example, province "A",
            // city "B" and area "C" give "ABC". With an empty city list, the label is just "A" and
            // cityCode becomes "".
            String name = "";
            // When the province index is out of range, provenienceCode keeps its previous value
            // instead of being cleared like the city and area codes.
            if(proPos>-1 && proPos<listProvenience.size()){
                name = listProvenience.get(proPos).getProvenienceName();
                provenienceCode = listProvenience.get(proPos).getProvenienceCode();
            }
            if(cityPos>-1 && cityPos<listCity.size()){
                name = name +listCity.get(cityPos).getCityName();
                cityCode = listCity.get(cityPos).getCityCode();
            }else{
                cityCode = "";
            }
            if(areaPos>-1 && areaPos<listArea.size()){
                name = name +listArea.get(areaPos).getAreaName();
                areaCode = listArea.get(areaPos).getAreaCode();
            }else{
                areaCode = "";
            }
           tv_provice.setText(name);
            cl_city.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tv_bind) {

            // the branch list may have been reloaded empty while an old branch name is still shown
            if(TextUtils.isEmpty(tv_bankname2.getText().toString())
                    || branchPos<0 || branchPos>=listBranch.size()){
                ToastUtils.s(this,"请选择支行");
            }
            else{

                // This re-applies the confirmed branch in case the wheel was scrolled without
                // pressing confirm.
                if(confirmedBranch != null){
                    branchCode = confirmedBranch.getBankBranchNo();
                    tv_bankname2.setText(confirmedBranch.getBankFullName());
                }

                // Returns the shown branch name under "bank" and the confirmed branch's number
                // under "bankBranch". Its bank code is sent under both "bankNo" and
                // "bankClientNo".
                Intent intent = new Intent();
                intent.putExtra("bank", tv_bankname2.getText().toString());
                intent.putExtra("bankBranch", confirmedBranch.getBankBranchNo());
                intent.putExtra("bankNo", confirmedBranch.getBankCode());
                intent.putExtra("bankClientNo", confirmedBranch.getBankCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
