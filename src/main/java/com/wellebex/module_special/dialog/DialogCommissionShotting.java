/*
 * Shows a bottom-sheet order dialog for one item: it loads the item's percentage from a pool
 * query, the user's available quantity and the fee rate, then lets the user set a unit price and a
 * quantity and submit an order. onViewCreated wires everything up, and getSearch runs three
 * blocking requests in turn on an I/O thread, storing mModel619000, mCount, mPriceRate and
 * mPriceSmall. On success it fills the views and swaps the loading dialog for the content. The
 * price box, the count box, the plus and minus buttons and the seek bar update each other and
 * recompute the points line in tvSock. Submitting needs the agreement box ticked, which fetches a
 * protocol id and enables the button, then a confirmation dialog, then a POST whose result is
 * shown in a SuccessDialog and reported through onSubmit.
 */
package com.wellebex.module_special.dialog;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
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
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_special.model.Model619000;
import com.wellebex.module_special.model.Model619003;
import com.wellebex.module_special.model.Model619008;
import com.wellebex.module_special.request.Api310849;
import com.wellebex.module_special.request.Api331104;
import com.wellebex.module_special.request.Api619000;
import com.wellebex.module_special.request.Api619003;
import com.wellebex.module_special.request.Api619008;
import com.wellebex.module_home.util.FormatTosepara;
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
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Implements View.OnTouchListener, but the onTouch at the end of the class returns false, so it
 * never consumes a touch.
 */
public class DialogCommissionShotting extends DialogFragment implements View.OnTouchListener {

    private View mView;
    private Window mWindow;
    /**
     * Optional listener set through setOnSubmit; every call site checks it for null, so leaving it
     * unset just skips the callback.
     */
    private onSubmit onSubmit;
    /**
     * Item code read from the arguments in onCreate and sent as the item code to the pool,
     * quantity, fee and order requests.
     */
    private String code = "";

    private ImageView imgExit;
    private ImageView img_header;
    private TextView tvNo;
    private TextView tvName;
    private TextView tvSock;
    private TextView tvPrice;
    private TextView tvSvb;
    private EditText ed_price;
    private TextView tvAdd;
    private TextView tvCount;
    private TextView tvSvbCount;
    private EditText ed_count;
    private TextView tvAddCount;
    private BubbleSeekBar bubbleSeekBar;
    private Button btn_commit;
    private CheckBox radio_01;
    private CheckBox radio_02;
    private LinearLayout lvInfor;
    private TextView tvAgreen;
    /**
     * Replaced in getUserSp from stored preferences, or set to null when nothing is stored;
     * getSearch treats null as signed out.
     */
    private LoginModel mLoginModel = new LoginModel();

    /*
     *拍品对象
     * */
    private Model310981 mModel31981;
    //证券池查询
    private Model619000 mModel619000 = new Model619000();

    /**
     * Kept as a decimal string because the filter, the watchers and the buttons parse it with
     * Long.parseLong and Float.parseFloat; it stays "0" until the quantity query answers, and it
     * also sets the seek bar's max.
     */
    private String mCount = "0";//可用额度
    /**
     * Anonymity flag sent with the order: "Y" while radio_02 is ticked and "N" otherwise.
     */
    private String mRadio_02 = "N";
    /**
     * Filled by getApi331104 and sent as the protocol id in getApi619003; until it arrives the
     * submit button stays disabled.
     */
    private String mNoticeId = "";//协议返回id;

    /*
     *存放费率和最小佣金
     */
    private BigDecimal mPriceRate = new BigDecimal(0);
    /**
     * Both values stay 0 if the fee query returns no rows, and they are only passed as text to the
     * confirmation dialog.
     */
    private BigDecimal mPriceSmall = new BigDecimal(0);

    /**
     * The system recreates the dialog through this constructor; onCreate reads the values back
     * from the arguments.
     */
    public DialogCommissionShotting() {
    }

