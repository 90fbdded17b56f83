/*
 * Shows a bottom-sheet dialog for taking sell orders on one security, either as one order at the
 * fixed price passed in or as a continuous run across the sell levels between a low and a high
 * price. getSearch runs several blocking EasyHttp requests on an IO thread and fills the shared
 * state: mCount for single orders, mSCount and mDate01 for the continuous run, and mModel619000
 * for the points preview. It posts text updates through onMain and, back on the main thread, sets
 * both seek bar maxima. Each quantity has an edit box, a seek bar and minus/plus buttons, kept in
 * step by listeners, and every change recomputes the points line. Commit stays disabled until
 * radio_01 is checked and getApi331104 returns a protocol id; a tap then calls getApi310971 or
 * getLianxuApi310971, depending on which quantity is above zero.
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

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.wellebex.module_special.model.Model619001;
import com.wellebex.module_special.model.Model619003;
import com.wellebex.module_special.model.Model619008;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310971;
import com.wellebex.module_special.request.Api310979;
import com.wellebex.module_special.request.Api310981;
import com.wellebex.module_special.request.Api331104;
import com.wellebex.module_special.request.Api619000;
import com.wellebex.module_special.request.Api619001;
import com.wellebex.module_special.request.Api619008;
import com.wellebex.module_special.request.Api619910;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Must be created through the four-argument constructor or given an equivalent arguments bundle,
 * because onCreate reads all four values from getArguments() without a null check. The onTouch
 * implementation returns false, so it consumes no events.
 */
public class DialogCommissionShotting02 extends DialogFragment implements View.OnTouchListener {

    private View mView;
    private Window mWindow;
    private ImageView imgExit;
    private EditText lowprice;
    private EditText highprice;
    /**
     * Invoked with true after the user confirms any result dialog from a single or continuous
     * order; it may stay null, because every call site checks it first.
     */
    private DialogRaiseCard.onSubmit onSubmit;
    private Button btn_commit;
    /**
     * Replaced in onViewCreated by getUserSp, which sets it to null when nothing is stored;
     * getSearch treats null as logged out and routes to the login screen. The order calls read the
     * account and password from it, so they need a non-null value.
     */
    private LoginModel mLoginModel = new LoginModel();
    /**
     * Holds the last model emitted by getSearch; it stays an empty instance until that first
     * emission reaches the main thread.
     */
    private Model310981 mModel31981 = new Model310981();//证券信息
    /**
     * Security code from the arguments, sent with every request this dialog makes.
     */
    private String code = "";
    /**
     * Supplies otcPercentValue(), the factor in every points preview; it stays the default
     * instance until the Api619000 response in getSearch replaces it.
     */
    private Model619000 mModel619000 = new Model619000();
    /**
     * Available quantity for the single order, kept as an integer string because it is read with
     * Long.parseLong and Float.parseFloat. It caps ed_count and sets bubbleSeekBar01's max, and
     * stays "0" until getSearch or Api619001 writes it.
     */
    private String mCount = "0";
    /**
     * Fixed price from the arguments, used as the single-order price and in the points preview;
     * new BigDecimal(mSPrice) throws if it is not numeric.
     */
    private String mSPrice;
    /**
     * Cap for the continuous quantity. It starts as the count argument, and getSearch then adds
     * the amounts of all sell levels that share the first level's price.
     */
    private String mSCount;
    /**
     * Anonymity flag sent with each order, "Y" while radio_02 is checked and "N" otherwise.
     */
    private String mRadio_02 = "N";
    /**
     * Protocol id from getApi331104; it stays empty, and commit stays disabled, until that request
     * succeeds.
     */
    private String mNoticeId = "";
    /**
     * Entrust number from the arguments, sent only with the single order.
     */
    private String no;
    /**
     * Sell levels in the order the server returns them; getSearch takes index 0 for the high bound
     * and the last entry for the low bound, and the continuous run walks the list in the same
     * order.
     */
    private List<Model310979> mDate01 = new ArrayList<>();
    private EditText ed_count, ed_count10;
    /**
     * Number of orders the continuous run placed successfully. It is written on the IO thread and
     * read by the main-thread consumer after emission.
     */
    private int index = 0;
    /**
     * Quantity still to be taken in the continuous run; it starts at ed_count10's value and falls
     * with each accepted order.
     */
    private int count = 0;
    private ImageView img_header;
    private TextView tvNo, tvName, tvSock, tvCount, ed_price, tvSvbCount, tvAddCount, tvSvbCount10, tvAddCount10,
            tvCount10, tvAgreen;
    /**
     * Both values are parsed from the first Model310849 entry in getServiceCharge and stay zero
     * when the response has no data or an empty list.
     */
    private BigDecimal mPriceRate = new BigDecimal("0");//佣金率
    private BigDecimal mPriceSmall = new BigDecimal("0");//最小佣金
    /**
     * bubbleSeekBar01 drives the single-order quantity and bubbleSeekBar10 the continuous one;
     * each mirrors its edit box.
     */
    private BubbleSeekBar bubbleSeekBar01, bubbleSeekBar10;
    private CheckBox radio_01, radio_02;

