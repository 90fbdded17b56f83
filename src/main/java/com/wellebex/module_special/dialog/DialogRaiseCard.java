/*
 * Bottom-sheet order dialog that lets a logged-in user enter a price and a quantity for the item
 * whose code and details arrive in its arguments, then posts the order. While a loading dialog
 * covers it, getSearch makes three blocking requests on an IO thread and stores the reward ratio,
 * the available balance and the commission figures in fields. Back on the main thread it fills the
 * views, derives the unit price and the largest affordable quantity, and reveals the content. The
 * price field, quantity field, seek bar and step buttons all read or change the shared mCount cap
 * and keep each other in step. Submitting needs the first checkbox, whose protocol request enables
 * the commit button, then a confirmation dialog before the order request is sent and onSubmit is
 * told.
 */
package com.wellebex.module_special.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.activity.AgreenActivity;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310849;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_special.model.Model619000;
import com.wellebex.module_special.model.Model619003;
import com.wellebex.module_special.model.Model619014;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310849;
import com.wellebex.module_special.request.Api331104;
import com.wellebex.module_special.request.Api619000;
import com.wellebex.module_special.request.Api619003;
import com.wellebex.module_special.request.Api619014;
import com.wellebex.module_special.utils.MoneyValueFilter;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.model.ResponseClass;
import com.sollavel.lexueka.network.request.GetRequest;
import com.sollavel.lexueka.network.request.PostRequest;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DialogRaiseCard extends DialogFragment implements View.OnTouchListener, View.OnClickListener {
    private EditText ed_price,ed_count;
    private TextView tvSvb,tvAdd,tvSvbCount,tvAddCount,tvCount;
    private Window mWindow;
    /**
     * Replaced in getUserSp by the saved user, or by null when nothing is saved; its fund account
     * and password feed the balance, fee and order requests.
     */
    private LoginModel mLoginModel=new LoginModel();
    private String code="";
    /**
     * First entry of the ratio reply; its otc_percent is read on every seek bar change, and this
     * empty default makes that ratio count as zero until the reply is parsed.
     */
    private Model619000 mModel619000=new Model619000();
    private ImageView imgExit;
    private TextView  tvNo,tvName,tvSock,tvPrice,tvAgreen01,tvAgreen02,tvAgreen03;
    private ImageView img_header;
    private CheckBox radio_01,radio_02;
    /**
     * Either "Y" or "N", mirrored from radio_02 and sent as the anonymous flag of the order.
     */
    private String mRadio_02="N";
    private Button btn_commit;
    /**
     * Protocol id from getApi331104; the commit button is only enabled after a reply sets it.
     */
    private String mNoticeId="";
    private SuccessDialog successDialog;
    private onSubmit onSubmit;
    /**
     * Largest quantity the balance buys at the current price, rewritten by every getCount call; it
     * caps the quantity filter, the seek bar and the plus button.
     */
    private BigDecimal mCount=new BigDecimal(0);
    private BubbleSeekBar bubbleSeekBar;
    /**
     * The otc_percent value as a decimal, set by getCoefficient when the ratio reply carries one.
     */
    private BigDecimal mCoefficient=new BigDecimal(0);
    private Model310981 mModel31981;
    /**
     * Unit price from match_price divided by 100; used for the cap when the price field holds only
     * "0" or a zero value.
     */
    private BigDecimal mPrice=new BigDecimal(0);
    /**
     * Available balance from the balance reply; zero or less makes getCount give 0 without
     * dividing.
     */
    private BigDecimal mPriceAll=new BigDecimal(0);
    /**
     * Commission rate from the fee reply, passed to the confirmation dialog as text.
     */
    private BigDecimal mPriceRate=new BigDecimal(0);
    /**
     * Minimum fee from the fee reply, passed to the confirmation dialog next to the rate.
     */
    private BigDecimal mPriceSmall=new BigDecimal(0);
    /**
     * Loading dialog shown from onCreateView until the data load ends in success or failure.
     */
    private LoadingFragmentDialog dialog;
    private View mView;
    /**
     * Formats with at least one integer digit and exactly two decimals, so 12.5 is shown as
     * "12.50".
     */
    private DecimalFormat df=new DecimalFormat("#0.00");

    /**
     * The system recreates the dialog through this constructor; onCreate reads the values back
     * from the arguments.
     */
    public DialogRaiseCard() {
    }

    /**
     * Puts the code and item details into the arguments bundle instead of fields, so onCreate can
     * read them back after the system recreates the fragment through the no-argument constructor.
     */
    public DialogRaiseCard(String code, Model310981 mModel31981) {
        Bundle args=new Bundle();
        args.putString("code",code);
        args.putParcelable("model",mModel31981);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code=getArguments().getString("code");
        mModel31981=getArguments().getParcelable("model");
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is dropped and the inflated root hidden; the loading dialog runs as a
        // child fragment until the success handler in getSearch dismisses it and shows the root.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(R.layout.dialog_raise, container);
        dialog = new LoadingFragmentDialog("加载中...");
        dialog.show(getChildFragmentManager(), "aaaaa");
        mView.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: getUserSp must run before getSearch because the background requests read
        // the fund account from mLoginModel, and initView must bind the widgets before the result
        // arrives. The listeners below are attached after getSearch starts, but its result is
        // posted to the main thread and so is handled after this method returns.
        initSoftInputListener();
        getUserSp();
        initView();
        getSearch(code);

        ed_price.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ed_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the price recomputes mCount and the "可拍数量" label; emptying the
                // field leaves both as they were.
                if (s.length() > 0) {
                    // A bare "0" or "0." would give a zero divisor, so the loaded unit price is
                    // used for the cap instead.
                    if (s.toString().equals("0.") || s.toString().equals("0")) {
                        getCount(mPrice);
                        tvCount.setText("可拍数量："+String.valueOf(mCount));
                    } else {
                        // Digits past the second decimal are cut, not rounded: "12.509" becomes
                        // 12.50, and with a balance of 100.00 getCount then gives 8.
                        BigDecimal count = new BigDecimal(s.toString()).setScale(2, BigDecimal.ROUND_DOWN);
                        // a zero price such as "0.0" or "0.00" would divide by zero
                        getCount(count.signum() == 0 ? mPrice : count);
                        tvCount.setText("可拍数量："+String.valueOf(mCount));
                    }
                }
            }
        });

        ed_count.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                Log.e("des",""+dest.toString().length());
                // Rebuilds the text the field would hold after this edit; the check only runs when
                // the field already has text, so the first digit typed into an empty field is not
                // compared.
                if (!dest.toString().equals("")){
                    String text = (dest.subSequence(0, dstart).toString() + src.subSequence(start, end) + dest.subSequence(dend, dest.length())).trim();
                    // Above the cap the field is overwritten with the cap and the cursor moved to
                    // its end: with mCount 12, typing "5" after "1" gives "15", which becomes
                    // "12". Returning null tells the framework to keep the typed characters as
                    // given.
                    if (!text.isEmpty() && Long.parseLong(text) > Long.parseLong("" + String.valueOf(mCount))) {
                        ed_count.setText("" + String.valueOf(mCount));
                        ed_count.requestFocus();
                        ed_count.setSelection((""+String.valueOf(mCount)).length());
                        return null;


                    }
                }
                return null;
            }
        }});

        ed_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                    // Mirrors the typed quantity on the seek bar, clamped to mCount: with mCount
                    // 8, a value of 20 puts the thumb at 8. An empty field puts the thumb at 0.
                    if (!TextUtils.isEmpty(s.toString())) {

                        if (Long.parseLong(s.toString())>=mCount.longValue()){
                            bubbleSeekBar.setProgress(mCount.intValue());
                        }else {
                            bubbleSeekBar.setProgress(Integer.parseInt(s.toString()));
                        }
                    } else {
                        bubbleSeekBar.setProgress(0);
                    }
            }
        });

        // The bar starts at 0 with a maximum of 0, so it cannot move until the success handler in
        // getSearch sets the maximum to mCount.
        bubbleSeekBar.setProgress(0);
        bubbleSeekBar.getConfigBuilder().max(0).build();
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Shows the reward points for the chosen quantity as otc_percent times price times
                // quantity, rounded half-up to two places: ratio 0.1, price 12.50 and quantity 4
                // give 5.00. A missing or empty ratio, or an empty price field, gives 0.00.
                BigDecimal c=new BigDecimal(progress);
                BigDecimal a;
                if (mModel619000.getOtc_percent()==null||mModel619000.getOtc_percent().equals("")){
                    a=new BigDecimal(0);
                }else {
                    a=new BigDecimal(mModel619000.getOtc_percent());
                }

                if (!TextUtils.isEmpty(ed_price.getText().toString())){
                    BigDecimal b=new BigDecimal(ed_price.getText().toString());
                    BigDecimal bb=a.multiply(b).multiply(c).setScale(2, BigDecimal.ROUND_HALF_UP);

                    tvSock.setText("版通积分："+bb);
                }else {
                    BigDecimal bb=a.multiply(new BigDecimal("0")).multiply(c).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvSock.setText("版通积分："+bb);
                }


            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // On release the thumb value is written into the quantity field, whose watcher
                // then moves the bar to that same value.
                Log.e("BubbleSeekBar",""+progress);
                ed_count.setText(progress+"");
            }

        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window background transparent, pins the window to the bottom with the
        // BottomDialog animation and stretches it to the full screen width.
        mWindow = getDialog().getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams attr = mWindow.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        attr.width = getResources().getDisplayMetrics().widthPixels;
        mWindow.setAttributes(attr);

    }
    /**
     * Callback for the host; the order flow calls onSubmit(true) once the result dialog is closed,
     * whether the order was accepted or rejected.
     */
    public interface onSubmit{
        void onSubmit(boolean isSubmit);
    }
    public void setOnSubmit(onSubmit onSubmit){
        this.onSubmit=onSubmit;
    }
    /**
     * Returning false leaves every touch unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * dialog_fragment 根部局添加点击事件收起键盘：
     * 如果dialog有层级关系dialog外评论hide键盘，dialog内弹出键盘
     * 每使用一次则被调用，输入法才能收起
     */
    private void initSoftInputListener() {
        // Any touch-down on the dialog's decor view hides the keyboard when a focused view with a
        // window token exists; returning false does not consume the touch, so the views still get
        // it.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                        mInputMethodManager.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 获取搜索信息
     */
    public void getSearch(String code) {
        // The three requests run one after another through execute, each blocking the IO thread
        // until its reply; a null reply skips its parser and leaves that field at its default.
        Observable.create(new ObservableOnSubscribe<Model310981>() {
            @Override
            public void subscribe(ObservableEmitter<Model310981> emitter) throws Exception {
                List<Model310981> list = new ArrayList<>();
                //积分详情
                Api619000 api = new Api619000();
                // Ratio details for this item code, parsed by getCoefficient.
                Object object = EasyHttp.get(DialogRaiseCard.this).api(api.setOtcCode(code)).execute(new ResponseClass<Object>() {
                });
                //账户余额
                Api619014 api619014 = new Api619014();
                // Balance of the user's fund account, parsed by getPiceAll.
                Object object619014 = EasyHttp.get(DialogRaiseCard.this).api(api619014.setFundAccount(mLoginModel.getFund_account())).execute(new ResponseClass<Object>() {
                });

                //获取手续费
                Api310849 api310849 = new Api310849();
                // Buy-side fee terms for this account and code, parsed by getServiceCharge.
                Object object3 = EasyHttp.get(DialogRaiseCard.this).api(api310849.setAccount(mLoginModel.getFund_account()).setStockCode(code).setBuy("true")).execute(new ResponseClass<Object>() {
                });

                if (object != null) {
                    getCoefficient(object);
                }
                if (object619014 != null) {
                    getPiceAll(object619014);
                }
                if (object3 != null) {
                    getServiceCharge(object3);
                }
                // The value emitted is the model from the arguments; the requests only update
                // fields that the success handler and the listeners read.
                emitter.onNext(mModel31981);
                emitter.onComplete();

            }

        }).retryUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() throws Exception {
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Model310981>() {
                    @Override
                    public void accept(Model310981 model) throws Exception {
                        // A reply can arrive after the dialog is removed; isAdded stops both
                        // handlers from touching its views then.
                        if (!isAdded()) {
                            return;
                        }
                        mModel31981 = model;
                        if (mModel31981.getModel619910()!=null){
                            GlideUtil.getInstance().loadImage(img_header, mModel31981.getModel619910().getList_image(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                        }else {
                            GlideUtil.getInstance().loadImage(img_header,"", R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                        }

                        tvNo.setText(mModel31981.getStock_code());
                        tvName.setText(mModel31981.getStock_name());
                        // match_price is divided by 100 to two places, half-up: 1250 becomes 12.50
                        // and is shown as "12.50". That setText also fires the price watcher.
                        BigDecimal b=BigDecimal.valueOf(mModel31981.getMatch_price());
                        mPrice=b.divide(new BigDecimal(100),2, BigDecimal.ROUND_HALF_UP);
                        ed_price.setText(df.format(mPrice));
                        // With a balance of 100.00 and price 12.50 the cap is 8, and the seek bar
                        // maximum is set to it with the thumb at 0.
                        mCount=getCount(mPrice);
                        tvCount.setText("可拍数量："+String.valueOf(mCount));
                        bubbleSeekBar.setProgress(0);
                        bubbleSeekBar.getConfigBuilder().max(mCount.intValue()).build();
                        // Eleven fixed labels from 0% to 100% replace the section texts, whatever
                        // section count the bar reports.
                        bubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
                            @NonNull
                            @Override
                            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                                array.clear();
                                array.put(0, "0%");
                                array.put(1, "10%");
                                array.put(2, "20%");
                                array.put(3, "30%");
                                array.put(4, "40%");
                                array.put(5, "50%");
                                array.put(6, "60%");
                                array.put(7, "70%");
                                array.put(8, "80%");
                                array.put(9, "90%");
                                array.put(10, "100%");


                                return array;
                            }
                        });
                        // The content only becomes visible here, once all fields the listeners
                        // read have been filled.
                        dialog.dismiss();
                        mView.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isAdded()) {
                            return;
                        }
                        // On failure the loading dialog and the whole order dialog are closed
                        // after a toast.
                        dialog.dismiss();
                        ToastUtils.s(getActivity(), "网络异常稍后重试");
                        dismiss();
                    }
                });
    }

    /**
     * 获取登录信息
     */
    private void getUserSp() {
        // Reads the saved user JSON stored under "USER"; with nothing saved mLoginModel becomes
        // null.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String data = (String) SPUtil.get(getActivity(), "USER", "");
        if (!TextUtils.isEmpty(data)) {
            mLoginModel = gson.fromJson(data, LoginModel.class);
        } else {
            mLoginModel = null;
        }

    }


    /**
     * Binds the widgets from mView, so it needs onCreateView to have run first, and routes all
     * taps to onClick; commit starts disabled.
     */
    public void initView() {
        imgExit=mView.findViewById(R.id.imgExit);
        img_header = mView.findViewById(R.id.img_header);
        tvNo = mView.findViewById(R.id.tvNo);
        tvName = mView.findViewById(R.id.tvName);
        tvSock = mView.findViewById(R.id.tvSock);
        tvPrice = mView.findViewById(R.id.tvPrice);
        tvSvb = mView.findViewById(R.id.tvSvb);
        ed_price = mView.findViewById(R.id.ed_price);
        tvAdd = mView.findViewById(R.id.tvAdd);
        tvCount = mView.findViewById(R.id.tvCount);
        tvSvbCount = mView.findViewById(R.id.tvSvbCount);
        ed_count = mView.findViewById(R.id.ed_count);
        tvAddCount = mView.findViewById(R.id.tvAddCount);
        bubbleSeekBar = mView.findViewById(R.id.bubbleSeekBar);
        tvAgreen01 = mView.findViewById(R.id.tvAgreen01);
        tvAgreen02 = mView.findViewById(R.id.tvAgreen02);
        tvAgreen03 = mView.findViewById(R.id.tvAgreen03);
        radio_01 = mView.findViewById(R.id.radio_01);
        radio_02 = mView.findViewById(R.id.radio_02);
        btn_commit = mView.findViewById(R.id.btn_commit);

        tvSvb.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvSvbCount.setOnClickListener(this);
        tvAddCount.setOnClickListener(this);
        tvAgreen01.setOnClickListener(this);
        tvAgreen02.setOnClickListener(this);
        tvAgreen03.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        imgExit.setOnClickListener(this);
        btn_commit.setEnabled(false);

        // Checking the agreement box requests the protocol id, and only a successful reply enables
        // commit; unchecking disables commit again, and each new check makes a new request.
        radio_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    getApi331104();
                }else {
                    btn_commit.setEnabled(false);
                }
            }
        });

        // Keeps the anonymous flag sent with the order in step with the second checkbox.
        radio_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mRadio_02="Y";
                }else {
                    mRadio_02="N";
                }
            }
        });

    }

    /**
     * Asks for the "entrust" protocol in zh_CN; a reply whose id is not null stores it in
     * mNoticeId and enables commit, while a failure only shows a toast.
     */
    public void getApi331104() {
        Api331104 mApi33104 = new Api331104();
        GetRequest getRequest = EasyHttp.get(this);
        getRequest.api(mApi33104.setLocale("zh_CN").setProtocolCode("entrust"));
        getRequest.request(new HttpCallback<>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                Model331104 model331104 = gson.fromJson(gson.toJson(result), Model331104.class);
                if (model331104.getId() != null) {
                    mNoticeId = model331104.getId();
                    btn_commit.setEnabled(true);
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.s(getActivity(), "网络异常稍后重试！");
            }
        }));
    }

    /**
     * Posts the order from the raw text of both fields, the anonymous flag, the protocol id, "1"
     * as otc_prop, the fund account as both accounts and the saved password.
     */
    public void getApi619003(){
        Api619003 mApi619003 = new Api619003();
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(mApi619003
                .setAnonymous(mRadio_02)
                .setEntrust_amount(ed_count.getText().toString())
                .setEntrust_pricet(ed_price.getText().toString())
                .setOtc_prop("1")
                .setOtcCode(code)
                .setFundAccount(mLoginModel.getFund_account())
                .setOtcAccount(mLoginModel.getFund_account())
                .setProtocol_id(mNoticeId)
                .setPassword(mLoginModel.getPwd()));
         postRequest.request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {

                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        Model619003 model619003 = gson.fromJson(gson.toJson(result), Model619003.class);

                        // A non-empty entrust number shows the "下单成功" dialog; otherwise the
                        // server's error_info is shown in the same kind of dialog. Closing either
                        // one dismisses this dialog and reports true to onSubmit.
                        if (model619003.getEntrust_no()!=null&&!model619003.getEntrust_no().equals("")){
                            successDialog = new SuccessDialog(getActivity(), true, "下单成功", () ->  {
                                //监听回调
                                successDialog.dismiss();
                                    dismiss();
                                    if (onSubmit!=null){
                                        onSubmit.onSubmit(true);
                                    }
                                });
                                successDialog.show();

                        }else {
                            successDialog = new SuccessDialog(getActivity(),  true,model619003.getError_info(), () -> {
                                //监听回调
                                successDialog.dismiss();
                                    dismiss();
                                    if (onSubmit!=null){
                                        onSubmit.onSubmit(true);
                                    }
                            });
                            Log.e("successDialog", "successDialog...");
                            successDialog.show();

                        }



                    }

                    @Override
                    public void onFail(Exception e) {
                        // A network failure only shows a toast; the order dialog stays open so the
                        // user can send again.
                        ToastUtils.s(getActivity(), "网络异常稍后重试");
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // The intent and bundle are only used by the agreement branches.
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        if (v.getId()==R.id.btn_commit){
            // An empty quantity and exactly "0" are rejected with toasts; otherwise a confirmation
            // dialog shows name, code, quantity, price, rate and minimum fee, and the order is
            // posted only from its callback, whatever flag that callback receives.
            if (TextUtils.isEmpty(ed_count.getText())){
                ToastUtils.s(getActivity(),"请输入数量");
            }else {
                if (ed_count.getText().toString().equals("0")){
                    ToastUtils.s(getActivity(),"数量不能为0");
                }else {
                    DialogSuccess mDialogSuccess = new DialogSuccess(getContext()
                            , tvName.getText().toString() ,tvNo.getText().toString() ,ed_count.getText().toString()
                            ,ed_price.getText().toString() ,""+mPriceRate, ""+mPriceSmall);
                    mDialogSuccess.setOnSubmit(new DialogSuccess.onSubmit() {
                        @Override
                        public void onSubmit(boolean success) {
                            getApi619003();
                        }
                    });

                    mDialogSuccess.show();
                }
            }

        }else if (v.getId()==R.id.tvAgreen01){
            // Each agreement link opens AgreenActivity with an "AgreenId" naming the document:
            // tradeAgain, storageOrder or entrust.
            bundle.putString("AgreenId","tradeAgain");
            intent.putExtras(bundle);
            intent.setClass(getActivity(), AgreenActivity.class);
           startActivity(intent);
        }else if (v.getId()==R.id.tvAgreen02){
            bundle.putString("AgreenId","storageOrder");
            intent.putExtras(bundle);
            intent.setClass(getActivity(), AgreenActivity.class);
            startActivity(intent);
        }else if (v.getId()==R.id.tvAgreen03){
            bundle.putString("AgreenId","entrust");
            intent.putExtras(bundle);
            intent.setClass(getActivity(), AgreenActivity.class);
            startActivity(intent);
        }else if (v.getId()==R.id.imgExit){
            dismiss();
        }else if (v.getId()==R.id.tvSvb){
           // Lowers the price by one cent: new BigDecimal(0.01) is built from a double and is not
           // exactly one cent, so df's two-place format brings the result back, turning 12.50 into
           // "12.49". A price of zero or less, or an empty field, becomes "0.01". Each branch
           // resets the quantity to "0", because the price watcher recomputes the cap from the new
           // price.
           String data=ed_price.getText().toString();
           if (!TextUtils.isEmpty(data)){
               BigDecimal d=new BigDecimal(data);
               if (d.doubleValue()>0){
                   d=d.subtract(new BigDecimal(0.01));
                   ed_price.setText(""+df.format(d));
                   ed_count.setText("0");
               }else {
                   ed_price.setText("0.01");
                   ed_count.setText("0");
               }

           }else {
               ed_price.setText("0.01");
               ed_count.setText("0");
           }

        }else if (v.getId()==R.id.tvAdd){

            // Raises the price by one cent with the same two-place formatting, so 12.50 becomes
            // "12.51"; an empty field becomes "0.01", and the quantity is reset to "0" as above.
            String data=ed_price.getText().toString();
            if (!TextUtils.isEmpty(data)){
                BigDecimal d=new BigDecimal(data);
                d=d.add(new BigDecimal(0.01));
                ed_price.setText(""+df.format(d));
                ed_count.setText("0");
            }else {
                ed_price.setText("0.01");
                ed_count.setText("0");
            }


        }else if (v.getId()==R.id.tvSvbCount){

            // Lowers the quantity by one and moves the bar, stopping at 0; an empty field becomes
            // 1.
            String data=ed_count.getText().toString();
            if (!TextUtils.isEmpty(data)){
                int d=Integer.parseInt(data);

                if (d>=1){
                    d=d-1;
                    ed_count.setText(""+d);
                    bubbleSeekBar.setProgress(d);
                }
            }else {
                int a=1;
                ed_count.setText(""+a);
                bubbleSeekBar.setProgress(a);
            }

        }else if (v.getId()==R.id.tvAddCount){
            // Raises the quantity by one up to mCount, and a value at or above the cap is set to
            // the cap: with mCount 8 a field showing 8 stays 8. An empty field becomes 1, or 0
            // when mCount is 0.
            String data=ed_count.getText().toString();

            if (!TextUtils.isEmpty(data)){
                int d=Integer.parseInt(data);
                if (d<mCount.intValue()){
                    d=d+1;
                    ed_count.setText(""+d);
                    bubbleSeekBar.setProgress(d);
                }else {
                    ed_count.setText(""+mCount);
                    bubbleSeekBar.setProgress(mCount.intValue());
                }

            }else {
                if (1<=mCount.intValue()){
                    ed_count.setText("1");
                    bubbleSeekBar.setProgress(1);
                }else {
                    ed_count.setText("0");
                    bubbleSeekBar.setProgress(0);
                }


            }

        }
    }

    /**
     * Turns the raw reply into BaseModel through a JSON round trip, parses its data as a list of
     * ratio entries and keeps only the first. Missing data or an empty list leave mModel619000 and
     * mCoefficient as they were, and an empty otc_percent leaves mCoefficient unchanged.
     */
    public void getCoefficient(Object reply){
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel base=gson.fromJson(gson.toJson(reply), BaseModel.class);
        if (base.getData()!=null){
             List<Model619000> ml= gson.fromJson(base.getData(), new TypeToken<List<Model619000>>() {}.getType());
             if (ml!=null&&!ml.isEmpty()){
                 mModel619000=ml.get(0);
                 if (mModel619000.getOtc_percent()!=null&&!mModel619000.getOtc_percent().equals("")){
                     mCoefficient=new BigDecimal(mModel619000.getOtc_percent());
                 }
             }
        }

    };
    /**
     * Parses the item list from the first reply and attaches the first entry of the second reply's
     * list to the first item; when the second reply has data both lists must be non-empty, since
     * get(0) is called on each.
     */
    public List<Model310981> getGoodInfor(Object reply,Object reply619910){
        List<Model310981> list=new ArrayList<>();
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel base=gson.fromJson(gson.toJson(reply), BaseModel.class);
        if (base.getData()!=null){
            list=gson.fromJson(base.getData(), new TypeToken<List<Model310981>>() {}.getType());
        }
        BaseModel base619910=gson.fromJson(gson.toJson(reply619910), BaseModel.class);
        if (base619910.getData()!=null){
            List<Model619910> ml=gson.fromJson(base619910.getData(), new TypeToken<List<Model619910>>() {}.getType());
            list.get(0).setModel619910(ml.get(0));
        }
        return list;
    };

    /**
     * Reads enable_balance from the balance reply into mPriceAll; an exception here fails the
     * whole load through the error consumer in getSearch.
     */
    public void getPiceAll(Object reply){
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Model619014 base=gson.fromJson(gson.toJson(reply), Model619014.class);
        mPriceAll=new BigDecimal(base.getEnable_balance());
    };


    /**
     * The first fee entry supplies the commission rate and minimum fee; missing data or an empty
     * list keep the previous values, zero on the first load.
     */
    public void getServiceCharge(Object reply){
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel base=gson.fromJson(gson.toJson(reply), BaseModel.class);
        if (base.getData()!=null){
            List<Model310849> ml=gson.fromJson(base.getData(), new TypeToken<List<Model310849>>() {}.getType());
            if (ml.size()>0){
                mPriceRate=new BigDecimal(ml.get(0).getCommissionRate());
                mPriceSmall=new BigDecimal(ml.get(0).getMiniPoundage());
            }

        }
    };


    /**
     * 拍卖量
     */
    public BigDecimal getCount(BigDecimal v){
        // Floor of balance divided by price, stored in mCount as well as returned: a balance of
        // 100.00 at price 30 gives 3, since 3.33 is cut down. A balance of zero or less gives 0
        // without dividing. With a positive balance a zero price would make divide throw, which
        // the price watcher avoids by passing mPrice instead.
        Log.e("mPriceAll",""+mPriceAll);
        if (mPriceAll.signum()<=0){
            mCount=new BigDecimal(0);
        }else {
            mCount=mPriceAll.divide(v,0, BigDecimal.ROUND_DOWN);
        }
        return mCount;
    };




}
