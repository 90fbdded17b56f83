package com.wellebex.module_home.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_home.R;
import com.wellebex.module_home.R2;
import com.wellebex.module_home.recyclerview.CommonAdapter;
import com.wellebex.module_home.recyclerview.CommonViewHolder;
import com.wellebex.module_home.recyclerview.LinearDividerItemDecoration;
import com.wellebex.module_home.request.Api313002;
import com.wellebex.module_home.request.Api319221;
import com.wellebex.module_home.request.Api319222;
import com.wellebex.module_home.request.Api319223;
import com.wellebex.module_home.request.Api319224;
import com.wellebex.module_home.request.Api319228;
import com.wellebex.module_special.request.Api331104;
import com.wellebex.module_home.request.Api619910;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_home.result.Model313002;
import com.wellebex.module_home.result.Model319221;
import com.wellebex.module_home.result.Model319222;
import com.wellebex.module_home.result.Model319223;
import com.wellebex.module_home.result.Model319224;
import com.wellebex.module_home.result.Model319228;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_home.result.Model619910;
import com.wellebex.module_home.util.DateUtils;
import com.wellebex.module_home.util.FormatTosepara;
import com.kongzue.dialog.v3.CustomDialog;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.DesUtils;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.request.GetRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AgreementDetailActivity extends BaseAc {

    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_state_date)
    TextView tv_state_date;
    @BindView(R2.id.iv_pic)
    ImageView iv_pic;
    @BindView(R2.id.tv_price)
    TextView tv_price;
    @BindView(R2.id.tv_goodnum)
    TextView tv_goodnum;
    @BindView(R2.id.progress)
    ProgressBar progress;
    @BindView(R2.id.tv_type_value)
    TextView tv_type_value;
    @BindView(R2.id.tv_smartline_value)
    TextView tv_smartline_value;
    @BindView(R2.id.tv_address_value)
    TextView tv_address_value;
    /***************数字资产详情**********/
    @BindView(R2.id.rv_images)
    RecyclerView rv_images;
    @BindView(R2.id.content_webView)
    WebView content_webView;
    @BindView(R2.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R2.id.tv_minus)
    TextView tv_minus;
    @BindView(R2.id.tv_num)
    EditText tv_num;
    @BindView(R2.id.tv_add)
    TextView tv_add;
    @BindView(R2.id.tv_info_value)
    TextView tv_info_value;
    @BindView(R2.id.tv_endDate_value)
    TextView tv_endDate_value;
    @BindView(R2.id.tv_startDate_value)
    TextView tv_startDate_value;
    /**
     * Built on the first checkPayType call and then reused, so later calls only move the selection
     * back to payCheck before showing it again.
     */
    OptionsPickerView payOptions;
    /**
     * Adapter for the product image list; it is created in initProductImages over datas_ and
     * refreshed by get619910.
     */
    private CommonAdapter<String> mAdapter_;
    /**
     * Image URLs shown by mAdapter_; get619910 clears and refills this same list in place, so the
     * adapter never needs a new list object.
     */
    private List<String> datas_ = new ArrayList<>();
    /**
     * Null until the first successful get319221; copy_ checks for null, while the timer handler,
     * the dialogs and get319223 read it on the assumption that it has loaded.
     */
    Model319221 model319221 = null;
    String activity_id;
    /**
     * Message code the countdown TimerTask sends to mHandler once a second.
     */
    public final int UPDATE = 11001;
    /**
     * Countdown timer; get319221 cancels any running one before it starts another, and onDestroy
     * cancels it.
     */
    Timer timer;
    TimerTask timerTask;
    private LoadingDialog mLoading;
    @BindView(R2.id.tv_submit)
    TextView tv_submit;
    /**
     * Total shares read from getShareNum; the remaining amount that can be ordered is stock minus
     * tradeSuccessNum.
     */
    private int stock = 0;//库存
    /**
     * Shares already taken, read from getTradeSuccessNum and treated as 0 when that is empty.
     */
    int tradeSuccessNum = 0;//已拍数量
    /**
     * Set by get319222: true when the first Model319222 reports directional "1", otherwise false.
     */
    private boolean directional = false;//false:未定向;true:定向
    /**
     * Copied from model319222 only in directional mode; "1" locks the quantity field to the amount
     * already subscribed.
     */
    private String canBuy = "0";//0:未购买,1:已认购
    /**
     * tv_num is the real source of the quantity: minus, add and submit re-read it into buyNum, and
     * get319223 sends buyNum as the trade number.
     */
    private int buyNum = 1;//购买数量
    private int payType = 0;
    /**
     * Index into payTypeData chosen in the picker; 0 is the balance entry, which skips the confirm
     * dialog and sends no paid account.
     */
    private int payCheck = 0;
    /**
     * Payment-source labels in display order; entry 0 is the balance option, and get313002 appends
     * one paid account per result after it.
     */
    private List<String> payTypeData = new ArrayList<>();
    /**
     * First address entry from get319224; get319223 refuses to send an order while this is null.
     */
    private Model319224 mModel319224;
    private List<Model319224> mModel319224s;
    LoginModel loginModel = null;
    /**
     * Parsed list from get319222; only its first element is kept in model319222.
     */
    private List<Model319222> mModel319222s = new ArrayList<>();
    private SuccessDialog successDialog;
    /**
     * First trade record from get319222; submit, showLastDialog and get319223 read its canBuy flag
     * and trade account.
     */
    private Model319222 model319222 = null;
    /**
     * Check result for directional items from get319228; showLastDialog takes quantity, average
     * price and fee from it when canBuy is "1".
     */
    Model319228 model319228 = null;
    /**
     * After get313002's loop this holds the last paid-account record in the list.
     */
    Model313002 model313002 = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        // The activity id comes from the launching intent's extras and is the key for every
        // request below.
        activity_id = getIntent().getExtras().getString("activity_id");

        // Pull-to-refresh and load-more are both disabled, so the layout is only a container here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // Fills loginModel from stored preferences; the early return below keeps all requests from
        // running without a user, since several of them read loginModel.
        getUserSp();
        if (loginModel == null) {
            ARouter.getInstance().build("/module_Login/login").navigation();
            return;
        }
        // The balance option goes in first so that index 0 of payTypeData always means balance
        // before get313002 adds accounts.
        payTypeData.add("余额支付");
        // The adapter must exist before get319221 runs, because the chained get619910 calls
        // mAdapter_.notifyDataSetChanged.
        initProductImages();
        get319221();


    }

    /**
     * Reads the current text (empty counts as 0) and lowers it by one, stopping at zero; for
     * example "3" becomes "2", while "0" stays "0".
     */
    @OnClick(R2.id.tv_minus)
    public void minus() {
        buyNum = TextUtils.isEmpty(tv_num.getText()) ? 0 : Integer.valueOf(tv_num.getText().toString());

        if (buyNum == 0) {
            return;
        }
        buyNum--;

        tv_num.setText(buyNum + "");

    }

    /**
     * Reads the current text (empty counts as 0) and raises it by one with no upper limit here;
     * submit enforces the stock limit, so an empty field becomes "1".
     */
    @OnClick(R2.id.tv_add)
    public void add() {

        buyNum = TextUtils.isEmpty(tv_num.getText()) ? 0 : Integer.valueOf(tv_num.getText().toString());

        buyNum++;

        tv_num.setText(buyNum + "");


    }

    @OnClick(2931)
    public void back() {
        finish();

    }

    /**
     * Copies model319221's stock URL to the clipboard and does nothing while the model or the URL
     * is missing.
     */
    @OnClick(3308)
    public void copy_() {

        if (model319221 == null || TextUtils.isEmpty(model319221.getStockUrl())) {
            return;
        }
        copy(model319221.getStockUrl());

    }

    /**
     * Checks the quantity, then starts the confirmation chain that ends in get319223.
     */
    @OnClick(R2.id.tv_submit)
    public void submit() {
        String s = tv_num.getText().toString();
        // In directional mode with canBuy "1", get319222 shows the quantity with a "认购数:" prefix,
        // so the prefix is removed before parsing; "认购数:5" becomes 5.
        if (!TextUtils.isEmpty(s)) {
            if (s.contains("认购数:")) {
                s = s.replace("认购数:", "");
            }
        }
        buyNum = TextUtils.isEmpty(s) ? 0 : Integer.valueOf(s);
        // A zero or empty quantity stops here with a toast before any request is made.
        if (buyNum == 0) {
            ToastUtils.s(this, "请输入有效的预拍数量");

            return;
        }
        // Non-directional items must fit in the remaining stock: with stock 100 and
        // tradeSuccessNum 95, a quantity of 6 is rejected and 5 passes.
        if (!directional) {
            if (buyNum > (stock - tradeSuccessNum)) {
                ToastUtils.s(this, "预拍数量不能超过剩余可预拍数量");
                return;
            }
        } else {
            // Directional items not yet bought re-read the raw field and face the same
            // remaining-stock limit; items with canBuy other than "0" skip the limit because their
            // quantity is fixed.
            if (model319222.getCanBuy().equals("0")) {
                buyNum = Integer.valueOf(tv_num.getText().toString());
                if (buyNum > (stock - tradeSuccessNum)) {
                    ToastUtils.s(this, "预拍数量不能超过剩余可预拍数量");
                    return;
                }

            }
        }
        if (loginModel != null) {
            // The balance option (index 0) goes straight on to get331104; any other payer first
            // shows a dialog naming that account, and only its OK button continues.
            if (payCheck == 0) {
                get331104();
            } else {
                CustomDialog.show(this, R.layout.dialog_pay, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View rootView) {
                        TextView textView = rootView.findViewById(R.id.content);
                        textView.setText("确认选择" + payTypeData.get(payCheck) + "代付？");
                        TextView ok = rootView.findViewById(R.id.ok);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                get331104();

                            }
                        });

                        TextView cancel = rootView.findViewById(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                    }
                });
            }

        } else {
            ARouter.getInstance().build("/module_Login/login").navigation();
        }


    }

    /**
     * Opens the payment-source picker; choosing an entry updates the label and payCheck, which
     * submit and get319223 read.
     */
    @OnClick(3344)
    public void checkPayType() {
        if (payOptions == null) {
            payOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the index into payTypeData, so the label and payCheck always
                    // refer to the same entry.
                    tv_pay_type.setText("支付方式：" + payTypeData.get(options1));
                    payCheck = options1;
                }
            }).setCancelText("X").setSubmitText("完成")
                    .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK)
                    .setCyclic(false, false, false).build();
            payOptions.setPicker(payTypeData);
            payOptions.show();
        } else {
            payOptions.setSelectOptions(payCheck);
            payOptions.show();
        }
    }

    /**
     * Loads the main item model; when the user has a fund account the request key is the activity
     * id and the account joined by "#", so "A1" with account "F9" sends "A1#F9".
     */
    public void get319221() {
        // A loading dialog is shown for this request only; both callbacks dismiss it.
        mLoading = new LoadingDialog(this, "加载中...");
        mLoading.show();
        String s = activity_id;
        if (loginModel != null && !TextUtils.isEmpty(loginModel.getFund_account())) {
            s = activity_id + "#" + loginModel.getFund_account();
        }
        GetRequest post = EasyHttp.get(this)
                .api(new Api319221(s));

        post.request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                mLoading.dismiss();
                // 网络访问成功回调
                Log.d("1111", "get319221 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                // The untyped result is written back to JSON and parsed again to turn it into a
                // Model319221.
                String s = gson.toJson(result);
                model319221 = gson.fromJson(s, Model319221.class);
                if (model319221 != null) {
                    Log.e("aaaa", "1111");
                    //继续拿后续的接口
                    get319222();
                    Log.e("aaaa", "2222");
                    get319224();
                    Log.e("aaaa", "3333");
                    get619910(model319221.getStockCode());
                    GlideUtil.getInstance().loadImage(iv_pic, model319221.getDescImage(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                    int totalNum = 0;//总数
                    if (!TextUtils.isEmpty(model319221.getTotalNum())) {
                        totalNum = Integer.parseInt(model319221.getTotalNum());
                    }
                    if (TextUtils.isEmpty(model319221.getTradeSuccessNum())) {
                        tradeSuccessNum = 0;//已摇号成功数量（已经预拍的）
                    } else {
                        tradeSuccessNum = Integer.parseInt(model319221.getTradeSuccessNum());//已摇号成功数量（已经预拍的）
                    }
                    // Share count parsed from getShareNum; it is the stock against which submit
                    // checks the quantity.
                    stock = Integer.valueOf(model319221.getShareNum());
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");
                    double _int;
                    // The taken percentage is guarded against zero stock; tradeSuccessNum 25 of
                    // stock 200 gives 12.5, which shows as "12.5%" with pattern "0.##" and sets
                    // the progress bar to 12.
                    if (stock == 0) {
                        _int = 0;
                    } else {
                        _int = (double) tradeSuccessNum / stock * 100;
                    }


                    tv_price.setText(model319221.getSharePrice());
                    // A zero rate is written out as "0%" instead of going through the formatter.
                    if (_int == 0) {
                        tv_goodnum.setText("库存：" + stock + "    已预拍数量：" + tradeSuccessNum + "    预拍率：0%");

                    } else {
                        tv_goodnum.setText("库存：" + stock + "    已预拍数量：" + tradeSuccessNum + "    预拍率：" + decimalFormat.format(_int) + "%");
                    }
                    //总库存本轮
                    progress.setProgress((int) _int);
                    tv_type_value.setText(model319221.getSortName());
                    tv_smartline_value.setText(model319221.getPublicChain());
                    tv_address_value.setText(model319221.getStockUrl());

                    tv_endDate_value.setText(model319221.getGmtEnd());
                    tv_startDate_value.setText(model319221.getGmtStart());

                    tv_info_value.setText("拍品预拍不同于普通网购商品，消费者通过预拍方式预拍拍品，不支持退换货，预拍前请充分考虑。");

                    Log.d("1111", "活动拍品截止时间:" + model319221.getGmtEnd());
                    //开启定时器
                    if (!TextUtils.isEmpty(model319221.getGmtEnd())) {
                        String s2 = DateUtils.dateToStr(new Date());
                        Log.d("1111", "现在时间:" + s2);
                        if (DateUtils.compare(s2, model319221.getGmtEnd())) {
                            tv_state_date.setVisibility(View.VISIBLE);
                            Log.d("1111", "活动时间还未到");
                            // A reload after a successful order comes back here, so any earlier
                            // timer is cancelled first to keep two timers from driving the same
                            // label.
                            if (timer != null) {
                                timer.purge();
                                timer.cancel();
                                timer = null;
                                timerTask = null;
                            }
                            timer = new Timer();

                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask runs on the timer's own thread, so it only posts
                                    // UPDATE and lets mHandler change the TextView on the thread
                                    // that owns the views.
                                    mHandler.sendEmptyMessage(UPDATE);
                                }
                            };
                            // First run happens at once and then every 1000 ms, so the label
                            // updates right away and once a second after that.
                            timer.schedule(timerTask, 0, 1000);


                        } else {
                            Log.d("1111", "活动时间已过");
                            tv_state_date.setVisibility(View.GONE);
                        }
                    }

                    Log.d("1111", "详情:" + getHtmlData(model319221.getPatchInfo()));
                    // The detail HTML is wrapped by getHtmlData and loaded with no base URL, so
                    // relative links in it do not resolve against any site.
                    content_webView.loadDataWithBaseURL(null, getHtmlData(model319221.getPatchInfo()), "text/html", "utf-8", null);
                }

            }

            @Override
            public void onFail(Exception e) {
                // Failure closes the loading dialog and shows a toast; no follow-up requests
                // start, so the dependent models stay as they were.
                mLoading.dismiss();
                // 网络访问失败回调
                ToastUtils.s(AgreementDetailActivity.this, "加载失败，请稍后重试");


            }
        }));

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE) {
                // Each tick recomputes the remaining-time text from the end time through
                // DateUtils.getCounterTime.
                tv_state_date.setText(DateUtils.getCounterTime(model319221.getGmtEnd()));
            }
        }
    };

    /**
     * Wraps a fragment in a full page with a device-width viewport and an image rule capping
     * images at 100% width so they fit the WebView; a null fragment is joined as the text "null".
     */
    private String getHtmlData(String bodyHTML) {

        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    /**
     * 取用户信息
     */
    private void getUserSp() {
        // Reads the "USER" preference as JSON; an empty value sets loginModel to null, which
        // initViews treats as signed out.
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        String info = (String) SPUtil.get(this, "USER", "");
        if (!TextUtils.isEmpty(info)) {
            loginModel = gson.fromJson(info, LoginModel.class);
        } else {
            loginModel = null;

        }
    }

    //获取拍品信息
    public void get319222() {


        // Requests the user's trade record for this activity; its result decides directional mode
        // and supplies the trade account used by get313002 and get319223.
        Api319222 api319222 = new Api319222();
        api319222.setActivity_id(activity_id);

        // Uses loginModel without a null check, relying on initViews having returned before any
        // request when no user is stored.
        api319222.setTrade_account(loginModel.getFund_account());

        GetRequest post = EasyHttp.get(this)
                .api(api319222);

        post.request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {

                // 网络访问成功回调
                Log.d("1111", "get319222 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                String s = gson.toJson(result);
                // The response is a BaseModel whose data field holds a JSON list string, which is
                // parsed a second time into Model319222 entries.
                BaseModel baseModel = gson.fromJson(s, BaseModel.class);
                if (baseModel != null && !TextUtils.isEmpty(baseModel.getData())) {
                    String data = baseModel.getData();
                    mModel319222s = gson.fromJson(data, new TypeToken<List<Model319222>>() {
                    }.getType());
                    if (mModel319222s != null && !mModel319222s.isEmpty()) {
                        model319222 = mModel319222s.get(0);
                        if (model319222 != null) {
                            Log.d("1111", "get319222 拍品是否定向:" + model319222.getDirectional());
                            // Directional "1" switches the quantity UI by canBuy: "1" locks the
                            // field to the already subscribed trade number, any other value resets
                            // it to an editable 0.
                            if (model319222.getDirectional().equals("1")) {
                                //0:未定向;1:定向
                                directional = true;
                                canBuy = model319222.getCanBuy();
                                if (canBuy.equals("1")) {
                                    tv_minus.setVisibility(View.GONE);
                                    tv_add.setVisibility(View.GONE);
                                    // The locked state removes the field background and disables
                                    // editing, so the shown "认购数:" value can only change through a
                                    // reload.
                                    tv_num.setBackground(null);
                                    tv_num.setEnabled(false);
                                    tv_num.setText("认购数:" + model319222.getTradeNum());
                                    if (!TextUtils.isEmpty(model319222.getTradeNum())) {
                                        buyNum = Integer.valueOf(model319222.getTradeNum());
                                    }
                                } else {
                                    tv_minus.setVisibility(View.VISIBLE);
                                    tv_add.setVisibility(View.VISIBLE);
                                    tv_num.setBackground(getResources().getDrawable(R.drawable.frame_grey));
                                    tv_num.setEnabled(true);
                                    tv_num.setText("0");
                                    buyNum = 0;
                                }

                                // Only directional items are checked through get319228.
                                get319228();
                            } else {
                                // Non-directional items get the plus and minus buttons and a zero
                                // quantity; buyNum is not reset here, but submit re-reads it from
                                // the field.
                                directional = false;
                                tv_minus.setVisibility(View.VISIBLE);
                                tv_add.setVisibility(View.VISIBLE);
                                tv_num.setText("0");

                            }

                        }
                        // get313002 needs model319222's trade account, so it starts only after a
                        // non-empty list has been parsed.
                        get313002();
                    }
                }

            }

            @Override
            public void onFail(Exception e) {
                // 网络访问失败回调


            }
        }));
    }

    /**
     * 校验定向拍品是否能购买
     */
    private void get319228() {
        // Checks whether a directional item can be bought; a response whose is_success is "false"
        // shows its error_info as a toast, and the parsed model stays in model319228 for
        // showLastDialog.
        Api319228 api319228 = new Api319228();
        api319228.setActivity_id(activity_id);
        GetRequest post = EasyHttp.get(this).api(api319228);

        post.request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {

                // 网络访问成功回调
                Log.d("1111", "get319228 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                String s = gson.toJson(result);
                model319228 = gson.fromJson(s, Model319228.class);
                if (model319228.getIs_success().equals("false")) {
                    ToastUtils.s(AgreementDetailActivity.this, model319228.getError_info());
                }

            }

            @Override
            public void onFail(Exception e) {
                // 网络访问失败回调


            }
        }));
    }

    private void get313002() {
        // Asks for paid accounts linked to the trade account and stock code, with status "1".
        Api313002 api313002 = new Api313002();
        api313002.setStock_account(model319222.getTradeAccount());
        api313002.setStock_code(model319221.getStockCode());
        api313002.setStatus("1");
        GetRequest post = EasyHttp.get(this).api(api313002);

        post.request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {

                // 网络访问成功回调
                Log.e("1111", "get313002 onSucceed:" + result.toString());

                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                // A successful response with data rebuilds payTypeData; the error codes -1002,
                // -1001 and -2 instead open the re-login dialog.
                if (baseModel != null && baseModel.getIs_success().equals("true")) {
                    //body成功,继续
                    if (baseModel.getData() != null) {
                        List<Model313002> model313002s = gson.fromJson(baseModel.getData(), new TypeToken<List<Model313002>>() {
                        }.getType());
                        if (model313002s != null && model313002s.size() > 0) {
                            // The list is cleared and the balance entry re-added so index 0 stays
                            // balance; two returned accounts give three entries, and payCheck 2
                            // then means the second account.
                            payTypeData.clear();
                            payTypeData.add("余额支付");
                            for (int i = 0; i < model313002s.size(); i++) {
                                model313002 = model313002s.get(i);
                                payTypeData.add(model313002.getPaid_account());

                            }
                        }

                    }
                } else if (baseModel.getError_no().equals("-1002") ||
                        baseModel.getError_no().equals("-1001") ||
                        baseModel.getError_no().equals("-2")) {


                    // Confirming the dialog opens the login route and clears loginModel on this
                    // screen.
                    successDialog = new SuccessDialog(AgreementDetailActivity.this, false, "登录失效，请重新登录", () -> {
                        successDialog.dismiss();
                        ARouter.getInstance().build("/module_Login/login").navigation();
                        loginModel = null;
                    });
                    successDialog.show();


                }


            }

            @Override
            public void onFail(Exception e) {
                // 网络访问失败回调


            }
        }));
    }

    /**
     * Fetches the "activityBuy" protocol; its id is carried through the dialogs as the contract id
     * for get319223.
     */
    private void get331104() {
        Api331104 api331104 = new Api331104();
        api331104.setProtocolCode("activityBuy");
        GetRequest post = EasyHttp.get(this).api(api331104);

        post.request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {

                // 网络访问成功回调
                Log.d("1111", "get331104 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                Model331104 model331104 = gson.fromJson(gson.toJson(result), Model331104.class);
                if (model331104 != null) {
                    showWarnDialog(model331104.getId(), model331104.getContent());
                }


            }

            @Override
            public void onFail(Exception e) {
                // 网络访问失败回调


            }
        }));
    }

    /**
     * Shown when a directional item has not been bought; confirming resets both buyNum and the
     * field to 0.
     */
    private void showHotDialog() {
        CustomDialog.show(this, R.layout.dialog_hot, new CustomDialog.OnBindView() {
            @Override

            public void onBind(CustomDialog dialog, View rootView) {

                TextView ok = rootView.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        buyNum = 0;

                        tv_num.setText("0");
                    }
                });

            }
        });
    }

    /**
     * First confirmation step: shows model319221's buy-notice HTML, and OK moves on to
     * showLastDialog with the same id, while the other button just closes the dialog.
     */
    private void showWarnDialog(String id, String content) {


        CustomDialog.show(this, R.layout.dialog_warn22, new CustomDialog.OnBindView() {
            @Override

            public void onBind(CustomDialog dialog, View rootView) {
                WebView textView = rootView.findViewById(R.id.webView);

                textView.loadDataWithBaseURL(null, model319221.getBuyKnow(), "text/html", "utf-8", null);

                TextView ok = rootView.findViewById(R.id.ok);
                // Both buttons are null-checked, so a layout without one of them still binds the
                // other.
                if (ok != null) {
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();

                            showLastDialog(id);

                        }
                    });
                }
                TextView unok = rootView.findViewById(R.id.unok);
                if (unok != null) {
                    unok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                        }
                    });
                }
            }
        });


    }

    /**
     * Final confirmation: shows quantity, unit price, amount and fee, requires the agreement box
     * and, for orders, a payment password.
     */
    private void showLastDialog(String id) {

        CustomDialog.show(this, R.layout.dialog_last, new CustomDialog.OnBindView() {
            @Override

            public void onBind(CustomDialog dialog, View rootView) {


                TextView title = rootView.findViewById(R.id.tv2);
                // The code comes from the Model619910 that get619910 attached to model319221; it
                // is blank if that request has not filled it yet.
                title.setText(model319221.getModel619910() != null ? model319221.getModel619910().getOtc_code() : "");
                TextView name = rootView.findViewById(R.id.tv4);
                TextView price = rootView.findViewById(R.id.tv6);
                TextView rate = rootView.findViewById(R.id.tv8);
                TextView scale = rootView.findViewById(R.id.tv10);
                EditText editPwd = rootView.findViewById(R.id.editPwd);

                // Directional items with canBuy "1" take their figures from model319228; if
                // model319228 is still null the four value fields keep the layout's text.
                if (directional) {
                    if (model319228 != null) {
                        if ("1".equals(canBuy)) {
                            name.setText(model319228.getDir_buy_amount());

                            price.setText(FormatTosepara.formatTosepara(Long.valueOf(model319228.getAvg_price()).longValue()));//价格
                            // Amount is the subscribed quantity times the average price, both
                            // taken as they come from model319228; quantity 3 at 1500 shows 4500.
                            rate.setText(FormatTosepara.formatTosepara(Integer.valueOf(model319228.getDir_buy_amount()) * Long.valueOf(model319228.getAvg_price())));//金额
                            scale.setText(FormatTosepara.formatTosepara(new Double(model319228.getFee()).longValue()));
                        } else {
                            name.setText(buyNum + "");
                            // The share price is multiplied by 100 before formatting, so "12.50"
                            // shows as 1250, and a quantity of 4 gives an amount of 5000.
                            double p = Double.parseDouble(model319221.getSharePrice()) * 100;
                            price.setText(FormatTosepara.formatTosepara(new Double(p).longValue()));//价格
                            double price2 = buyNum * p;
                            rate.setText(FormatTosepara.formatTosepara(new Double(price2).longValue()));//金额
                            // Empty rate and minimum fee are set to "0.00" on the model itself, so
                            // later dialogs see those values too.
                            if (TextUtils.isEmpty(model319221.getRate())) {
                                model319221.setRate("0.00");
                            }
                            if (TextUtils.isEmpty(model319221.getMinFee())) {
                                model319221.setMinFee("0.00");
                            }
                            // The fee is amount times rate, raised to the minimum fee: 5000 at
                            // rate 0.003 gives 15, and with a minimum of 20 the dialog shows 20.
                            double ratee = price2 * Double.valueOf(model319221.getRate());
                            double minFee = Double.valueOf(model319221.getMinFee());
                            if (ratee < minFee) {
                                scale.setText(FormatTosepara.formatTosepara(new Double(minFee).longValue()));
                            } else {
                                scale.setText(FormatTosepara.formatTosepara(new Double(ratee).longValue()));
                            }
                        }
                    }


                } else {
                    // Non-directional items use the same price, amount and fee calculation as the
                    // directional case that is not yet bought.
                    name.setText(buyNum + "");
                    double p = Double.parseDouble(model319221.getSharePrice()) * 100;
                    price.setText(FormatTosepara.formatTosepara(new Double(p).longValue()));//价格
                    double price2 = buyNum * p;
                    rate.setText(FormatTosepara.formatTosepara(new Double(price2).longValue()));//金额
                    if (TextUtils.isEmpty(model319221.getRate())) {
                        model319221.setRate("0.00");
                    }
                    if (TextUtils.isEmpty(model319221.getMinFee())) {
                        model319221.setMinFee("0.00");
                    }
                    double ratee = price2 * Double.valueOf(model319221.getRate());
                    double minFee = Double.valueOf(model319221.getMinFee());
                    if (ratee < minFee) {
                        scale.setText(FormatTosepara.formatTosepara(new Double(minFee).longValue()));
                    } else {
                        scale.setText(FormatTosepara.formatTosepara(new Double(ratee).longValue()));
                    }
                }


                TextView tv2 = rootView.findViewById(R.id.tv11);

                // The span offsets depend on this exact text: 6 to 13, 14 to 21 and 22 to the end
                // cover the three bracketed titles, so any change to the wording must move them
                // too.
                SpannableStringBuilder style = new SpannableStringBuilder("我知悉并同意《转委拍须知》、《再保管须知》及《委拍/举牌须知》");

                // The three spans open AgreenActivity with AgreenId "tradeAgain", "storageOrder"
                // and "entrust", in that order.
                style.setSpan(new TextAgreementClick1(), 6, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new TextAgreementClick2(), 14, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                style.setSpan(new TextAgreementClick3(), 22, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                // LinkMovementMethod is needed for the spans to receive taps, and the transparent
                // highlight hides the pressed-state background.
                tv2.setMovementMethod(LinkMovementMethod.getInstance());
                tv2.setHighlightColor(getResources().getColor(R.color.transparent));
                tv2.setText(style);

                CheckBox cb = rootView.findViewById(R.id.cb);

                TextView ok = rootView.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing proceeds until the agreement box is ticked.
                        if (!cb.isChecked()) {
                            ToastUtils.s(AgreementDetailActivity.this, "请知悉并同意《转委拍须知》、《再保管须知》及《委拍/举牌须知》");
                            return;
                        }
                        // A directional item not yet bought opens showHotDialog and leaves this
                        // dialog open; an empty password shows a toast and also keeps the dialog
                        // open.
                        if (directional) {
                            //定向拍品,看是否购买
                            if (model319222.getCanBuy().equals("0")) {
                                //未购买
                                showHotDialog();
                            } else {
                                if (!TextUtils.isEmpty(editPwd.getText().toString())) {
                                    dialog.doDismiss();
                                    // The dialog closes before the request starts; the password is
                                    // passed through DesUtils.encrypt before it is sent.
                                    get319223(id, DesUtils.encrypt(editPwd.getText().toString()));
                                } else {
                                    ToastUtils.s(AgreementDetailActivity.this, "请输入支付密码");

                                }

                            }
                        } else {
                            if (!TextUtils.isEmpty(editPwd.getText().toString())) {
                                dialog.doDismiss();

                                get319223(id, DesUtils.encrypt(editPwd.getText().toString()));
                            } else {
                                ToastUtils.s(AgreementDetailActivity.this, "请输入支付密码");

                            }

                        }
                    }
                });
                TextView cancel = rootView.findViewById(R.id.cancel);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        });


    }

    /**
     * Looks up address entries for the stock code; the first one's address name replaces whatever
     * tv_address_value shows, and that entry supplies the address code for get319223.
     */
    private void get319224() {
        Api319224 api319224 = new Api319224();
        api319224.setStockCode(model319221.getStockCode());
        GetRequest post = EasyHttp.get(this)
                .api(api319224);

        post.request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {

                // 网络访问成功回调
                Log.d("1111", "get319224 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (baseModel != null) {
                    String data = baseModel.getData();
                    mModel319224s = gson.fromJson(data, new TypeToken<List<Model319224>>() {
                    }.getType());
                    if (mModel319224s != null && mModel319224s.size() > 0) {
                        mModel319224 = mModel319224s.get(0);
                        tv_address_value.setText(mModel319224.getAddressName());
                    }
                }


            }

            @Override
            public void onFail(Exception e) {
                // 网络访问失败回调


            }
        }));
    }

    /**
     * Places the order: contract id from get331104, encrypted password, trade number from buyNum,
     * address code from mModel319224 and trade account from model319222.
     */
    private void get319223(String contract_id, String pwdd) {
        Api319223 api319223 = new Api319223();
        api319223.setContract_id(contract_id);
        api319223.setactivity_password(pwdd);
        // The paid account is set only when a non-balance entry is chosen, using the label text at
        // that index.
        if (payCheck != 0) {
            api319223.setPaid_account(payTypeData.get(payCheck));
        }

        api319223.setTrade_num(buyNum + "");

        Log.d("1111", "get319223 buyNum:" + buyNum);
        api319223.setActivity_id(model319221.getActivityId());
        // Both models come from separate earlier requests; if either has not arrived, the order is
        // not sent.
        if (mModel319224 == null || model319222 == null) {
            ToastUtils.s(this, "未获取到地址信息，请稍后重试");
            return;
        }
        api319223.setAddress_code(mModel319224.getAddressCode());
        api319223.setTrade_account(model319222.getTradeAccount());
        GetRequest post = EasyHttp.get(this)
                .api(api319223);

        post.request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {

                // 网络访问成功回调
                Log.d("1111", "get319223 onSucceed:" + result.toString());
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                Model319223 model319223 = gson.fromJson(gson.toJson(result), Model319223.class);
                // Error codes -1002, -1001 and -2 show the server's error text in a dialog that
                // opens the login route; the result checks below still run afterwards.
                if ("-1002".equals(model319223.getErrorCode()) || "-1001".equals(model319223.getErrorCode()) || "-2".equals(model319223.getErrorCode())) {
                    //重新登录

                    successDialog = new SuccessDialog(AgreementDetailActivity.this, false, model319223.getErrorInfo(), () -> {
                        successDialog.dismiss();
                        ARouter.getInstance().build("/module_Login/login").navigation();
                    });
                    successDialog.show();


                }
                if (model319223 != null) {
                    // An is_success of "false" shows the error info; otherwise only error code "0"
                    // counts as success, and any other code is shown as a toast.
                    if (model319223.getIsSuccess().equals("false")) {
                        //失败
                        ToastUtils.s(AgreementDetailActivity.this, model319223.getErrorInfo());

                    } else {
                        if (model319223.getErrorCode().equals("0")) {

                            ToastUtils.s(AgreementDetailActivity.this, "操作成功");

                            // Success reloads the whole screen through get319221, which refreshes
                            // stock and restarts the countdown, and then the quantity is reset to
                            // 0.
                            get319221();
                            buyNum = 0;
                            tv_num.setText("0");

                        } else {
                            ToastUtils.s(AgreementDetailActivity.this, model319223.getErrorInfo());

                        }

                    }
                }


            }

            @Override
            public void onFail(Exception e) {
                // 网络访问失败回调
                ToastUtils.s(AgreementDetailActivity.this, "操作失败，请稍后重试");


            }
        }));
    }

    /**
     * Fetches data for the stock code and attaches the first result to model319221 for
     * showLastDialog; its comma-separated image addresses become the image list, so "a.jpg,b.jpg"
     * gives two rows.
     */
    public void get619910(final String otc_code) {

        GetRequest post = EasyHttp.get(this)
                .api(new Api619910().setOtcCode(otc_code));
        post.request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                // 网络访问成功回调


                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                if (baseModel.getData() != null) {
                    List<Model619910> m619910s = gson.fromJson(baseModel.getData(), new TypeToken<List<Model619910>>() {
                    }.getType());
                    if (m619910s != null && m619910s.size() > 0) {
                        model319221.setModel619910(m619910s.get(0));

                        Model619910 m619910 = m619910s.get(0);
                        // The list is cleared before parsing, so a result with no image address
                        // empties the gallery.
                        datas_.clear();
                        if (m619910 != null && !TextUtils.isEmpty(m619910.getStock_image_address())) {

                            String str = m619910.getStock_image_address();
                            String[] arr = str.split(",");
                            if (arr != null && arr.length > 0) {
                                for (int i = 0; i < arr.length; i++) {
                                    datas_.add(arr[i]);
                                }
                            }

                        }
                        mAdapter_.notifyDataSetChanged();


                    }


                }


            }

            @Override
            public void onFail(Exception e) {
                // 网络访问失败回调

            }
        }));
    }

    /**
     * Sets up a vertical image list with nested scrolling off, so it scrolls with the surrounding
     * page, and uses a transparent divider of size 10 between rows.
     */
    private void initProductImages() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_images.setLayoutManager(layoutManager);

        mAdapter_ = new CommonAdapter<>(datas_, new CommonAdapter.OnBindDataListener<String>() {
            @Override
            public void onBindViewHolder(String model, CommonViewHolder viewHolder, final int type, final int position) {
                //设置数据
                ImageView iv = viewHolder.getView(R.id.iv_pic);
                GlideUtil.getInstance().loadImage(iv, model, R.mipmap.ic_img_def, R.mipmap.ic_img_def);


            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.item_image;
            }
        });

        rv_images.setAdapter(mAdapter_);
        mAdapter_.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //列表item的事件监听

            }
        });
        rv_images.setNestedScrollingEnabled(false);
        LinearDividerItemDecoration linearDividerItemDecoration = new LinearDividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        linearDividerItemDecoration.setDrawable(getResources().getColor(R.color.transparent), 10);
        rv_images.addItemDecoration(linearDividerItemDecoration);

    }


    /**
     * Puts the trimmed text on the clipboard and confirms with a toast; copy_ makes sure the text
     * is not empty before calling this.
     */
    void copy(String mText) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(mText.trim());
        ToastUtils.s(this, "已复制");

    }

    /**
     * Link span for the third agreement title: drawn in the screen's blue with no underline, and a
     * tap opens AgreenActivity with AgreenId "entrust".
     */
    private class TextAgreementClick3 extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#1777FF")); // 设置颜色
            ds.setUnderlineText(false); // 不显示下划线
        }

        @Override
        public void onClick(View v) {
            //单击的方法
            Intent intent = new Intent();
            Bundle bundle_ = new Bundle();
            bundle_.putString("AgreenId", "entrust");
            intent.putExtras(bundle_);
            intent.setClass(AgreementDetailActivity.this, AgreenActivity.class);
            AgreementDetailActivity.this.startActivity(intent);

        }
    }


    /**
     * Link span for the second agreement title; a tap opens AgreenActivity with AgreenId
     * "storageOrder".
     */
    private class TextAgreementClick2 extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#1777FF")); // 设置颜色
            ds.setUnderlineText(false); // 不显示下划线
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent();
            Bundle bundle_ = new Bundle();
            bundle_.putString("AgreenId", "storageOrder");
            intent.putExtras(bundle_);
            intent.setClass(AgreementDetailActivity.this, AgreenActivity.class);
            AgreementDetailActivity.this.startActivity(intent);
        }
    }


    /**
     * Link span for the first agreement title; a tap opens AgreenActivity with AgreenId
     * "tradeAgain".
     */
    private class TextAgreementClick1 extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#1777FF")); // 设置颜色
            ds.setUnderlineText(false); // 不显示下划线
        }

        @Override
        public void onClick(View v) {


            Intent intent = new Intent();
            Bundle bundle_ = new Bundle();
            bundle_.putString("AgreenId", "tradeAgain");
            intent.putExtras(bundle_);
            intent.setClass(AgreementDetailActivity.this, AgreenActivity.class);
            AgreementDetailActivity.this.startActivity(intent);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so it stops posting UPDATE messages once the screen is gone.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
    }


}