    /**
     * Puts the values in the arguments bundle instead of fields so onCreate can read them back;
     * the model must be Parcelable for putParcelable.
     */
    public DialogCommissionShotting(String code, Model310981 mModel31981) {
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putParcelable("model", mModel31981);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so code and mModel31981 are set before any view or
        // request uses them.
        code = getArguments().getString("code");
        mModel31981 = getArguments().getParcelable("model");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to be called before the dialog's content is shown, which is why
        // it sits here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        mView = inflater.inflate(R.layout.dialog_commission_shotting, container);
        // The loading dialog is a child of this fragment, and the content view stays GONE until
        // getSearch's success consumer dismisses the loader and shows it; the error consumer
        // dismisses both dialogs instead.
        dialog = new LoadingFragmentDialog("加载中...");
        dialog.show(getChildFragmentManager(), "aaaaa");
        mView.setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initSoftInputListener and every view lookup below depend on the dialog and on the mView
        // created in onCreateView.
        initSoftInputListener();
        Log.e("走了吗", "走了吗11111");
        // Must run before getSearch, which reads mLoginModel to choose between the account
        // requests and the login redirect.
        getUserSp();
        // initView has to run before any listener below is attached, since it assigns every view
        // field except tvAgreen.
        initView();
        tvAgreen = mView.findViewById(R.id.tvAgreen);
        tvAgreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // AgreenActivity receives the key "AgreenId" with the same "entrust" code that
                // getApi331104 sends as its protocol code.
                bundle.putString("AgreenId", "entrust");
                intent.putExtras(bundle);
                intent.setClass(getActivity(), AgreenActivity.class);
                startActivity(intent);
            }
        });
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Starts the background loading while the listeners below are still being attached; once
        // the requests finish, the values in mCount and mModel619000 change under those listeners.
        getSearch(code);

        /*
         *退出事件
         * */
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        /*
         *价格
         **/
        price();

        /*
         *数量加减
         * */
        count();

        /*
         *提交
         * */
        commit();

        // MoneyValueFilter is applied to the price box, and the price watcher below passes its
        // text straight into new BigDecimal.
        ed_price.setFilters(new InputFilter[]{new MoneyValueFilter()});

        //价格变动
        ed_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Points are percent × price × count, rounded half-up to two places; for example,
                // percent 2, price 1.50 and count 10 give 30.00.
                if (editable.length() > 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");

                    BigDecimal price = new BigDecimal(editable.toString());//价格
                    BigDecimal percent = mModel619000.otcPercentValue();//倍数
                    BigDecimal counts = (ed_count.getText() != null && !ed_count.getText().toString().equals("")) ? new BigDecimal(ed_count.getText().toString()) : new BigDecimal(0);//数量
                    BigDecimal sock = percent.multiply(price).multiply(counts).setScale(2, RoundingMode.HALF_UP);
                    tvSock.setText("版通积分：" + sock);
                } else {
                    // Clearing the price resets the count to "0", which also runs the count
                    // watcher and moves the seek bar to 0, so the figure shown becomes 0.00.
                    ed_count.setText("0");
                    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                    BigDecimal price = new BigDecimal(0);//价格
                    BigDecimal percent = mModel619000.otcPercentValue();//倍数
                    BigDecimal counts = (ed_count.getText() != null && !ed_count.getText().toString().equals("")) ? new BigDecimal(ed_count.getText().toString()) : new BigDecimal(0);//数量
                    BigDecimal sock = percent.multiply(price).multiply(counts).setScale(2, RoundingMode.HALF_UP);
                    tvSock.setText("版通积分：" + sock);
                }
            }
        });

        //数量变动
        ed_count.setFilters(new InputFilter[]{new InputFilter() {

            // Accepts every edit (it returns null), but first builds the text the edit would
            // produce: the part of dest before dstart, then the new characters, then the part of
            // dest after dend.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Log.e("des", "" + dest.toString().length());
                // The check is skipped while dest is empty, so the first character typed is never
                // compared with mCount.
                if (!dest.toString().equals("")) {
                    String text = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length())).trim();
                    // For example, with mCount "50" and "5" in the box, typing "9" gives "59",
                    // which is larger, so the box is set to "50".
                    if (!text.isEmpty() && Long.parseLong(text) > Long.parseLong(mCount)) {
                        ed_count.setText(mCount);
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
                // Keeps the seek bar in step with the typed count, capped at mCount; for example,
                // with mCount "50" a typed "80" moves it to 50, and an empty box moves it to 0.
                if (editable.toString().length() > 0 && !editable.toString().equals("")) {
                    if (Long.parseLong(editable.toString()) >= Long.parseLong(mCount)) {
                        bubbleSeekBar.setProgress(Long.parseLong(mCount));
                    } else {
                        bubbleSeekBar.setProgress(Long.parseLong(editable.toString()));
                    }
                } else {
                    bubbleSeekBar.setProgress(0);
                }
            }
        });
        /*
         *  数量滑动事件
         * */
        bubbleSeekBar.setProgress(0);
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Same product as the price watcher, but the seek bar progress stands in for the
                // count, and otc_percent is read from the raw string, falling back to 0 when it is
                // null or empty.
                BigDecimal progressValue = new BigDecimal(progress);
                BigDecimal otc_percent;
                if (mModel619000.getOtc_percent() != null && !mModel619000.getOtc_percent().equals("")) {
                    otc_percent = new BigDecimal(mModel619000.getOtc_percent());
                } else {
                    otc_percent = new BigDecimal(0);
                }
                // An empty price box counts as zero, so the figure is 0.00 whatever the progress.
                if ((ed_price.getText() != null && !ed_price.getText().toString().equals(""))) {
                    BigDecimal sock = otc_percent.multiply(new BigDecimal(ed_price.getText().toString())).multiply(progressValue).setScale(2, RoundingMode.HALF_UP);
                    tvSock.setText("版通积分：" + sock);
                } else {
                    BigDecimal sock = otc_percent.multiply(new BigDecimal("0")).multiply(progressValue).setScale(2, RoundingMode.HALF_UP);
                    tvSock.setText("版通积分：" + sock);
                }
            }

            // The progress is written back to the count box, capped at mCount, only when the
            // finger lifts, and that write runs the count watcher in turn.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (progress >= Long.valueOf(mCount)) {
                    ed_count.setText("" + mCount);
                } else {
                    ed_count.setText("" + progress);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        // Eleven labels for sections 0 to 10; getSearch's success consumer installs the same array
        // again after it changes the seek bar's max.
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
    }


    /**
     * Runs each time the dialog starts: clears the window background, applies the BottomDialog
     * animation style, pins the window to the bottom and stretches it to the full display width in
     * pixels.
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
     * The callback receives true after the order result dialog is confirmed, whether the order got
     * an entrust number or came back with an error message.
     */
    public void setOnSubmit(DialogCommissionShotting.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    /*
     *隐藏键盘
     * */
    public void hideSoftInput() {
        // Hides the keyboard using the token of the dialog's decor view.
        InputMethodManager methodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(getDialog().getWindow().getDecorView().getWindowToken(), 0);
    }

    private void initSoftInputListener() {
        // A touch on the dialog's decor view hides the keyboard on ACTION_DOWN when some view in
        // the dialog has focus; returning false lets the touch carry on to the views.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View ve, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                //获取当前界面获取焦点的控件
                if (event.getAction() == MotionEvent.ACTION_DOWN && getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    /*
     *查询证券池、可拍数量及费率
     * */

    public void getSearch(String code) {
        // The three requests run one after another with the blocking execute call, so each result
        // is ready before the next step; view updates inside go through onMain because this block
        // runs on the I/O thread.
        Observable.create(new ObservableOnSubscribe<Model310981>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(ObservableEmitter<Model310981> emitter) throws Exception {
                //证券池查询
                Object object = EasyHttp.get(DialogCommissionShotting.this).api(new Api619000()

                        .setOtcCode(code))
                        .execute(new ResponseClass<Object>() {
                        });

                //可拍数量查询
                Object userBalance;
                // With no stored login, the quantity query is skipped, the login route is opened
                // and the host activity is finished; the fee query below is skipped for the same
                // reason.
                if (mLoginModel != null) {
                    userBalance = EasyHttp.get(DialogCommissionShotting.this).api(new Api619008()
                            .setOtcCode(code)
                            .setStockAccount(mLoginModel.getFund_account()))
                            .execute(new ResponseClass<Object>() {
                            });
                } else {
                    ARouter.getInstance()
                            .build("/module_Login/login")
                            .navigation();
                    getActivity().finish();
                    userBalance = null;
                }

                // Each response is turned back into JSON and parsed as BaseModel, whose data is
                // then parsed again as a list; only the first row is used.
                if (object != null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.enableComplexMapKeySerialization();
                    Gson gson = builder.create();
                    BaseModel baseModel = gson.fromJson(gson.toJson(object), BaseModel.class);
                    if (baseModel.getData() != null) {
                        List<Model619000> data = gson.fromJson(baseModel.getData(),
                                new TypeToken<List<Model619000>>() {
                                }.getType());
                        // With an empty list, mModel619000 keeps its previous value, which starts
                        // as an empty Model619000.
                        if (!data.isEmpty()) {
                            mModel619000 = data.get(0);
                        }

                        // This first figure is percent × match price divided by 100, rounded
                        // half-up to two places; for example, percent 5 and price 12.34 give 61.70
                        // / 100 = 0.617, shown as 0.62.
                        BigDecimal price = new BigDecimal(mModel31981.getMatch_price());
                        BigDecimal percent = mModel619000.otcPercentValue();
                        BigDecimal sock = percent.multiply(price);
                        onMain(() -> tvSock.setText("版通积分：" + sock.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)));
                    }
                }

                //可拍数量查询
                if (userBalance != null) {
                    GsonBuilder builder = new GsonBuilder();
                    builder.enableComplexMapKeySerialization();
                    Gson gson = builder.create();
                    BaseModel baseModel = gson.fromJson(gson.toJson(userBalance), BaseModel.class);

                    //错误码 -1001、-1002 时跳转登录页
                    if (baseModel.getError_no().equals("-1001")
                            || baseModel.getError_no().equals("-1002")) {
                        ARouter.getInstance()
                                .build("/module_Login/login")
                                .navigation();
                        getActivity().finish();
                    } else {
                        if (baseModel.getData() != null) {
                            List<Model619008> data = gson.fromJson(baseModel.getData(),
                                    new TypeToken<List<Model619008>>() {
                                    }.getType());
                            // An empty list leaves mCount unchanged; a row whose enable_amount is
                            // missing or empty sets mCount to "0" and shows 0.
                            if (data.size() > 0) {
                                if (data.get(0).getEnable_amount() != null
                                        && !data.get(0).getEnable_amount().equals("")) {

                                    onMain(() -> tvCount.setText("可拍数量：" + data.get(0).getEnable_amount()));
                                    // mCount is written here on the I/O thread and read by the
                                    // main-thread listeners and by the success consumer, which
                                    // sets the seek bar's max from it.
                                    mCount = data.get(0).getEnable_amount();
                                } else {

                                    onMain(() -> tvCount.setText("可拍数量：" + 0));
                                    onMain(() -> ed_count.setText("0"));
                                    mCount = "0";
                                }
                            }
                        }
                    }
                }

                //费率查询
                if (mLoginModel != null) {
                    // The fee query asks for the buy side of this code and account;
                    // getServiceCharge keeps the first row's rate and minimum fee.
                    Object obj = EasyHttp.get(DialogCommissionShotting.this).api(new Api310849()
                            .setAccount(mLoginModel.getFund_account())
                            .setStockCode(code)
                            .setBuy("true"))
                            .execute(new ResponseClass<Object>() {
                            });
                    if (obj != null) {
                        getServiceCharge(obj);
                    }
                }

                // The value emitted is the model from the arguments, not a response, and the
                // consumer reads the fields directly.
                emitter.onNext(mModel31981);
                emitter.onComplete();
            }
        }).retryUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() throws Exception {
                // Returning true ends retryUntil at the first error, so a failure is not
                // resubscribed and goes to the error consumer below.
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Model310981>() {
                    @Override
                    public void accept(Model310981 model31981) throws Exception {
                        // The requests can finish after the dialog is gone, so both consumers
                        // return early when the fragment is no longer added.
                        if (!isAdded()) {
                            return;
                        }
                        if (mModel31981.getModel619910() != null) {
                            GlideUtil.getInstance().loadImage(img_header, mModel31981.getModel619910().getList_image(),
                                    R.mipmap.ic_img_def,
                                    R.mipmap.ic_img_def);
                        } else {
                            GlideUtil.getInstance().loadImage(img_header, "", R.mipmap.ic_img_def,
                                    R.mipmap.ic_img_def);
                        }
                        tvNo.setText(mModel31981.getStock_code());
                        tvName.setText(mModel31981.getStock_name());
                        // FormatTosepara formats the match price for both the label and the price
                        // box; setting the price box runs the price watcher, which recomputes
                        // tvSock with the current count.
                        tvPrice.setText("单位：" + FormatTosepara.formatTosepara(mModel31981.getMatch_price()) + "元");
                        ed_price.setText(FormatTosepara.formatTosepara(mModel31981.getMatch_price()));
                        // The seek bar's max becomes the available quantity, so with mCount "0"
                        // the bar cannot move.
                        bubbleSeekBar.getConfigBuilder()
                                .max(Float.parseFloat(mCount))
                                .build();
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
                        // The content becomes visible only here, after all three requests have
                        // finished.
                        dialog.dismiss();
                        mView.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isAdded()) {
                            return;
                        }
                        // Any exception from the requests closes the loading dialog, shows a
                        // network error toast and closes this dialog too.
                        dialog.dismiss();
                        ToastUtils.s(getActivity(), "网络异常稍后重试");
                        dismiss();
                    }
                });

    }

    /*
     *视图只在主线程改动
     * */
    private void onMain(Runnable runnable) {
        // scheduleDirect posts the runnable to the main thread without waiting, so the updates
        // from getSearch run in the order they were posted, while the I/O block carries on.
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    /*
     *获取用户信息
     * */
    private void getUserSp() {
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        Gson gson = builder.create();
        // The "USER" entry holds the LoginModel as JSON; an empty string means no login is stored.
        String modelStr = (String) SPUtil.get(getActivity(), "USER", "");
        if (!TextUtils.isEmpty(modelStr)) {
            mLoginModel = gson.fromJson(modelStr, LoginModel.class);
        } else {
            mLoginModel = null;
        }
    }

    /*
     *提交委托
     * */

    public void getApi619003() {
        // The fund account and the OTC account fields are both filled from the same fund account,
        // and the password comes from the stored login model.
        PostRequest postRequest = EasyHttp.post(DialogCommissionShotting.this)
                .api(new Api619003()

                        .setAnonymous(mRadio_02)//是否匿名
                        .setEntrust_amount(ed_count.getText().toString())//委托数量
                        .setEntrust_pricet(ed_price.getText().toString())//委托价格
                        .setOtc_prop("2")//委托方式
                        .setOtcCode(code)//证券代码
                        .setFundAccount(mLoginModel.getFund_account())//资金账户
                        .setOtcAccount(mLoginModel.getFund_account())//股东账
                        .setProtocol_id(mNoticeId)//协议 id
                        .setPassword(mLoginModel.getPwd())//密码
                );
        postRequest.request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                GsonBuilder builder = new GsonBuilder();
                builder.enableComplexMapKeySerialization();
                Gson gson = builder.create();
                // A non-empty entrust_no means the order was accepted; otherwise the reply's
                // error_info is shown as the message.
                Model619003 model = gson.fromJson(gson.toJson(result), Model619003.class);
                if (model.getEntrust_no() != null && !model.getEntrust_no().equals("")) {
                    // Both branches build the same kind of dialog, whose button closes it, closes
                    // this dialog and reports true to onSubmit; only the message differs.
                    successDialog = new SuccessDialog(getActivity(), true, "下单成功", () -> {
                        successDialog.dismiss();
                        dismiss();
                        if (onSubmit != null) {
                            onSubmit.onSubmit(true);
                        }
                    });
                } else {

                    successDialog = new SuccessDialog(getActivity(), true, model.getError_info(), () -> {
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

    /*
     *获取协议 id
     * */
    public void getApi331104() {
        // Asks for the protocol with code "entrust" in the zh_CN locale; the success callback
        // keeps its id.
        GetRequest getRequest = EasyHttp.get(DialogCommissionShotting.this).api(new Api331104()
                .setLocale("zh_CN")
                .setProtocolCode("entrust")
        );
        getRequest.request(new HttpCallback<Object>(new OnHttpListener<Object>() {
            @Override
            public void onSucceed(Object result) {
                GsonBuilder builder = new GsonBuilder();
                builder.enableComplexMapKeySerialization();
                Gson gson = builder.create();
                Model331104 model331104 = gson.fromJson(gson.toJson(result), Model331104.class);
                // Only a non-null id enables the submit button; without one the button stays
                // disabled and no message is shown.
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

    /*
     *初始化view
     * */
    public void initView() {
        // Looks up every view the listeners use; tvAgreen is looked up separately in
        // onViewCreated.
        imgExit = mView.findViewById(R.id.imgExit);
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
        btn_commit = mView.findViewById(R.id.btn_commit);
        radio_01 = mView.findViewById(R.id.radio_01);
        radio_02 = mView.findViewById(R.id.radio_02);
    }

    /*
     * 协议勾选、匿名勾选及提交事件监听;
     * 勾选协议后获取协议 id 并启用提交按钮
     * */
    public void commit() {
        // The button starts disabled, and the only place that enables it is the protocol id
        // callback, so placing an order needs the agreement box ticked first.
        btn_commit.setEnabled(false);
        radio_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each tick sends a new protocol request, and unticking disables the button at
                // once.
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
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count that is empty or exactly "0" is refused with a toast; otherwise a
                // confirmation dialog shows the name, code, count, price, rate and minimum fee.
                if (!TextUtils.isEmpty(ed_count.getText()) && !ed_count.getText().toString().equals("0")) {
                    DialogSuccess03 dialogSuccess03 = new DialogSuccess03(getActivity(), tvName.getText().toString(),
                            tvNo.getText().toString(), ed_count.getText().toString(), ed_price.getText().toString(), "" + String.valueOf(mPriceRate), "" + String.valueOf(mPriceSmall));
                    // The confirmation callback ignores its boolean and always sends the order.
                    dialogSuccess03.setOnSubmit(new DialogSuccess03.onSubmit() {
                        @Override
                        public void onSubmit(boolean isSubmit) {
                            getApi619003();
                        }
                    });
                    dialogSuccess03.show();
                } else {
                    ToastUtils.s(getActivity(), "数量不能为0");
                }
            }
        });
    }

    /*
     *价格加减事件
     * */
    public void price() {
        tvSvb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pricChanges = ed_price.getText().toString();
                if (!TextUtils.isEmpty(pricChanges)) {
                    // Minus lowers the price by 0.01 only while it is above zero, for example from
                    // 1.00 to 0.99, and resets the count to "0".
                    if (Float.parseFloat(ed_price.getText().toString()) > 0) {
                        // Double.toString(0.01) yields "0.01", so the BigDecimal step is exactly
                        // one cent rather than the binary value of the double.
                        BigDecimal price = new BigDecimal(ed_price.getText().toString()).subtract(new BigDecimal(Double.toString((double) 0.01)));
                        ed_price.setText("" + price);
                        ed_count.setText("0");
                    }
                }
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String pricChanges = ed_price.getText().toString();
                if (!TextUtils.isEmpty(pricChanges)) {
                    BigDecimal price = new BigDecimal(ed_price.getText().toString()).add(new BigDecimal(Double.toString((double) 0.01)));
                    ed_price.setText("" + price);
                    ed_count.setText("0");
                } else {
                    // With an empty box, plus starts the price at 0.01.
                    BigDecimal price = new BigDecimal("0").add(new BigDecimal(Double.toString((double) 0.01)));
                    ed_price.setText("" + price);
                    ed_count.setText("0");
                }
            }
        });

    }

    /*
     *数量加减事件
     * */
    public void count() {
        tvSvbCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String countChanges = ed_count.getText().toString();
                if (!TextUtils.isEmpty(countChanges)) {
                    if (Float.parseFloat(countChanges) > 0) {
                        // Minus lowers the count by one only while it is at least 1, and moves the
                        // seek bar to match.
                        if (Float.parseFloat(ed_count.getText().toString()) >= 1) {
                            BigDecimal count = new BigDecimal(ed_count.getText().toString()).subtract(new BigDecimal(1));
                            ed_count.setText("" + count);
                            bubbleSeekBar.setProgress(count.intValue());
                        }
                    }
                }
            }
        });

        tvAddCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String countChanges = ed_count.getText().toString();
                if (!TextUtils.isEmpty(countChanges)) {
                    // Plus adds one while the count is below mCount, and at or above it sets the
                    // box to mCount; with an empty box it starts at 1, or at 0 when mCount is
                    // below 1.
                    if (Float.parseFloat(countChanges) < Float.parseFloat(mCount)) {
                        BigDecimal count = new BigDecimal(ed_count.getText().toString()).add(new BigDecimal(1));
                        ed_count.setText("" + count);
                        bubbleSeekBar.setProgress(count.intValue());
                    } else {
                        ed_count.setText(mCount);
                    }
                } else {
                    if (1 <= Float.parseFloat(mCount)) {
                        ed_count.setText("" + 1);
                        bubbleSeekBar.setProgress(1);
                    } else {
                        ed_count.setText("" + 0);
                        bubbleSeekBar.setProgress(0);
                    }
                }
            }
        });
    }

    /*
     *费率
     * */

    public void getServiceCharge(Object object) {
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        Gson gson = builder.create();
        // Parsed the same two-step way as in getSearch: the raw response is serialised, read as
        // BaseModel, and its data is read as a list of Model310849.
        BaseModel baseModel = gson.fromJson(gson.toJson(object), BaseModel.class);
        if (baseModel.getData() != null) {
            List<Model310849> data = gson.fromJson(baseModel.getData(),
                    new TypeToken<List<Model310849>>() {
                    }.getType());
            if (data.size() > 0) {
                // Both strings go straight into new BigDecimal; an empty list leaves the previous
                // values in place.
                mPriceRate = new BigDecimal(data.get(0).getCommissionRate());
                mPriceSmall = new BigDecimal(data.get(0).getMiniPoundage());
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        return false;
    }

    /**
     * Callback for the host: onSubmit(true) is sent when the order result dialog is confirmed.
     */
    public interface onSubmit {
        void onSubmit(boolean isSubmit);
    }

    /**
     * Loading dialog created in onCreateView and dismissed by whichever getSearch consumer runs.
     */
    LoadingFragmentDialog dialog;

    /**
     * Kept in a field so the lambda passed to it can dismiss it.
     */
    SuccessDialog successDialog;
    private LoadingDialog loadingDialog;

}
