/*
 * Bottom-sheet dialog fragment that places orders against the entries in one list, either for the
 * single clicked entry or as a sweep across entries whose price falls in a range, and shows a
 * points estimate as quantities change. onCreate reads the arguments, initView derives the clicked
 * entry's quantity and price, and getSearch loads three server responses on an IO thread before
 * revealing the content. Quantity fields, stepper buttons and seek bars keep each other in step
 * through text watchers and progress listeners. The commit button stays disabled until the
 * agreement checkbox fetches a protocol id. Submission then goes through a DialogSuccess02
 * confirmation before getApi310971 or getLianxuApi310971 posts the orders.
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
import com.wellebex.module_special.model.Model310979;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_special.model.Model619000;
import com.wellebex.module_special.model.Model619003;
import com.wellebex.module_special.model.Model619014;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310849;
import com.wellebex.module_special.request.Api310971;
import com.wellebex.module_special.request.Api331104;
import com.wellebex.module_special.request.Api619000;
import com.wellebex.module_special.request.Api619014;
import com.wellebex.module_special.utils.MoneyValueFilter;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.model.ResponseClass;
import com.xw.repo.BubbleSeekBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for every tappable view in initView. The onTouch override
 * only returns false.
 */
public class DialogRaiseCard02 extends DialogFragment implements View.OnTouchListener,View.OnClickListener {

    private Window mWindow;

    private ImageView img_header;
    private TextView tvNo;
    private TextView tvName;
    private TextView tvSock;
    private TextView ed_price;
    private TextView tvCount;
    private TextView tvSvbCount;
    private EditText ed_count;
    private TextView tvAddCount;
    private BubbleSeekBar bubbleSeekBar01;
    private EditText lowprice;
    private EditText highprice;
    private TextView tvSvbCount10;
    private EditText ed_count10;
    private TextView tvAddCount10;
    private TextView tvCount10;
    private BubbleSeekBar bubbleSeekBar10;
    private CheckBox radio_01;
    private CheckBox radio_02;
    private Button btn_commit;
    private ImageView imgExit;
    private TextView tvAgreen01,tvAgreen02,tvAgreen03;

    private View mView;
    /**
     * Child loading dialog shown from onCreateView and dismissed by either getSearch consumer.
     */
    private LoadingFragmentDialog dialog;
    private SuccessDialog successDialog;
    private LoadingDialog loadingDialog;

    /**
     * Replaced by getUserSp with the stored login, or set to null when nothing is stored. The
     * order requests read the fund account and password from it.
     */
    private LoginModel mLoginModel = new LoginModel();

    /**
     * Code sent to all three queries in getSearch and to every order request.
     */
    private String  code = "";

    /**
     * First entry of the coefficient response. Its otcPercentValue multiplies every points
     * estimate, so it stays an empty model, not null, until getCoefficient succeeds.
     */
    private Model619000 mModel619000 = new Model619000();

    /**
     * Anonymity flag sent with every order. It is "Y" while radio_02 is checked and "N" otherwise.
     */
    private String mRadio_02 = "N";
    /**
     * Protocol id returned by getApi331104. The commit button is enabled only after it is set.
     */
    private String mNoticeId = "";


    /**
     * Entrust number of the clicked entry, used by the single order.
     */
    private String mSId = "";
    /**
     * Quantity of the clicked entry, truncated to a whole number. It is the upper bound for the
     * single-order field and caps getCount.
     */
    private BigDecimal mSCount = new BigDecimal(0);
    /**
     * Price of the clicked entry, truncated to two decimals. It is the single order's price and a
     * factor of the points estimate.
     */
    private BigDecimal mSPrice = new BigDecimal(0);
    /**
     * Quantity of the first mTop entry. It is the upper bound for the continuous-order field and
     * its seek bar.
     */
    private BigDecimal mSCountAll = new BigDecimal(0);

    /**
     * Quantity the available balance can buy at mPrice, capped to mSCount. getCount computes it.
     */
    private BigDecimal mCount = new BigDecimal(0);
    private BigDecimal mCoefficient = new BigDecimal(0);

    /**
     * Copied from mSPrice once getSearch returns, then used as the divisor in getCount.
     */
    private BigDecimal mPrice = new BigDecimal(0);
    /**
     * Available balance from getPiceAll. A value below one makes getCount return zero.
     */
    private BigDecimal mPriceAll = new BigDecimal(0);
    /**
     * Commission rate and minimum fee from getServiceCharge. Both are passed as text to the
     * confirmation dialog and stay zero when the response has no entries.
     */
    private BigDecimal mPriceRate = new BigDecimal(0);
    private BigDecimal mPriceSmall = new BigDecimal(0);