    /**
     * The system recreates the dialog through this constructor; onCreate reads the values back
     * from the arguments.
     */
    public DialogCommissionShotting02() {
    }

    /**
     * The keys "code", "count", "price" and "no" must match those onCreate reads. Storing them in
     * the arguments bundle, rather than in fields, lets the framework restore them when it
     * recreates the fragment.
     */
    public DialogCommissionShotting02(String code, String mSCount, String mSPrice, String no) {
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("count", mSCount);
        args.putString("price", mSPrice);
        args.putString("no", no);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the no-argument constructor alone is not
        // enough.
        code = getArguments().getString("code");
        mSCount = getArguments().getString("count");
        mSPrice = getArguments().getString("price");
        no = getArguments().getString("no");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the content view is attached, which is why
        // this happens before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(R.layout.dialog_commission_shotting_02, container);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered first so that touches on the dialog outside the inputs hide the keyboard.
        initSoftInputListener();//点空白处收起键盘
        imgExit = mView.findViewById(R.id.imgExit);
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Must run before getSearch at the end of this method, because getSearch decides between
        // the account request and the login redirect from mLoginModel.
        getUserSp();
        img_header = mView.findViewById(R.id.img_header);
        tvNo = mView.findViewById(R.id.tvNo);
        tvName = mView.findViewById(R.id.tvName);
        tvSock = mView.findViewById(R.id.tvSock);

        ed_price = mView.findViewById(R.id.ed_price);
        tvCount = mView.findViewById(R.id.tvCount);

        tvSvbCount = mView.findViewById(R.id.tvSvbCount);
        ed_count = mView.findViewById(R.id.ed_count);
        tvAddCount = mView.findViewById(R.id.tvAddCount);
        bubbleSeekBar01 = mView.findViewById(R.id.bubbleSeekBar);
        bubbleSeekBar10 = mView.findViewById(R.id.bubbleSeekBar10);


        tvSvbCount10 = mView.findViewById(R.id.tvSvbCount10);
        ed_count10 = mView.findViewById(R.id.ed_count10);
        tvAddCount10 = mView.findViewById(R.id.tvAddCount10);
        tvCount10 = mView.findViewById(R.id.tvCount10);

        lowprice = mView.findViewById(R.id.lowprice);
        highprice = mView.findViewById(R.id.highprice);
        btn_commit = mView.findViewById(R.id.btn_commit);
        radio_01 = mView.findViewById(R.id.radio_01);
        radio_02 = mView.findViewById(R.id.radio_02);
        tvAgreen = mView.findViewById(R.id.tvAgreen);
        // Opens AgreenActivity with the same "entrust" code that getApi331104 sends as its
        // protocol code.
        tvAgreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("AgreenId", "entrust");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), AgreenActivity.class);
                startActivity(intent);

            }
        });
        // The price is fixed for this dialog, so a TextView shows it with a currency sign instead
        // of taking input.
        ed_price.setText("￥" + mSPrice);

        // Enabled only from getApi331104's success callback, so no order can go out without
        // mNoticeId.
        btn_commit.setEnabled(false);

        // Each check fires a fresh protocol request; if it fails, commit stays disabled until the
        // box is checked again. Unchecking disables commit right away.
        radio_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getApi331104();
                } else {
                    btn_commit.setEnabled(false);
                }
            }
        });
        radio_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mRadio_02 = "Y";
                } else {
                    mRadio_02 = "N";
                }
            }
        });


        // Exactly one quantity must be positive: both zero or both positive only show a toast.
        // Example: ed_count 5 and ed_count10 0 sends the single order. The continuous path also
        // needs both bounds filled, low above zero and high at least low; if either bound is
        // empty, nothing happens and no message appears.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countOf(ed_count) == 0 && countOf(ed_count10) == 0) {
                    ToastUtils.s(getActivity(), "摘牌数量不能为0");
                    return;
                }
                if (countOf(ed_count) > 0 && countOf(ed_count10) > 0) {
                    ToastUtils.s(getActivity(), "单次摘牌和连续摘牌数量不能都大于0");
                    return;
                }
                if (countOf(ed_count) > 0) {
                    getApi310971();
                }
                if (countOf(ed_count10) > 0 && lowprice.getText() != null && !lowprice.getText().toString().equals("") && highprice.getText() != null && !highprice.getText().toString().equals("")) {
                    if (Double.parseDouble(lowprice.getText().toString()) > 0 && Double.parseDouble(highprice.getText().toString()) >= Double.parseDouble(lowprice.getText().toString())) {
                        getLianxuApi310971();//连续摘单
                    } else {
                        ToastUtils.s(getActivity(), "请正确输入连续摘牌金额");
                    }

                }

            }
        });
        // The maxima are zero until getSearch's consumer sets them from mCount and mSCount, so
        // neither bar can select anything before the counts arrive.
        bubbleSeekBar10.getConfigBuilder().max(0).build();
        bubbleSeekBar01.getConfigBuilder().max(0).build();
        bubbleSeekBar01.setProgress(0);
        bubbleSeekBar10.setProgress(0);
        bubbleSeekBar01.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Clamps the released value to mCount. Example: with mCount "30", a release at 35
                // writes 30. Setting the text also fires ed_count's watcher, which moves the bar
                // and recomputes the points line as well.
                if (progress >= Long.parseLong(mCount)) {
                    ed_count.setText("" + mCount);
                } else {
                    ed_count.setText("" + progress);
                }
                BigDecimal tempCount = new BigDecimal(ed_count.getText().toString());
                BigDecimal tempPrice = new BigDecimal(mSPrice);
                // Points are the percent factor times price times quantity, rounded half-up to two
                // places; for example, factor 0.5, price 2.50 and quantity 3 give 3.75.
                BigDecimal sPrice = mModel619000.otcPercentValue().multiply(tempPrice).multiply(tempCount).setScale(2, RoundingMode.HALF_UP);
                tvSock.setText("版通积分：" + sPrice);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        // Labels the eleven section marks as fixed percentages of the range, not as quantities;
        // getSearch installs them again after each change of max.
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

        bubbleSeekBar10.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The value is written without clamping here; the bar's own max, set from mSCount,
                // bounds progress.
                ed_count10.setText("" + progress);
                BigDecimal tempCount = new BigDecimal(ed_count10.getText().toString());
                BigDecimal tempPrice = new BigDecimal(mSPrice);
                BigDecimal sPrice = mModel619000.otcPercentValue().multiply(tempPrice).multiply(tempCount).setScale(2, RoundingMode.HALF_UP);
                tvSock.setText("版通积分：" + sPrice);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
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

        count01();
        count10();
        //只能输入两位小数
        lowprice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highprice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Rebuilds the text the edit would produce and, if it exceeds mSCount, resets the field to
        // mSCount; returning null lets the original edit go through. An empty field skips the
        // check, so a first character is never compared. Example: mSCount "50", text "5", typing
        // "1" gives "51", which resets the field to "50".
        ed_count10.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.toString().equals("")) {
                    return null;
                }
                String temp = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                if (!temp.trim().isEmpty() && Long.parseLong(temp.trim()) > Long.parseLong(mSCount)) {
                    ed_count10.setText(mSCount);
                }
                return null;
            }
        }});

        ed_count10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the seek bar and points line matched to the typed value, using mSCount for
                // anything at or above the cap; clearing the field resets the bar to 0 and the
                // line to "0.0".
                if (s.toString().length() > 0 && !s.toString().equals("")) {
                    if (Long.parseLong(s.toString()) >= Long.parseLong(mSCount)) {

                        bubbleSeekBar10.setProgress(Long.parseLong(mSCount));
                        BigDecimal tempCount = new BigDecimal(Long.parseLong(mSCount));
                        BigDecimal tempPrice = new BigDecimal(mSPrice);
                        BigDecimal sPrice = mModel619000.otcPercentValue().multiply(tempPrice).multiply(tempCount).setScale(2, RoundingMode.HALF_UP);
                        tvSock.setText("版通积分：" + sPrice);
                    } else {

                        bubbleSeekBar10.setProgress(Long.parseLong(s.toString()));
                        BigDecimal tempCount = new BigDecimal(Long.parseLong(s.toString()));
                        BigDecimal tempPrice = new BigDecimal(mSPrice);
                        BigDecimal sPrice = mModel619000.otcPercentValue().multiply(tempPrice).multiply(tempCount).setScale(2, RoundingMode.HALF_UP);
                        tvSock.setText("版通积分：" + sPrice);
                    }
                } else {
                    bubbleSeekBar10.setProgress(0);
                    tvSock.setText("版通积分：0.0");
                }
            }
        });
        // Same rule as the continuous box, but capped by mCount, the single-order availability.
        ed_count.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.toString().equals("")) {
                    return null;
                }
                String temp = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                if (!temp.trim().isEmpty() && Long.parseLong(temp.trim()) > Long.parseLong(mCount)) {
                    ed_count.setText(mCount);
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
                if (s.toString().length() > 0 && !s.toString().equals("")) {
                    // A value at or above mCount moves the bar and prices the points at mCount, so
                    // the preview never goes past the available quantity, even if the text briefly
                    // does.
                    if (Long.parseLong(s.toString()) >= Long.parseLong(mCount)) {

                        bubbleSeekBar01.setProgress(Long.parseLong(mCount));
                        BigDecimal tempCount = new BigDecimal(Long.parseLong(mCount));
                        BigDecimal tempPrice = new BigDecimal(mSPrice);
                        BigDecimal sPrice = mModel619000.otcPercentValue().multiply(tempPrice).multiply(tempCount).setScale(2, RoundingMode.HALF_UP);
                        tvSock.setText("版通积分：" + sPrice);
                    } else {

                        bubbleSeekBar01.setProgress(Long.parseLong(s.toString()));
                        BigDecimal tempCount = new BigDecimal(Long.parseLong(s.toString()));
                        BigDecimal tempPrice = new BigDecimal(mSPrice);
                        BigDecimal sPrice = mModel619000.otcPercentValue().multiply(tempPrice).multiply(tempCount).setScale(2, RoundingMode.HALF_UP);
                        tvSock.setText("版通积分：" + sPrice);
                    }
                } else {
                    bubbleSeekBar01.setProgress(0);
                    tvSock.setText("版通积分：0.0");
                }
            }
        });


        // Called last so that every view and listener its callbacks touch already exists.
        getSearch(code);
    }

    /**
     * The dialog window exists by onStart, so its attributes are set here: a transparent
     * background lets the layout's own shape show, and the dialog sits at the bottom at full
     * screen width.
     */
    @Override
    public void onStart() {
        super.onStart();
        mWindow = getDialog().getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = getResources().getDisplayMetrics().widthPixels;
        mWindow.setAttributes(params);
    }

    /**
     * Set before the dialog is shown to receive the confirmation after an order; the callback
     * receives true on every path.
     */
    public void setOnSubmit(DialogRaiseCard.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    //关闭键盘
    public void hideSoftInput() {
        // Needs the fragment attached and its dialog created; getContext() and getDialog() are
        // dereferenced directly.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getDialog().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves any view using this listener with its normal touch handling.
        return false;
    }

    //Dialog点击空白处关闭键盘
    private void initSoftInputListener() {
        // Only ACTION_DOWN hides the keyboard, and only when some view in the dialog has focus and
        // a window token; returning false lets the decor view continue its own handling.
        View view11 = getDialog().getWindow().getDecorView();
        view11.setOnTouchListener(new View.OnTouchListener() {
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
     * @Description : 获取证券信息
     */
    public void getSearch(String code) {
        // The whole body runs on an IO thread, and each execute() call blocks until its response
        // arrives. The requests run in this order: security info, sell levels (entrust_bs "1",
        // sorted by condition "2"), the Model619910 record, the percent model, and then the
        // account's available amount when logged in. Views are touched only through onMain or in
        // the main-thread consumer.
        Observable.create(new ObservableOnSubscribe<Model310981>() {//中间变换服务器Model为本地model然后在返回主线程更新数据
            @Override
            public void subscribe(ObservableEmitter<Model310981> emitter) throws Exception {
                Object o = (EasyHttp.get(DialogCommissionShotting02.this)//String数据
                        .api(new Api310981()
                                .setStockCode(code)
                        )
                ).execute(new ResponseClass<Object>() {
                });

                Object sellDate = (EasyHttp.get(DialogCommissionShotting02.this)//String数据
                        .api(new Api310979()
                                .setStockCode(code)//证券代码
                                .setEntrust_bs("1")//委托方向(0买入1卖出)
                                .setSortCondition("2")//排序条件(0单量排序 1时间排序 2金额排序)
                        )
                ).execute(new ResponseClass<Object>() {
                });

                Object st = (EasyHttp.get(DialogCommissionShotting02.this)
                        .api(new Api619910()
                                .setOtcCode(code)
                        )
                ).execute(new ResponseClass<Object>() {
                });

                // Fills list only when both the security info and the Model619910 response
                // returned; the first Model619910 is attached to the first security entry so the
                // consumer can load its image.
                List<Model310981> list = new ArrayList<>();
                if (o != null && st != null) {
                    Gson gson = new GsonBuilder()
                            .enableComplexMapKeySerialization()
                            .create();
                    // Each raw response is serialized back to JSON and read as BaseModel, whose
                    // getData() is itself a JSON string that is parsed a second time into the
                    // typed list.
                    BaseModel baseModel = gson.fromJson(gson.toJson(o), BaseModel.class);
                    if (baseModel.getData() != null) {
                        list = gson.fromJson(baseModel.getData(), new TypeToken<List<Model310981>>() {
                        }.getType());
                    }
                    BaseModel baseModel1 = gson.fromJson(gson.toJson(st), BaseModel.class);
                    if (baseModel1.getData() != null) {
                        List<Model619910> model619910s = gson.fromJson(baseModel1.getData(), new TypeToken<List<Model619910>>() {
                        }.getType());
                        if (!list.isEmpty()) {
                            list.get(0).setModel619910(model619910s.get(0));
                        }
                    }
                }

                Object m = (EasyHttp.get(DialogCommissionShotting02.this)//String数据
                        .api(new Api619000()
                                .setOtcCode(code)
                        )
                ).execute(new ResponseClass<Object>() {
                });

                // Without a stored user, the account request is skipped and the app navigates to
                // the login route and finishes the host activity; this happens on the IO thread.
                Object data619008 = null;
                if (mLoginModel != null) {
                    data619008 = (EasyHttp.get(DialogCommissionShotting02.this)//String数据
                            .api(new Api619008()
                                    .setOtcCode(code)
                                    .setStockAccount(mLoginModel.getFund_account())
                            )
                    ).execute(new ResponseClass<Object>() {
                    });
                } else {
                    ARouter.getInstance().build("/module_Login/login").navigation();
                    getActivity().finish();
                }


                if (m != null) {
                    Gson gson = new GsonBuilder()
                            .enableComplexMapKeySerialization()
                            .create();
                    BaseModel baseModel = gson.fromJson(gson.toJson(m), BaseModel.class);
                    if (baseModel.getData() != null) {
                        List<Model619000> model619000s = gson.fromJson(baseModel.getData(), new TypeToken<List<Model619000>>() {
                        }.getType());
                        mModel619000 = model619000s.get(0);
                        //积分数
                        if (!list.isEmpty()) {
                            // Initial preview for one unit at the security's match price: factor
                            // times price divided by 100, rounded half-up to two places; for
                            // example, a factor of 5 and a price of 3.00 give 0.15.
                            BigDecimal temp01 = new BigDecimal(list.get(0).getMatch_price());
                            BigDecimal sPrice = mModel619000.otcPercentValue().multiply(temp01);
                            sPrice = sPrice.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                            String sockText = "版通积分：" + sPrice;
                            // sockText is copied into a local so the posted lambda captures a
                            // fixed value.
                            onMain(() -> tvSock.setText(sockText));
                        }
                    }
                }
                if (data619008 != null) {
                    Gson gson = new GsonBuilder()
                            .enableComplexMapKeySerialization()
                            .create();
                    BaseModel baseModel = gson.fromJson(gson.toJson(data619008), BaseModel.class);
                    // Error numbers "-1001" and "-1002" get the same handling as a missing user:
                    // navigate to login and finish the activity.
                    if (!baseModel.getError_no().equals("-1001") && !baseModel.getError_no().equals("-1002")) {
                        if (baseModel.getData() != null) {
                            List<Model619008> model619008s = gson.fromJson(baseModel.getData(), new TypeToken<List<Model619008>>() {
                            }.getType());
                            if (model619008s.size() > 0) {
                                // mCount takes the server's enable_amount; a null or empty amount,
                                // or missing data, sets it to "0" and clears the single quantity.
                                // An empty list leaves mCount unchanged.
                                if (model619008s.get(0).getEnable_amount() != null && !model619008s.get(0).getEnable_amount().equals("")) {

                                    onMain(() -> tvCount.setText("可拍数量：" + model619008s.get(0).getEnable_amount() + "个"));
                                    mCount = model619008s.get(0).getEnable_amount();
                                } else {
                                    onMain(() -> tvCount.setText("可拍数量：" + 0 + "个"));
                                    onMain(() -> ed_count.setText("0"));
                                    mCount = "0";
                                }
                            }
                        } else {
                            onMain(() -> tvCount.setText("可拍数量：" + 0 + "个"));
                            onMain(() -> ed_count.setText("0"));
                            mCount = "0";
                        }
                    } else {
                        ARouter.getInstance().build("/module_Login/login").navigation();
                        getActivity().finish();
                    }

                }


                // Sets default bounds from the levels: the last level's price as low and the first
                // as high, or "0.00" for both when there are none.
                if (sellDate != null) {
                    Gson gson = new GsonBuilder()
                            .enableComplexMapKeySerialization()
                            .create();
                    BaseModel baseModel = gson.fromJson(gson.toJson(sellDate), BaseModel.class);
                    if (baseModel.getData() != null) {
                        String temp02 = baseModel.getData();
                        // Clears the old list object before mDate01 is pointed at the freshly
                        // parsed one.
                        mDate01.clear();
                        mDate01 = gson.fromJson(temp02, new TypeToken<List<Model310979>>() {
                        }.getType());
                        //默认范围的最小值和最大值
                        if (mDate01.size() > 0) {
                            onMain(() -> lowprice.setText(mDate01.get(mDate01.size() - 1).getLevel_price()));
                            onMain(() -> highprice.setText(mDate01.get(0).getLevel_price()));
                        } else {
                            onMain(() -> highprice.setText("0.00"));
                            onMain(() -> lowprice.setText("0.00"));
                        }
                        //可拍数量计数
                        for (int i = 0; i < mDate01.size(); i++) {
                            if (mDate01.get(0).getLevel_price().equals(mDate01.get(i).getLevel_price())) {
                                mSCount = "" + (Long.parseLong(mSCount) + Long.parseLong(mDate01.get(i).getAmount()));

                            }
                        }
                        onMain(() -> tvCount10.setText("可拍数量：" + mSCount + "个"));
                        onMain(() -> ed_count10.setText("0"));
                    } else {
                        mDate01.clear();
                        onMain(() -> highprice.setText("0.00"));
                        onMain(() -> lowprice.setText("0.00"));
                        onMain(() -> tvCount10.setText("可拍数量：" + 0 + "个"));
                        onMain(() -> ed_count10.setText("0"));
                    }

                }
                // The sell-level response is also what getServiceCharge parses for the commission
                // rate and minimum.
                if (sellDate != null) {
                    getServiceCharge(sellDate);
                }
                // An empty list still emits an empty Model310981, so the consumer always runs and
                // sets the seek bar maxima.
                emitter.onNext(list.isEmpty() ? new Model310981() : list.get(0));
                emitter.onComplete();
            }
        }).retryUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() throws Exception {
                return true;
            }
        }).subscribeOn(Schedulers.io())//订阅后在IO线程调度
                .observeOn(AndroidSchedulers.mainThread())//观察者在主线程
                .subscribe(new Consumer<Model310981>() {//消费服务器请求数据
                    @Override
                    public void accept(Model310981 model) throws Exception {
                        // The responses can arrive after the dialog has been dismissed; returning
                        // early avoids touching views of a detached fragment.
                        if (!isAdded()) {
                            return;
                        }
                        //界面更新
                        mModel31981 = model;
                        if (mModel31981.getModel619910() != null) {
                            GlideUtil.getInstance().loadImage(img_header, mModel31981.getModel619910().getList_image(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                        } else {
                            GlideUtil.getInstance().loadImage(img_header, "", R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                        }
                        tvNo.setText(mModel31981.getStock_code());
                        tvName.setText(mModel31981.getStock_name());
                        // mCount was written on the IO thread before emission, so it already holds
                        // the fetched availability here; the section labels are applied again
                        // after the rebuild.
                        bubbleSeekBar01.getConfigBuilder().max(Float.parseFloat(mCount)).build();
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


                        // Same for the continuous bar, using the summed mSCount.
                        bubbleSeekBar10.getConfigBuilder().max(Float.parseFloat(mSCount)).build();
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

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isAdded()) {
                            return;
                        }
                        ToastUtils.s(getActivity(), "网络异常稍后重试");
                    }
                });


    }

    /**
     * Reads a quantity field as a long, treating blank or whitespace as 0; any other text that is
     * not a whole number throws NumberFormatException.
     */
    private long countOf(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? 0 : Long.parseLong(text);
    }

    private void onMain(Runnable runnable) {
        // Posts the runnable to the Android main thread and returns at once; it runs after the
        // current main-thread work.
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    private void getUserSp() {
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        // Reads the user JSON stored under "USER"; an empty value leaves mLoginModel null, which
        // getSearch treats as logged out.
        String tempUser = (String) SPUtil.get(getActivity(), "USER", "");
        if (!TextUtils.isEmpty(tempUser)) {
            mLoginModel = gson.fromJson(tempUser, LoginModel.class);
        } else {
            mLoginModel = null;
        }
    }

    /**
     * 查询价格调用可拍数量
     */
    public void Api619001(BigDecimal price) {
        (EasyHttp.get(this)
                .api(new Api619001()
                        .setOtcCode(code)
                        .setFundAccount(mLoginModel.getUser_id())//客户id
                        .setEntrustPrice("" + price)//委托价格
                )).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object data) {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                Model619001 model619001 = gson.fromJson(gson.toJson(data), Model619001.class);
                if (!model619001.getError_no().equals("-1001") && !model619001.getError_no().equals("-1002")) {
                    tvCount.setText("可拍数量：" + model619001.getEnable_amount() + "个");
                    mCount = model619001.getEnable_amount();
                    bubbleSeekBar01.setProgress(0);
                    bubbleSeekBar10.setProgress(0);
                    ed_count.setText("0");
                } else {
                    ARouter.getInstance().build("/module_Login/login").navigation();
                    getActivity().finish();
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.s(getActivity(), "网络异常稍后重试");
                dismiss();
            }
        }));
    }

    /**
     * @Desciption:委托买入确认 委托卖出确认
     */
    public void getApi310971() {
        (EasyHttp.post(this)
                .api(new Api310971()
                        .setAnonymous(mRadio_02) //匿名委托标识
                        .setEntrust_amount(ed_count.getText().toString())//委托数量
                        .setEntrust_pricet(mSPrice)//委托价格
                        .setOtc_prop("2")//证券类型
                        .setOtcCode(code)//证券代码
                        .setOtcAccount(mLoginModel.getFund_account())//账户id
                        .setPassword(mLoginModel.getPwd())//交易密码
                        .setProtocol_id(mNoticeId)//协议id
                        .setEntrust_no(no)
                )).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object data) {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                Model619003 model619003 = gson.fromJson(gson.toJson(data), Model619003.class);
                if (model619003.getEntrust_no() == null || model619003.getEntrust_no().equals("")) {
                    successDialog = new SuccessDialog(getActivity(), true, model619003.getError_info(), () -> {
                        successDialog.dismiss();
                        dismiss();
                        if (onSubmit != null) {
                            onSubmit.onSubmit(true);
                        }
                    });
                } else {
                    successDialog = new SuccessDialog(getActivity(), true, "下单成功", () -> {
                        successDialog.dismiss();
                        dismiss();
                        if (onSubmit != null) {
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
     * 获取协议编号
     */
    public void getApi331104() {
        (EasyHttp.get(this)
                .api(new Api331104()
                        .setLocale("zh_CN")//语言
                        .setProtocolCode("entrust")//协议代码
                )).request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object data) {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                Model331104 model331104 = gson.fromJson(gson.toJson(data), Model331104.class);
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
     * Held as fields so the confirm lambdas can dismiss the dialog object that created them; each
     * new result replaces the previous reference.
     */
    SuccessDialog successDialog;
    LoadingDialog loadingDialog;

    /**
     * @Description:连续摘牌
     */
    public void getLianxuApi310971() {
        loadingDialog = new LoadingDialog(getActivity(), "连续摘单中...");
        loadingDialog.show();
        index = 0;
        // Resetting both counters first means a second run does not add to the previous result.
        count = Integer.parseInt(ed_count10.getText().toString());
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                for (int i = 0; i < mDate01.size(); i++) {
                    if (count > 0 && Double.parseDouble(mDate01.get(i).getLevel_price()) >= Double.parseDouble(lowprice.getText().toString()) && Double.parseDouble(mDate01.get(i).getLevel_price()) <= Double.parseDouble(highprice.getText().toString())) {
                        // When the remainder exceeds the level's amount, the whole level is taken,
                        // and on success count drops by that amount.
                        if (count > Integer.parseInt(mDate01.get(i).getAmount())) {
                            Object o = (EasyHttp.post(DialogCommissionShotting02.this)
                                    .api(new Api310971()
                                            .setAnonymous(mRadio_02) //匿名委托
                                            .setEntrust_amount(mDate01.get(i).getAmount())//委托数量
                                            .setEntrust_pricet(mDate01.get(i).getLevel_price())//委托价格
                                            .setOtc_prop("2")//证券类型
                                            .setOtcCode(code)//证券代码
                                            .setOtcAccount(mLoginModel.getFund_account())//账户id
                                            .setPassword(mLoginModel.getPwd())//交易密码
                                            .setProtocol_id(mNoticeId)//协议id
                                            .setEntrust_no(mDate01.get(i).getEntrust_no())
                                    )).execute(new ResponseClass<Object>() {
                            });
                            if (o != null) {
                                Gson gson = new GsonBuilder()
                                        .enableComplexMapKeySerialization()
                                        .create();
                                Model619003 model619003 = gson.fromJson(gson.toJson(o), Model619003.class);
                                if (model619003.getEntrust_no() != null && !model619003.getEntrust_no().equals("")) {
                                    index++;
                                    count = count - Integer.parseInt(mDate01.get(i).getAmount());
                                }
                            }
                        } else {
                            if (Double.parseDouble(mDate01.get(i).getLevel_price()) >= Double.parseDouble(lowprice.getText().toString()) && Double.parseDouble(mDate01.get(i).getLevel_price()) <= Double.parseDouble(highprice.getText().toString())) {

                                // Otherwise the remainder fits in this level, so it is sent in
                                // full and, on success, count becomes 0, which stops any later
                                // order.
                                Object o = (EasyHttp.post(DialogCommissionShotting02.this)
                                        .api(new Api310971()
                                                .setAnonymous(mRadio_02) //匿名委托
                                                .setEntrust_amount("" + count)//委托数量
                                                .setEntrust_pricet(mDate01.get(i).getLevel_price())//委托价格
                                                .setOtc_prop("2")//证券类型
                                                .setOtcCode(code)//证券代码
                                                .setOtcAccount(mLoginModel.getFund_account())//账户id
                                                .setPassword(mLoginModel.getPwd())//交易密码
                                                .setProtocol_id(mNoticeId)//协议id
                                                .setEntrust_no(mDate01.get(i).getEntrust_no())
                                        )).execute(new ResponseClass<Object>() {
                                });
                                if (o != null) {
                                    Gson gson = new GsonBuilder()
                                            .enableComplexMapKeySerialization()
                                            .create();
                                    Model619003 model619003 = gson.fromJson(gson.toJson(o), Model619003.class);
                                    if (model619003.getEntrust_no() != null && !model619003.getEntrust_no().equals("")) {
                                        index++;
                                        count = 0;
                                    }
                                }
                            }
                        }
                    }
                }

                // The consumer reads the index and count fields, not the emitted value, to build
                // its message.
                emitter.onNext(index);
                emitter.onComplete();
            }
        }).retryUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() throws Exception {
                return true;
            }
        }).subscribeOn(Schedulers.io())//订阅后在IO线程调度
                .observeOn(AndroidSchedulers.mainThread())//观察者在主线程
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (!isAdded()) {
                            return;
                        }
                        loadingDialog.dismiss();
                        // With no successful order, the failure text is shown; the confirm button
                        // still closes the dialog and reports true through onSubmit.
                        if (index == 0) {
                            successDialog = new SuccessDialog(getActivity(), true, "连续摘单失败", () -> {
                                successDialog.dismiss();
                                dismiss();
                                if (onSubmit != null) {
                                    onSubmit.onSubmit(true);
                                }
                            });
                        } else {
                            // The total taken is the requested quantity minus what remains.
                            // Example: 25 requested with 5 left reads "连续摘单成功3笔,共20个,剩余5个".
                            successDialog = new SuccessDialog(getActivity(), true, "连续摘单成功" + index + "笔,共" + (Integer.parseInt(ed_count10.getText().toString()) - count) + "个,剩余" + count + "个", () -> {
                                successDialog.dismiss();
                                dismiss();
                                if (onSubmit != null) {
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

    public interface onSubmit {
        public void onSubmit();
    }

    /**
     * Wires the single-order minus and plus buttons. Minus ignores a blank or non-positive value
     * and only subtracts when at least 1 remains. Plus turns a blank field into 1, adds 1 while
     * below mCount, and otherwise writes mCount. Every setText also runs ed_count's filter and
     * watcher, which move the bar and recompute the points.
     */
    public void count01() {
        tvSvbCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp = ed_count.getText().toString();
                if (temp == null || temp.equals("") || Float.parseFloat(temp) <= 0) {
                    return;
                }
                BigDecimal count = new BigDecimal(ed_count.getText().toString());
                if (Float.parseFloat(ed_count.getText().toString()) >= 1) {
                    count = count.subtract(new BigDecimal(1));
                    ed_count.setText("" + count);
                    bubbleSeekBar01.setProgress(count.intValue());
                }

            }
        });
        tvAddCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp = ed_count.getText().toString();
                if (temp == null || temp.equals("")) {
                    BigDecimal count = new BigDecimal(0);
                    count = count.add(new BigDecimal(1));

                    ed_count.setText("" + count);
                    bubbleSeekBar01.setProgress(count.intValue());
                    return;
                }
                // Example: with mCount "3", a value of "2" becomes "3", and a further tap rewrites
                // "3".
                if (Float.parseFloat(temp) < Float.parseFloat(mCount)) {
                    BigDecimal count = new BigDecimal(ed_count.getText().toString());
                    count = count.add(new BigDecimal(1));
                    Log.e("db01", "" + count);
                    ed_count.setText("" + count);
                    bubbleSeekBar01.setProgress(count.intValue());

                } else {
                    ed_count.setText(mCount);
                }

            }
        });
    }

    /**
     * Same button logic for the continuous quantity, capped by mSCount instead of mCount.
     */
    public void count10() {
        tvSvbCount10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp = ed_count10.getText().toString();
                if (temp == null || temp.equals("") || Float.parseFloat(temp) <= 0) {
                    return;
                }
                BigDecimal count = new BigDecimal(ed_count10.getText().toString());
                if (Float.parseFloat(ed_count10.getText().toString()) >= 1) {
                    count = count.subtract(new BigDecimal(1));
                    ed_count10.setText("" + count);
                    bubbleSeekBar10.setProgress(count.intValue());
                }
            }
        });
        tvAddCount10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp = ed_count10.getText().toString();
                if (temp == null || temp.equals("")) {
                    BigDecimal count = new BigDecimal(0);
                    count = count.add(new BigDecimal(1));

                    ed_count10.setText("" + count);
                    bubbleSeekBar10.setProgress(count.intValue());
                    return;
                }
                if (Float.parseFloat(temp) < Float.parseFloat(mSCount)) {
                    BigDecimal count = new BigDecimal(ed_count10.getText().toString());
                    count = count.add(new BigDecimal(1));
                    ed_count10.setText("" + count);
                    bubbleSeekBar10.setProgress(count.intValue());
                } else {
                    ed_count10.setText(mSCount);
                }
            }
        });
    }

    //服务费,最小佣金等计算
    public void getServiceCharge(Object data) {
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        BaseModel baseModel = gson.fromJson(gson.toJson(data), BaseModel.class);
        if (baseModel.getData() != null) {
            List<Model310849> list310849 = gson.fromJson(baseModel.getData(), new TypeToken<List<Model310849>>() {
            }.getType());
            if (list310849.size() > 0) {
                mPriceRate = new BigDecimal(list310849.get(0).getCommissionRate());
                mPriceSmall = new BigDecimal(list310849.get(0).getMiniPoundage());
            }
        }
    }
}