    private DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Entry lists from the arguments. mDown supplies the clicked entry and the candidates for the
     * continuous sweep, and only mTop's first entry is read.
     */
    private List<Model310979> mDown = new ArrayList<>();
    private List<Model310979> mTop = new ArrayList<>();

    /**
     * Index into mDown of the clicked entry.
     */
    private int position = 0;


    private DialogRaiseCard.onSubmit onSubmit;

    /**
     * Per-run state of getLianxuApi310971. index counts accepted orders and count holds the
     * quantity still to place. Both are reset at the start of each run.
     */
    private int index = 0;

    private int count = 0;

    /**
     * Model from the arguments. getSearch emits it unchanged and then fills the header from it.
     */
    private Model310981 mModel31981;


    /**
     * The system recreates the dialog through this constructor; onCreate reads the values back
     * from the arguments.
     */
    public DialogRaiseCard02(){
    }

    /**
     * Stores everything in the argument bundle so onCreate can restore it after recreation. The
     * lists are copied into ArrayList because putSerializable needs a Serializable instance. The
     * model must be Parcelable.
     */
    public DialogRaiseCard02(String code,int position,List<Model310979> down,List<Model310979> top,Model310981 model31981){
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putInt("position", position);
        args.putSerializable("down", new ArrayList<>(down));
        args.putSerializable("top", new ArrayList<>(top));
        args.putParcelable("model", model31981);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The casts are unchecked. The values come back as the ArrayList copies written by the
        // constructor.
        code = getArguments().getString("code");
        position = getArguments().getInt("position");
        mDown = (List<Model310979>) getArguments().getSerializable("down");
        mTop = (List<Model310979>) getArguments().getSerializable("top");
        mModel31981 = getArguments().getParcelable("model");
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflating with the container as root attaches the layout to it. The returned view is
        // hidden until getSearch has loaded prices and balances.
        mView = inflater.inflate(R.layout.dialog_raise_02, container);

        dialog = new LoadingFragmentDialog("加载中...");
        dialog.show(getChildFragmentManager(), "aaaaa");

        mView.setVisibility(View.GONE);


        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here. getUserSp must fill mLoginModel before any request, and initView
        // must set mSCount, mSCountAll and mSPrice before the watchers below compare against them.
        initSoftInputListener();

        getUserSp();

        initView();


        //输入监听
        ed_count10.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                if (!spanned.toString().equals("")) {
                    String result = (spanned.subSequence(0, i2).toString() + charSequence.subSequence(i, i1) + spanned.subSequence(i3, spanned.length())).trim();
                    long summ = result.equals("") ? 0 : Long.parseLong(result);
                    if (summ>mSCountAll.longValue()){
                        ed_count10.setText(""+mSCountAll);
                    }
                }

                return null;
            }
        }});
        ed_count10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length()>0&&!editable.toString().equals("")){
                    if (Long.parseLong(editable.toString())>=mSCountAll.longValue()){
                        bubbleSeekBar10.setProgress(mSCountAll.longValue());
                        BigDecimal count10 = new BigDecimal(mSCountAll.longValue());
                        BigDecimal price10 = mModel619000.otcPercentValue().multiply(mSPrice);
                        BigDecimal price_count = price10.multiply(count10).setScale(2,RoundingMode.HALF_UP);
                        tvSock.setText("版通积分："+price_count);
                    }else {
                        bubbleSeekBar10.setProgress(Long.parseLong(editable.toString()));
                        BigDecimal count10 = new BigDecimal(Long.parseLong(editable.toString()));
                        BigDecimal price10 = mModel619000.otcPercentValue().multiply(mSPrice);
                        BigDecimal price_count = price10.multiply(count10).setScale(2,RoundingMode.HALF_UP);
                        tvSock.setText("版通积分："+price_count);
                    }

                }else {
                    bubbleSeekBar10.setProgress(0);

                    tvSock.setText("版通积分：0.00");
                }
            }
        });


        //输入监听
        ed_count.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                if (!spanned.toString().equals("")) {
                    String result = (spanned.subSequence(0, i2).toString() + charSequence.subSequence(i, i1) + spanned.subSequence(i3, spanned.length())).trim();
                    long summ = result.equals("") ? 0 : Long.parseLong(result);
                    if (summ > Long.parseLong(""+mSCount)) {
                        ed_count.setText("" + mSCount);
                    }
                }
                return null;
            }
        }});
        ed_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length()>0&&!editable.toString().equals("")){
                    if (Long.parseLong(editable.toString())>=mSCount.longValue()){
                        bubbleSeekBar01.setProgress(mSCount.longValue());
                        BigDecimal count01 = new BigDecimal(mSCount.longValue());
                        BigDecimal price01 = mModel619000.otcPercentValue().multiply(mSPrice);
                        BigDecimal price_count = price01.multiply(count01).setScale(2,RoundingMode.HALF_UP);
                        tvSock.setText("版通积分："+price_count);
                    }else {
                        bubbleSeekBar01.setProgress(Long.parseLong(editable.toString()));
                        BigDecimal count01 = new BigDecimal(Long.parseLong(editable.toString()));
                        BigDecimal price01 = mModel619000.otcPercentValue().multiply(mSPrice);
                        BigDecimal price_count = price01.multiply(count01).setScale(2,RoundingMode.HALF_UP);
                        tvSock.setText("版通积分："+price_count);
                    }

                }else {
                    bubbleSeekBar01.setProgress(0);

                    tvSock.setText("版通积分：0.00");
                }
            }
        });

        //滑动监听
        bubbleSeekBar01.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

                ed_count.setText(i + "");

                BigDecimal count01 = new BigDecimal(ed_count.getText().toString());
                BigDecimal price01 = mModel619000.otcPercentValue().multiply(mSPrice);
                BigDecimal price_count = price01.multiply(count01).setScale(2,RoundingMode.HALF_UP);

                tvSock.setText("版通积分："+price_count);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }
        });

        //滑动监听
        bubbleSeekBar10.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

                ed_count10.setText(i + "");

                BigDecimal count10 = new BigDecimal(ed_count10.getText().toString());
                BigDecimal price10 = mModel619000.otcPercentValue().multiply(mSPrice);
                BigDecimal price_count = price10.multiply(count10).setScale(2,RoundingMode.HALF_UP);

                tvSock.setText("版通积分："+price_count);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }
        });

        // Replaces the bar's section labels with eleven fixed percentage steps, keys 0 to 10.
        bubbleSeekBar10.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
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


        // Starts the background load last, after every listener exists, so the values it sets
        // update a fully wired view.
        getSearch(code);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart because the dialog window exists by then. The window is pinned to the
        // bottom at full screen width with a transparent background.
        mWindow = getDialog().getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setWindowAnimations(R.style.BottomDialog);

        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        mWindow.setAttributes(params);
    }

    /**
     * The callback is invoked on exit and after order results.
     */
    public void setOnSubmit(DialogRaiseCard.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }


    public interface onSubmit {
        void onSubmit();
    }

    /**
     * 隐藏软键盘的问题
     */
    private void initSoftInputListener() {
        //点击屏幕其他地方收起软键盘
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    /*隐藏软键盘*/
                    if (getDialog().getCurrentFocus() != null) {
                        if (getDialog().getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Runs three blocking requests in sequence on an IO thread: the coefficient, the available
     * balance and the fee data. Each non-null result is parsed into fields. The main-thread
     * consumer then uses those fields, so the requests must finish before it runs. Because
     * retryUntil's supplier returns true, an error goes straight to the error consumer without
     * resubscribing.
     */
    public void getSearch(String code){
        Observable.create(new ObservableOnSubscribe<Model310981>() {
            @Override
            public void subscribe(ObservableEmitter<Model310981> emitter) throws Exception {

                Object model01 = EasyHttp.get(DialogRaiseCard02.this)
                        .api(new Api619000().setOtcCode(code))
                        .execute(new ResponseClass<Object>(){
                        });


                Object model02 = EasyHttp.get(DialogRaiseCard02.this)
                        .api(new Api619014().setFundAccount(mLoginModel.getFund_account()))
                        .execute(new ResponseClass<Object>(){
                        });

                Object model03 = EasyHttp.get(DialogRaiseCard02.this)
                        .api(new Api310849().setAccount(mLoginModel.getFund_account()).setStockCode(code).setBuy("true"))
                        .execute(new ResponseClass<Object>(){
                        });


                if (model01!=null){
                    getCoefficient(model01);
                }

                if (model02!=null){
                    getPiceAll(model02);
                }

                if (model03!=null){
                    getServiceCharge(model03);
                }

                // Emits the model passed in through the arguments. None of the three responses
                // replaces it.
                emitter.onNext(mModel31981);
                emitter.onComplete();
            }
        })
                .retryUntil(new BooleanSupplier() {
                    @Override
                    public boolean getAsBoolean() throws Exception {
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Model310981>() {
                    @Override
                    public void accept(Model310981 bean) throws Exception {
                        // Skips UI work if the fragment has been detached while the requests ran.
                        if (!isAdded()) {
                            return;
                        }

                        mModel31981 = bean;


                        if (mModel31981.getModel619910()!=null){
                            GlideUtil.getInstance().loadImage(img_header,mModel31981.getModel619910().getList_image(),R.mipmap.ic_img_def,R.mipmap.ic_img_def);
                        }else {
                            GlideUtil.getInstance().loadImage(img_header,"",R.mipmap.ic_img_def,R.mipmap.ic_img_def);
                        }

                        tvNo.setText(mModel31981.getStock_code());
                        tvName.setText(mModel31981.getStock_name());


                        // mSPrice was set by initView before this runs. getCount needs mPriceAll
                        // from the background step, which is why the count is computed here.
                        mPrice = mSPrice;

                        ed_price.setText("￥" + mSPrice + "");

                        mCount = getCount(mPrice);
                        tvCount.setText("可拍数量：" + mCount);

                        bubbleSeekBar01.setProgress(0);
                        // The bar's maximum starts at zero in initView and becomes the affordable
                        // count only now.
                        bubbleSeekBar01.getConfigBuilder().max(mCount.intValue()).build();
                        bubbleSeekBar01.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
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

                        // Success hides the loader and reveals the content. The error consumer
                        // only hides the loader and shows a toast.
                        dialog.dismiss();
                        mView.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isAdded()) {
                            return;
                        }
                        dialog.dismiss();
                        ToastUtils.s(getActivity(), "网络异常稍后重试");
                    }
                });
    }

    /**
     * Reads the "USER" preference as JSON and parses it into LoginModel. An empty or missing value
     * leaves mLoginModel null.
     */
    private void getUserSp() {

        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();

        String userMessage = (String) SPUtil.get(getActivity(), "USER", "");

        if (!TextUtils.isEmpty(userMessage)) {
            //如果sp不为null，再解析
            mLoginModel = gson.fromJson(userMessage, LoginModel.class);
        } else {
            mLoginModel = null;
        }

    }


    /**
     * Requests the "entrust" protocol for locale zh_CN. The generic result is round-tripped
     * through Gson to get a typed model. A non-null id is stored and enables the commit button.
     */
    public void getApi331104() {
        EasyHttp.get(this)
                .api(new Api331104().setLocale("zh_CN").setProtocolCode("entrust"))
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        Model331104 model = gson.fromJson(gson.toJson(result), Model331104.class);
                        if (model.getId()!=null){
                            mNoticeId = model.getId();
                            btn_commit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.s(getActivity(),"网络异常稍后重试！");
                    }
                }));
    }

    /**
     * Places one order for the clicked entry. The amount comes from ed_count, the price is
     * mSPrice, and the entrust number is mSId. A non-empty entrust number in the reply counts as
     * success and shows a fixed message. Otherwise the reply's error text is shown.
     */
    public void getApi310971() {
        EasyHttp.post(this)
                .api(new Api310971().setAnonymous(mRadio_02)
                        .setEntrust_amount(ed_count.getText().toString())
                        .setEntrust_pricet(mSPrice + "")
                        .setOtc_prop("1")
                        .setOtcCode(code)
                        .setOtcAccount(mLoginModel.getFund_account())
                        .setPassword(mLoginModel.getPwd())
                        .setProtocol_id(mNoticeId)
                        .setEntrust_no(mSId)
                )
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {

                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        Model619003 model619004 = gson.fromJson(gson.toJson(result), Model619003.class);

                        if (model619004.getEntrust_no()!=null &&!model619004.getEntrust_no().equals("")){
                            successDialog = new SuccessDialog(getActivity(), true, "下单成功", () -> {
                                successDialog.dismiss();
                                dismiss();
                            });

                            // On success the callback runs as soon as the reply arrives. In the
                            // other branch it runs only when the result dialog is closed.
                            if(onSubmit!=null){
                                onSubmit.onSubmit(true);
                            }
                        }else {
                            successDialog = new SuccessDialog(getActivity(), true, model619004.getError_info(), () -> {
                                successDialog.dismiss();
                                dismiss();

                                if(onSubmit!=null){
                                    onSubmit.onSubmit(true);
                                }
                            });
                        }

                        successDialog.show();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.s(getActivity(), "网络异常稍后重试");
                    }
                }));
    }

    /**
     * Sweeps mDown in list order on an IO thread. It orders from each entry whose price lies
     * between the low and high fields until the requested quantity is used up. An entry larger
     * than the remainder gets only the remainder. Example: a request of 250 against in-range
     * entries of 100, 100 and 100 orders 100, 100, then 50. A null reply or one without an entrust
     * number leaves count unchanged, so the same remainder moves on to the next entry.
     */
    public void getLianxuApi310971() {


        loadingDialog = new LoadingDialog(getActivity(),"连续摘单中...");
        loadingDialog.show();

        index = 0;
        // The continuous field must hold a valid integer here. onClick reaches this only after
        // parsing it as a positive number.
        count = Integer.parseInt(ed_count10.getText().toString());

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                for (int i=0;i<mDown.size();i++){

                    if (count>0&&Double.parseDouble(mDown.get(i).getLevel_price())>=Double.parseDouble(lowprice.getText().toString())&&Double.parseDouble(mDown.get(i).getLevel_price())<=Double.parseDouble(highprice.getText().toString())){


                        if (count>Integer.parseInt(mDown.get(i).getAmount())){
                            Object model = EasyHttp.post(DialogRaiseCard02.this)
                                    .api(new Api310971().setAnonymous(mRadio_02)
                                            .setEntrust_amount(mDown.get(i).getAmount())
                                            .setEntrust_pricet(mDown.get(i).getLevel_price())
                                            .setOtc_prop("1")
                                            .setOtcCode(code)
                                            .setOtcAccount(mLoginModel.getFund_account())
                                            .setPassword(mLoginModel.getPwd())
                                            .setProtocol_id(mNoticeId)
                                            .setEntrust_no(mDown.get(i).getEntrust_no())
                                    )
                                    .execute(new ResponseClass<Object>(){
                                    });

                            if (model!=null){
                                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                                Model619003 model619004 = gson.fromJson(gson.toJson(model), Model619003.class);

                                if (model619004.getEntrust_no()!=null &&!model619004.getEntrust_no().equals("")){
                                    index++;
                                    count = count - Integer.parseInt(mDown.get(i).getAmount());
                                }

                            }
                        }else {
                            if (Double.parseDouble(mDown.get(i).getLevel_price())>=Double.parseDouble(lowprice.getText().toString())&&Double.parseDouble(mDown.get(i).getLevel_price())<=Double.parseDouble(highprice.getText().toString())){
                                Object model = EasyHttp.post(DialogRaiseCard02.this)
                                        .api(new Api310971().setAnonymous(mRadio_02)
                                                .setEntrust_amount(count+"")
                                                .setEntrust_pricet(mDown.get(i).getLevel_price())
                                                .setOtc_prop("1")
                                                .setOtcCode(code)
                                                .setOtcAccount(mLoginModel.getFund_account())
                                                .setPassword(mLoginModel.getPwd())
                                                .setProtocol_id(mNoticeId)
                                                .setEntrust_no(mDown.get(i).getEntrust_no())
                                        )
                                        .execute(new ResponseClass<Object>(){
                                        });

                                if (model!=null){
                                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                                    Model619003 model619004 = gson.fromJson(gson.toJson(model), Model619003.class);

                                    if (model619004.getEntrust_no()!=null &&!model619004.getEntrust_no().equals("")){
                                        index++;
                                        count = 0;
                                    }

                                }

                            }
                        }

                    }

                }

                // Emits the number of accepted orders. The consumer reads the index field, which
                // holds the same value.
                emitter.onNext(index);
                emitter.onComplete();
            }
        })
                .retryUntil(new BooleanSupplier() {
                    @Override
                    public boolean getAsBoolean() throws Exception {
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (!isAdded()) {
                            return;
                        }

                        loadingDialog.dismiss();

                        // Zero accepted orders shows the failure message. Any other count shows
                        // the success message, and both close the dialog and notify the callback.
                        if (index == 0) {
                            successDialog = new SuccessDialog(getActivity(), true, "连续摘单失败", () -> {
                                successDialog.dismiss();
                                dismiss();

                                if (onSubmit!=null){
                                    onSubmit.onSubmit(true);
                                }
                            });
                        } else {
                            successDialog = new SuccessDialog(getActivity(), true, "连续摘单成功", () -> {
                                successDialog.dismiss();
                                dismiss();
                                if (onSubmit!=null){
                                    onSubmit.onSubmit(true);
                                }
                            });
                        }

                        successDialog.show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isAdded()) {
                            return;
                        }
                        loadingDialog.dismiss();
                        ToastUtils.s(getActivity(), "网络异常稍后重试");
                    }
                });


    }

    /**
     * Binds views and listeners and derives the clicked entry's values. It needs mDown to contain
     * position and mTop to be non-empty, or the get calls throw.
     */
    private void initView() {

        img_header = (ImageView) mView.findViewById(R.id.img_header);
        tvNo = (TextView) mView.findViewById(R.id.tvNo);
        tvName = (TextView) mView.findViewById(R.id.tvName);
        tvSock = (TextView) mView.findViewById(R.id.tvSock);
        ed_price = (TextView) mView.findViewById(R.id.ed_price);
        tvCount = (TextView) mView.findViewById(R.id.tvCount);
        tvSvbCount = (TextView) mView.findViewById(R.id.tvSvbCount);
        ed_count = (EditText) mView.findViewById(R.id.ed_count);
        tvAddCount = (TextView) mView.findViewById(R.id.tvAddCount);
        bubbleSeekBar01 = (BubbleSeekBar) mView.findViewById(R.id.bubbleSeekBar);

        lowprice = (EditText) mView.findViewById(R.id.lowprice);
        highprice = (EditText) mView.findViewById(R.id.highprice);

        tvSvbCount10 = (TextView) mView.findViewById(R.id.tvSvbCount10);
        ed_count10 = (EditText) mView.findViewById(R.id.ed_count10);
        tvAddCount10 = (TextView) mView.findViewById(R.id.tvAddCount10);
        tvCount10 = (TextView) mView.findViewById(R.id.tvCount10);
        bubbleSeekBar10 = (BubbleSeekBar) mView.findViewById(R.id.bubbleSeekBar10);
        radio_01 = (CheckBox) mView.findViewById(R.id.radio_01);
        radio_02 = (CheckBox) mView.findViewById(R.id.radio_02);
        btn_commit = (Button) mView.findViewById(R.id.btn_commit);
        imgExit = (ImageView) mView.findViewById(R.id.imgExit);

        tvAgreen01 = (TextView) mView.findViewById(R.id.tvAgreen01);
        tvAgreen02 = (TextView) mView.findViewById(R.id.tvAgreen02);
        tvAgreen03 = (TextView) mView.findViewById(R.id.tvAgreen03);

        imgExit.setOnClickListener(this::onClick);
        tvSvbCount.setOnClickListener(this::onClick);
        tvAddCount.setOnClickListener(this::onClick);
        tvSvbCount10.setOnClickListener(this::onClick);
        tvAddCount10.setOnClickListener(this::onClick);
        tvAgreen01.setOnClickListener(this::onClick);
        tvAgreen02.setOnClickListener(this::onClick);
        tvAgreen03.setOnClickListener(this::onClick);
        btn_commit.setOnClickListener(this::onClick);

        // Stays disabled until getApi331104 returns a protocol id, and is disabled again when
        // radio_01 is unchecked.
        btn_commit.setEnabled(false);

        //拍卖价格
        ed_price.setText("￥"+mSPrice);

        lowprice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highprice.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Checking fetches the protocol id. Unchecking only disables commit and keeps the previous
        // mNoticeId.
        radio_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b){
                    getApi331104();
                }else {
                    btn_commit.setEnabled(false);
                }
            }
        });

        radio_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    mRadio_02 = "Y";
                }else {
                    mRadio_02 = "N";
                }
            }
        });

        //点击位置
        mSId = mDown.get(position).getEntrust_no();
        // ROUND_DOWN truncates. An amount of "12.9" becomes 12 and a price of "3.456" becomes
        // 3.45.
        mSCount = new BigDecimal(mDown.get(position).getAmount()).setScale(0,BigDecimal.ROUND_DOWN);
        mSPrice = new BigDecimal(mDown.get(position).getLevel_price()).setScale(2,BigDecimal.ROUND_DOWN);
        mSCountAll = new BigDecimal(mTop.get(0).getAmount()).setScale(0,BigDecimal.ROUND_DOWN);

        //连续挂单
        lowprice.setText(mTop.get(0).getLevel_price());
        highprice.setText(mTop.get(0).getLevel_price());
        tvCount10.setText("可拍数量："+mSCountAll);
        bubbleSeekBar10.setProgress(0);
        bubbleSeekBar10.setProgress(0);
        bubbleSeekBar10.getConfigBuilder().max(mSCountAll.intValue()).build();

        bubbleSeekBar01.setProgress(0);
        bubbleSeekBar01.setProgress(0);
        // Kept at zero until getSearch knows the affordable count.
        bubbleSeekBar01.getConfigBuilder().max(0).build();



    }

    /**
     * Each Intent carries an "AgreenId" extra that selects which agreement AgreenActivity shows.
     */
    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        Bundle bundle = new Bundle();
        if (v.getId()==R.id.imgExit){
            dismiss();

            if (onSubmit!=null){
                onSubmit.onSubmit(true);
            }
        }else if (v.getId()==R.id.tvAgreen01){
            bundle.putString("AgreenId", "tradeAgain");
            mIntent.putExtras(bundle);
            mIntent.setClass(getActivity(), AgreenActivity.class);
            startActivity(mIntent);
        }else if (v.getId()==R.id.tvAgreen02){
            bundle.putString("AgreenId", "storageOrder");
            mIntent.putExtras(bundle);
            mIntent.setClass(getActivity(), AgreenActivity.class);
            startActivity(mIntent);
        }else if (v.getId()==R.id.tvAgreen03){
            bundle.putString("AgreenId", "entrust");
            mIntent.putExtras(bundle);
            mIntent.setClass(getActivity(), AgreenActivity.class);
            startActivity(mIntent);
        }else if (v.getId()==R.id.btn_commit){

            // Validation runs in order. Both fields must hold text, they must not both be "0", and
            // they must not both be positive. So exactly one mode proceeds. Example: a single
            // field of "0" and a continuous field of "20" with bounds 5.00 and 6.00 passes every
            // check and opens the mode-1 confirmation.
            if (TextUtils.isEmpty(ed_count.getText())||TextUtils.isEmpty(ed_count10.getText())){
                ToastUtils.s(getActivity(),"请输入摘牌数量");
                return;
            }
            if (ed_count.getText().toString().equals("0")&&ed_count10.getText().toString().equals("0")){
                ToastUtils.s(getActivity(),"摘牌数量不能为0");
                return;
            }

            if (Long.parseLong(ed_count.getText().toString())>0&&Long.parseLong(ed_count10.getText().toString())>0){
                ToastUtils.s(getActivity(),"单次摘牌和连续摘牌数量不能都大于0");
                return;
            }

            // Mode 0 confirms a single order. Confirming triggers getApi310971, which uses the
            // clicked entry's price, not the range fields also shown in the dialog.
            if (Long.parseLong(ed_count.getText().toString())>0){
                DialogSuccess02 dialogSuccess = new DialogSuccess02(getActivity(),0,
                        tvName.getText().toString(),
                        tvNo.getText().toString(),
                        ed_count.getText().toString(),
                        lowprice.getText().toString(),
                        highprice.getText().toString(),
                        mPriceRate+"",
                        mPriceSmall+"");

                dialogSuccess.setOnSubmit(new DialogSuccess02.onSubmit() {
                    @Override
                    public void onSubmit(boolean success) {
                        getApi310971();
                    }
                });
                dialogSuccess.show();
            }
            if (Long.parseLong(ed_count10.getText().toString())>0 && !TextUtils.isEmpty(lowprice.getText()) && !TextUtils.isEmpty(highprice.getText())){
                // The range is accepted when low is above zero and high is not below low. An equal
                // low and high limits the sweep to one price.
                if (Double.parseDouble(lowprice.getText().toString())>0&&Double.parseDouble(highprice.getText().toString())>=Double.parseDouble(lowprice.getText().toString())){
                    DialogSuccess02 dialogSuccess = new DialogSuccess02(getActivity(),1,
                            tvName.getText().toString(),
                            tvNo.getText().toString(),
                            ed_count10.getText().toString(),
                            lowprice.getText().toString(),
                            highprice.getText().toString(),
                            mPriceRate+"",
                            mPriceSmall+"");

                    dialogSuccess.setOnSubmit(new DialogSuccess02.onSubmit() {
                        @Override
                        public void onSubmit(boolean success) {
                            getLianxuApi310971();
                        }
                    });
                    dialogSuccess.show();
                }else {
                    ToastUtils.s(getActivity(),"请正确输入连续摘牌金额");
                }

            }







        }else if (v.getId()==R.id.tvSvbCount){
            String svb = ed_count.getText().toString();

            // Decrements only a positive value, so the field never goes below zero. The bar
            // follows the new value.
            if (!TextUtils.isEmpty(svb) && Integer.parseInt(svb) > 0) {
                if (Integer.parseInt(svb) >= 1) {
                    BigDecimal result = new BigDecimal(svb).subtract(new BigDecimal(1));
                    ed_count.setText(result + "");

                    bubbleSeekBar01.setProgress(result.intValue());
                }
            }
        }else if (v.getId()==R.id.tvAddCount){
            String add = ed_count.getText().toString();
            if (!TextUtils.isEmpty(add)) {

                // Increments until mSCount and then clamps to it. An empty field starts at 1 when
                // the affordable count mCount is at least 1, and at 0 otherwise.
                if (Integer.parseInt(add)<mSCount.longValue()){
                    BigDecimal result = new BigDecimal(add).add(new BigDecimal(1));
                    ed_count.setText(result + "");
                    bubbleSeekBar01.setProgress(result.intValue());
                }else {
                    ed_count.setText(mSCount+"");
                }

            } else {
                if (1 <= mCount.intValue()) {
                    ed_count.setText("1");
                    bubbleSeekBar01.setProgress(1);
                } else {
                    ed_count.setText("0");
                    bubbleSeekBar01.setProgress(0);
                }

            }
        }else if (v.getId()==R.id.tvSvbCount10){
            String svb10 = ed_count10.getText().toString();

            if (!TextUtils.isEmpty(svb10) && Integer.parseInt(svb10) > 0) {
                if (Integer.parseInt(svb10) >= 1) {
                    BigDecimal result = new BigDecimal(svb10).subtract(new BigDecimal(1));
                    ed_count10.setText(result + "");

                    bubbleSeekBar10.setProgress(result.intValue());
                }
            }
        }else if (v.getId()==R.id.tvAddCount10){
            String add10 = ed_count10.getText().toString();
            if (!TextUtils.isEmpty(add10)) {
                Log.e("count",""+add10);
                // Same stepping as the single field, bounded by mSCountAll, which also decides the
                // 1-or-0 start for an empty field.
                if (Integer.parseInt(add10)<mSCountAll.longValue()){
                    BigDecimal result = new BigDecimal(add10).add(new BigDecimal(1));
                    ed_count10.setText(result + "");
                    bubbleSeekBar10.setProgress(result.intValue());
                }else {
                    ed_count10.setText(mSCountAll+"");
                }

            } else {
                if (1 <= mSCountAll.intValue()) {
                    ed_count10.setText("1");
                    bubbleSeekBar10.setProgress(1);
                } else {
                    ed_count10.setText("0");
                    bubbleSeekBar10.setProgress(0);
                }

            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Takes the first element of the response's data list. An empty list makes get(0) throw, and
     * missing data leaves the previous coefficient.
     */
    public void getCoefficient(Object o){
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel model01 = gson.fromJson(gson.toJson(o), BaseModel.class);

        if (model01.getData()!=null){
            List<Model619000> models01 = gson.fromJson(model01.getData(),new TypeToken<List<Model619000>>(){}.getType());
            mModel619000 = models01.get(0);
            mCoefficient = mModel619000.otcPercentValue();

        }
    }

    /**
     * Parses two responses and attaches the first Model619910 from the second to the first
     * Model310981 from the first. The first list must be non-empty whenever the second has data.
     */
    public List<Model310981> getGoodInfor(Object o01,Object o02){
        List<Model310981> m = new ArrayList<>();

        Gson gson01 = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel baseModel = gson01.fromJson(gson01.toJson(o01), BaseModel.class);

        if (baseModel.getData()!=null){
            m = gson01.fromJson(baseModel.getData(),new TypeToken<List<Model310981>>(){}.getType());
        }

        Gson gson02 = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel baseModel02 = gson02.fromJson(gson02.toJson(o02), BaseModel.class);

        if (baseModel02.getData()!=null){
            List<Model619910> m02 = gson02.fromJson(baseModel02.getData(),new TypeToken<List<Model619910>>(){}.getType());
            m.get(0).setModel619910(m02.get(0));
        }

        return m;
    }

    //获取可用资金
    public void getPiceAll(Object o){
        // The balance arrives as a string and is parsed by the BigDecimal constructor. Non-numeric
        // text throws.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Model619014 model = gson.fromJson(gson.toJson(o), Model619014.class);

        mPriceAll = new BigDecimal(model.getEnable_balance());
    }

    //获取费率
    public void getServiceCharge(Object o){
        // Only the first fee entry is used. An empty or missing list leaves the rate and minimum
        // fee unchanged.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel model = gson.fromJson(gson.toJson(o), BaseModel.class);


        if (model.getData()!=null){
            List<Model310849> models = gson.fromJson(model.getData(),new TypeToken<List<Model310849>>(){}.getType());
            if (models.size()>0){
                mPriceRate = new BigDecimal(models.get(0).getCommissionRate());
                mPriceSmall = new BigDecimal(models.get(0).getMiniPoundage());
            }
        }

    }


    /**
     * Returns how many whole units the balance buys, truncated and capped to mSCount. It also
     * stores the result in mCount. Example: a balance of 1000.00 at price 12.34 gives 81. With
     * mSCount 50 the result is 50. The price must be non-zero, or divide throws
     * ArithmeticException.
     */
    public BigDecimal getCount(BigDecimal mPrice){

        Log.e("mPriceAll",""+mPriceAll);

        // intValue truncates, so any balance below 1, such as 0.50, yields a count of zero without
        // dividing.
        if (mPriceAll.intValue()==0){
            mCount = new BigDecimal(0);
            return mCount;
        }

        Log.e("price",""+mPrice);
        mCount = mPriceAll.divide(mPrice,0,BigDecimal.ROUND_DOWN);
        if (mCount.longValue()>mSCount.longValue()){
            mCount = mSCount;
        }
        return mCount;
    }

}
