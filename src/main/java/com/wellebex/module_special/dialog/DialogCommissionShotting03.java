/*
 * Runs a bottom-sheet dialog that takes listed sell orders for one code, either as one order
 * against the chosen listing or as a run of orders across the listings in a price range. The
 * constructor stores the code, the chosen position, two listing lists and a model as arguments,
 * and onCreate reads them back. initView derives the count caps and price from those lists, then
 * getSearch loads coefficient, available amount and fee data on an IO thread before showing the
 * view. Input filters, text watchers, seekbars and plus/minus buttons keep each count field and
 * its seekbar in step and refresh the points label. onClick requires exactly one of the two counts
 * to be positive and confirms it through DialogSuccess04 before calling getApi310971 or
 * getLianxuApi310971.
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
import com.wellebex.module_special.model.Model619003;
import com.wellebex.module_special.model.Model619008;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310849;
import com.wellebex.module_special.request.Api310971;
import com.wellebex.module_special.request.Api331104;
import com.wellebex.module_special.request.Api619000;
import com.wellebex.module_special.request.Api619008;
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
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the click listener for the exit, agreement, commit and
 * plus/minus views in initView. Its touch handler returns false and consumes nothing.
 */
public class DialogCommissionShotting03 extends DialogFragment implements View.OnTouchListener, View.OnClickListener {

    private View mView;
    /**
     * Called with true when the user closes the dialog and when an order round finishes, so the
     * host can refresh. It stays null unless setOnSubmit is called, and every call site checks for
     * null first.
     */
    private DialogRaiseCard.onSubmit onSubmit;
    /**
     * getUserSp replaces this instance with the stored login, or with null when none is stored.
     * getSearch treats null as logged out and routes to the login page.
     */
    private LoginModel mLoginModel = new LoginModel();
    private Window mWindow;
    private ImageView img_header;
    private TextView tvNo;          //编号
    private TextView tvName;          //名称
    private TextView tvSock;          //版通积分
    private TextView ed_price;          //股票得到价格
    private TextView tvCount;          //可拍数量
    private TextView tvSvbCount;          //数量减号
    private EditText ed_count;          //选择数量
    private TextView tvAddCount;          //数量加号
    private EditText lowprice;          //最低卖价
    private EditText highprice;          //最高卖价
    private TextView tvSvbCount10;          //数量减号
    private EditText ed_count10;          //选择数量
    private TextView tvAddCount10;          //数量加号
    private TextView tvCount10;          //可拍数量
    /**
     * The code sent to every request. onCreate overwrites it from the "code" argument.
     */
    private String code = "";
    private BubbleSeekBar bubbleSeekBar01;
    private BubbleSeekBar bubbleSeekBar10;

    private Button btn_commit;
    private ImageView imgExit;
    private CheckBox radio_01, radio_02;
    private TextView tvAgreen01;
    /**
     * Holds a default instance until getCoefficient replaces it with the first Model619000
     * returned. Its otcPercentValue is the multiplier in every points calculation.
     */
    private Model619000 mModel619000 = new Model619000();
    /**
     * mRadio_02 is the anonymous flag sent with orders, switched between "Y" and "N" by radio_02.
     * mNoticeId is the protocol id from getApi331104, and mSId is the entrust number of the chosen
     * listing.
     */
    private String mRadio_02 = "N", mNoticeId = "", mSId = "";
    /**
     * mSCount is the single-order cap, taken from the chosen listing and then lowered to the
     * available amount by getCount. mSPrice is the chosen listing's price truncated to two
     * decimals. mSCountAll is the continuous-mode cap, taken from the first mTop entry.
     */
    private BigDecimal mSCount = new BigDecimal(0), mSPrice = new BigDecimal(0), mSCountAll = new BigDecimal(0);
    /**
     * The available amount parsed by getCount, then clamped so that it equals mSCount. It sets
     * bubbleSeekBar01's maximum and bounds that seekbar's release handler.
     */
    private BigDecimal mCount = new BigDecimal(0);
    /**
     * Copy of otcPercentValue stored by getCoefficient.
     */
    private BigDecimal mCoefficient = new BigDecimal(0);
    private BigDecimal mPrice = new BigDecimal(0);
    private BigDecimal mPriceAll = new BigDecimal(0);
    /**
     * Commission rate from getServiceCharge. It is passed as text to the confirmation dialog and
     * stays zero if no fee data arrives.
     */
    private BigDecimal mPriceRate = new BigDecimal(0);
    /**
     * Minimum fee from getServiceCharge. Like the rate, it is only shown in the confirmation
     * dialog.
     */
    private BigDecimal mPriceSmall = new BigDecimal(0);
    private DecimalFormat df = new DecimalFormat("#0.00");
    private SuccessDialog successDialog;
    private LoadingDialog loadingDialog;

    public interface onSubmit {
        void onSubmit();
    }

    /**
     * Takes the DialogRaiseCard.onSubmit type, not the interface declared above. The field is read
     * on exit and after orders.
     */
    public void setOnSubmit(DialogRaiseCard.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    /**
     * Loading overlay shown as a child fragment in onCreateView and dismissed by either outcome of
     * getSearch.
     */
    private LoadingFragmentDialog dialog;
    private Model310981 mModel31981;
    /**
     * Listings that both order paths draw from. The element at position supplies the single-order
     * listing, and getLianxuApi310971 walks the whole list in order.
     */
    private List<Model310979> mDown = new ArrayList<>();

    /**
     * The system recreates the dialog through this constructor; onCreate reads the values back
     * from the arguments.
     */
    public DialogCommissionShotting03() {
    }

    /**
     * The lists are copied into ArrayList so they can go into the Bundle as Serializable values.
     * The model travels as a Parcelable, which lets a recreated dialog rebuild the same state
     * through onCreate.
     */
    public DialogCommissionShotting03(String code, int position, List<Model310979> mDown, List<Model310979> mTop, Model310981 mModel31981) {
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putInt("position", position);
        args.putSerializable("down", new ArrayList<>(mDown));
        args.putSerializable("top", new ArrayList<>(mTop));
        args.putParcelable("model", mModel31981);
        setArguments(args);
    }

    /**
     * Must run before onViewCreated, because initView indexes mDown by position and reads mTop's
     * first entry. An empty list there would throw IndexOutOfBoundsException.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = getArguments().getString("code");
        position = getArguments().getInt("position");
        mDown = (List<Model310979>) getArguments().getSerializable("down");
        mTop = (List<Model310979>) getArguments().getSerializable("top");
        mModel31981 = getArguments().getParcelable("model");
    }

    /**
     * The view is inflated but kept hidden while the loading overlay shows. getSearch makes it
     * visible only after its data has been applied.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_commission_shotting_02, container);
        dialog = new LoadingFragmentDialog("加载中...");
        // Shown through the child fragment manager so the overlay is tied to this dialog's
        // lifecycle.
        dialog.show(getChildFragmentManager(), "aaaaa");
        mView = view;
        mView.setVisibility(View.GONE);
        return mView;
    }

    /**
     * Order matters here. getUserSp must set mLoginModel and initView must bind the views and caps
     * before the listeners below use them. getSearch comes last because its result rewrites the
     * seekbar maxima that initView first set.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSoftInputListener();
        getUserSp();
        initView();
        //连续拍
        ed_count10.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The check is skipped when the field is empty, so the first character typed is
                // never compared to the cap. The text watcher still clamps the seekbar in that
                // case.
                if (!dest.toString().equals("")) {
                    // Rebuilds the text the edit would produce. For example, "5" with "9" typed at
                    // the end gives "59"; with mSCountAll at 50, the field is reset to "50".
                    String text = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length())).trim();
                    long l = text.isEmpty() ? 0 : Long.parseLong(text);
                    if (l > (mSCountAll.longValue())) {
                        ed_count10.setText("" + mSCountAll);
                    }
                }
                // Returning null keeps the typed characters unchanged. The only effect of the
                // filter is the reset above.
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

            // Keeps bubbleSeekBar10 and the points label in step with the typed count. Values at
            // or above the cap are shown as the cap, but the text itself is left as typed.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && !s.toString().equals("")) {
                    if (Long.parseLong(s.toString()) < mSCountAll.longValue()) {
                        bubbleSeekBar10.setProgress(Long.parseLong(s.toString()));
                        BigDecimal mCount = new BigDecimal(Long.parseLong(s.toString()));
                        // Points equal otcPercentValue × mSPrice × count, rounded half-up to two
                        // places. For example, 0.5 × 12.34 × 3 = 18.51.
                        BigDecimal mPriceAll = mModel619000.otcPercentValue().multiply(mSPrice).multiply(mCount).setScale(2, RoundingMode.HALF_UP);
                        tvSock.setText("版通积分：" + mPriceAll);
                    } else {
                        bubbleSeekBar10.setProgress(mSCountAll.longValue());
                        BigDecimal mCount = new BigDecimal(mSCountAll.longValue());
                        BigDecimal mPriceAll = mModel619000.otcPercentValue().multiply(mSPrice).multiply(mCount).setScale(2, RoundingMode.HALF_UP);
                        tvSock.setText("版通积分：" + mPriceAll);
                    }
                } else {
                    // An empty field resets the seekbar to 0 and shows zero points.
                    bubbleSeekBar10.setProgress(0);
                    tvSock.setText("版通积分：" + "0.00");
                }
            }
        });
        //单次摘牌
        ed_count.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!dest.toString().equals("")) {
                    String text = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length())).trim();
                    long l = text.isEmpty() ? 0 : Long.parseLong(text);
                    // mSCount is parsed from its own text. This only works while its scale is
                    // zero, as initView sets it.
                    if (l > (Long.parseLong(mSCount + ""))) {
                        ed_count.setText(mSCount + "");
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

            // Mirrors the continuous watcher for bubbleSeekBar01 and mSCount. Setting the text
            // from a button or seekbar also runs this, so the seekbar follows those changes.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && !s.toString().equals("")) {
                    if (Long.parseLong(s.toString()) < mSCount.longValue()) {
                        bubbleSeekBar01.setProgress(Long.parseLong(s.toString()));
                        BigDecimal mCount = new BigDecimal(Long.parseLong(s.toString()));
                        BigDecimal mPriceAll = mModel619000.otcPercentValue().multiply(mSPrice).multiply(mCount).setScale(2, RoundingMode.HALF_UP);
                        tvSock.setText("版通积分：" + mPriceAll);
                    } else {
                        bubbleSeekBar01.setProgress(mSCount.longValue());
                        BigDecimal mCount = new BigDecimal(mSCount.longValue());
                        BigDecimal mPriceAll = mModel619000.otcPercentValue().multiply(mSPrice).multiply(mCount).setScale(2, RoundingMode.HALF_UP);
                        tvSock.setText("版通积分：" + mPriceAll);
                    }

                } else {
                    bubbleSeekBar01.setProgress(0);
                    tvSock.setText("版通积分：" + "0.00");
                }
            }
        });

        // Only the release callback acts. Dragging alone changes neither the text nor the points.
        bubbleSeekBar01.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Bounds the released value by mCount. With mCount at 300 and the bar released at
                // 320, the field shows 300.
                if (progress < mCount.intValue()) {
                    ed_count.setText(progress + "");
                } else {
                    ed_count.setText(mCount.intValue() + "");
                }
                // Rereads the field instead of using progress, so the points match the value that
                // was actually written.
                BigDecimal mCount = new BigDecimal(ed_count.getText().toString());
                BigDecimal mPriceAll = mModel619000.otcPercentValue().multiply(mSPrice).multiply(mCount).setScale(2, RoundingMode.HALF_UP);
                tvSock.setText("版通积分：" + mPriceAll);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        // Release writes progress straight into the continuous count. The seekbar's maximum was
        // already set to mSCountAll.
        bubbleSeekBar10.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                    // No clamp here, since the bar cannot exceed the mSCountAll maximum set in
                    // initView and getSearch.
                    ed_count10.setText(progress + "");

                BigDecimal mCount = new BigDecimal(ed_count10.getText().toString());
                BigDecimal mPriceAll = mModel619000.otcPercentValue().multiply(mSPrice).multiply(mCount).setScale(2, RoundingMode.HALF_UP);
                tvSock.setText("版通积分：" + mPriceAll);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });


        // Labels the sections as fixed percentage ticks from 0% to 100%, whatever the actual
        // maximum count is.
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
        // Starts loading. The view stays hidden until this finishes.
        getSearch(code);

    }

    /**
     * Restyles the dialog window each time it starts: transparent background, bottom gravity and
     * the BottomDialog animation.
     */
    @Override
    public void onStart() {
        super.onStart();
        mWindow = getDialog().getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Uses the full display width so the sheet spans the screen.
        lp.width = getResources().getDisplayMetrics().widthPixels;        //宽度为屏幕宽度
        mWindow.setAttributes(lp);
    }

    /**
     * Hides the soft keyboard when a touch starts anywhere on the dialog's decor view. It acts
     * only while some view has focus with a window token.
     */
    private void initSoftInputListener() {
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null
                            && getDialog().getCurrentFocus().getWindowToken() != null) {
                        im.hideSoftInputFromWindow(getDialog().getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false lets the touch continue to the views underneath.
                return false;
            }
        });

    }

    /**
     * Runs three blocking requests one after another on an IO thread and parses each result into
     * fields. It then emits the argument model and, on the main thread, fills the header, code,
     * name, price and seekbar maxima before hiding the overlay.
     */
    public void getSearch(String code) {
        Observable.create(new ObservableOnSubscribe<Model310981>() {
            @Override
            public void subscribe(ObservableEmitter<Model310981> emitter) throws Exception {
                // execute blocks until the response arrives, which is why the whole block runs
                // under subscribeOn(Schedulers.io()).
                Object mData = EasyHttp.get(DialogCommissionShotting03.this)
                        .api(new Api619000()
                                .setOtcCode(code))
                        .execute(new ResponseClass<Object>() {
                        });

                // Stays null when no login is stored, so getCount is skipped and mCount keeps its
                // initial zero.
                Object mData619008 = null;
                if (mLoginModel != null) {
                    mData619008 = EasyHttp.get(DialogCommissionShotting03.this
                    )
                            .api(new Api619008()
                                    .setOtcCode(code)
                                    .setStockAccount(mLoginModel.getFund_account()))
                            .execute(new ResponseClass<Object>() {
                            });
                } else {
                    // With no stored login, the code navigates to the login route and finishes the
                    // host activity. The fee request below is then skipped as well.
                    ARouter.getInstance().build("/module_Login/login").navigation();
                    getActivity().finish();
                }

                Object mData310849 = mLoginModel == null ? null : EasyHttp.get(DialogCommissionShotting03.this
                )
                        .api(new Api310849()
                                .setAccount(mLoginModel.getFund_account())
                                .setStockCode(code)
                                .setBuy("true"))
                        .execute(new ResponseClass<Object>() {
                        });
                // Parsing order matters. getCount compares against the mSCount that initView
                // already set, and getCoefficient must fill mModel619000 before any points are
                // computed.
                if (mData != null) {
                    getCoefficient(mData);
                }

                if (mData619008 != null) {
                    getCount(mData619008);
                }
                if (mData310849 != null) {
                    getServiceCharge(mData310849);
                }
                // Emits the model passed in through the arguments, not one fetched here.
                // Exceptions thrown while parsing, such as an empty list, end in the error
                // consumer instead.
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
                               public void accept(Model310981 model310981) throws Exception {
                                   // The response may arrive after the dialog has been dismissed.
                                   // Touching views or the activity then is skipped.
                                   if (!isAdded()) {
                                       return;
                                   }

                                   mModel31981 = model310981;
                                   if (mModel31981.getModel619910() != null) {
                                       GlideUtil.getInstance().loadImage(img_header,
                                               mModel31981.getModel619910().getList_image(), R.mipmap.ic_img_def, R.mipmap.ic_img_def);

                                   } else {
                                       GlideUtil.getInstance().loadImage(img_header,
                                               "", R.mipmap.ic_img_def, R.mipmap.ic_img_def);
                                   }
                                   tvNo.setText(mModel31981.getStock_code());
                                   tvName.setText(mModel31981.getStock_name());

                                   // mPrice is first set to the match price divided by 100 at two
                                   // decimals (1234 → 12.34), then replaced by mSPrice, so the
                                   // chosen listing's price is the value that remains.
                                   BigDecimal matchPrice = BigDecimal.valueOf(mModel31981.getMatch_price());
                                   mPrice = matchPrice.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
                                   mPrice = mSPrice;


                                   // Replaces the zero price that initView showed before mSPrice
                                   // was assigned.
                                   ed_price.setText("￥" + mSPrice + "");

                                   tvCount10.setText("可拍数量：" + mSCountAll);


                                   //设置 初始化seekbar
                                   bubbleSeekBar01.setProgress(0);
                                   // The single-order seekbar, which initView created with a
                                   // maximum of 0, now runs up to the clamped available amount.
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

                                   // The continuous-mode maximum is rebuilt from mSCountAll, which
                                   // getSearch does not change.
                                   bubbleSeekBar10.setProgress(0);
                                   bubbleSeekBar10.getConfigBuilder().max(mSCountAll.intValue()).build();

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
                                   // Dismissing the overlay and showing the view together marks
                                   // the end of loading.
                                   dialog.dismiss();
                                   mView.setVisibility(View.VISIBLE);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // On failure the overlay closes and a toast appears, but the
                                   // view stays hidden.
                                   if (!isAdded()) {
                                       return;
                                   }
                                   dialog.dismiss();
                                   ToastUtils.s(getActivity(), "网络异常稍后重试");
                               }
                           }
                );
    }

    //获取本地数据
    private void getUserSp() {
        // Reads the "USER" string from shared preferences and parses it with Gson. An empty or
        // missing entry sets mLoginModel to null.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String s = (String) SPUtil.get(getActivity(), "USER", "");
        if (!TextUtils.isEmpty(s)) {
            mLoginModel = gson.fromJson(s, LoginModel.class);
        } else {
            mLoginModel = null;
        }

    }

    /**
     * Fetches the "entrust" protocol in zh_CN. A returned id becomes mNoticeId and enables the
     * commit button. radio_01 calls this each time it is checked.
     */
    public void getApi331104() {
        Api331104 api331104 = new Api331104()
                .setLocale("zh_CN")
                .setProtocolCode("entrust");
        EasyHttp.get(this).api(api331104).request(new HttpCallback<>(new OnHttpListener() {
            @Override
            public void onSucceed(Object data) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                Model331104 mModel331104 = gson.fromJson(gson.toJson(data), Model331104.class);
                // Without an id the button stays disabled. A network failure only shows a toast.
                if (mModel331104.getId() != null) {
                    mNoticeId = mModel331104.getId();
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
     * Places one order against the chosen listing: ed_count as the amount, mSPrice as the price
     * and mSId as the entrust number, along with the stored account, password and protocol id.
     */
    public void getApi310971() {
        PostRequest postRequest = EasyHttp.post(this)
                .api(new Api310971()
                        .setAnonymous(mRadio_02)  //是否匿名 Y是 N否
                        .setEntrust_amount(ed_count.getText().toString())
                        .setEntrust_pricet(mSPrice + "")
                        .setOtc_prop("2")
                        .setOtcCode(code)
                        .setOtcAccount(mLoginModel.getFund_account())
                        .setPassword(mLoginModel.getPwd())
                        .setProtocol_id(mNoticeId)
                        .setEntrust_no(mSId));
        postRequest.request(new HttpCallback<>(new OnHttpListener() {
            @Override

            public void onSucceed(Object data) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                Model619003 mModel619003 = gson.fromJson(gson.toJson(data), Model619003.class);

                // A non-empty entrust number in the reply counts as success. Otherwise the reply's
                // error text is shown in the same kind of dialog.
                if (mModel619003.getEntrust_no() != null && !mModel619003.getEntrust_no().equals("")) {
                    successDialog = new SuccessDialog(getActivity(), true, "下单成功", () -> {
                        successDialog.dismiss();
                        dismiss();
                    });


                    // On success the host is notified at once. On failure it is notified only when
                    // the user closes the message dialog.
                    if (onSubmit != null) {
                        onSubmit.onSubmit(true);
                    }
                } else {
                    successDialog = new SuccessDialog(getActivity(), true, mModel619003.getError_info(), () -> {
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
     * Listings whose first entry supplies the continuous-mode cap and the default price range.
     */
    private List<Model310979> mTop = new ArrayList<>();
    /**
     * Index into mDown of the listing the user picked, restored from the arguments.
     */
    private int position = 0;

    /**
     * Places orders across mDown in order until the requested total is filled. index counts
     * accepted orders and count holds the amount still wanted. The result dialog reports success
     * if any order was accepted.
     */
    public void getLianxuApi310971() {

        loadingDialog = new LoadingDialog(getActivity(), "连续摘单中...");
        loadingDialog.show();
        index = 0;
        // onClick only calls this after checking that ed_count10 is non-empty and greater than
        // zero.
        int mCodemax = Integer.parseInt(ed_count10.getText().toString());
        count = mCodemax;
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Stops placing orders once count reaches zero, although the loop still runs to
                // the end of the list.
                for (int i = 0; i < mDown.size(); i++) {
                    if (count > 0) {
                        // A listing qualifies when its price is at least the highprice value and
                        // at most the lowprice value. onClick requires highprice ≤ lowprice before
                        // this can run.
                        if (Double.parseDouble(mDown.get(i).getLevel_price()) >= Double.parseDouble(highprice.getText().toString())
                                && Double.parseDouble(mDown.get(i).getLevel_price()) <= Double.parseDouble(lowprice.getText().toString())
                        ) {
                            // A listing smaller than what remains is taken whole. Otherwise only
                            // the remainder is ordered. With 250 wanted and qualifying listings of
                            // 100, 100 and 80, the orders are 100, 100 and 50, count goes 250 →
                            // 150 → 50 → 0, and index ends at 3.
                            if (count > Integer.parseInt(mDown.get(i).getAmount())) {
                                Object mData619003 = EasyHttp.post(DialogCommissionShotting03.this)
                                        .api(new Api310971()
                                                .setAnonymous(mRadio_02)
                                                .setEntrust_amount(mDown.get(i).getAmount())
                                                .setEntrust_pricet(mDown.get(i).getLevel_price())
                                                .setOtc_prop("2")
                                                .setOtcCode(code)
                                                .setOtcAccount(mLoginModel.getFund_account())
                                                .setPassword(mLoginModel.getPwd())
                                                .setProtocol_id(mNoticeId)
                                                .setEntrust_no(mDown.get(i).getEntrust_no()))
                                        .execute(new ResponseClass<Object>() {
                                        });
                                if (mData619003 != null) {
                                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                                    Model619003 mModel619003 = gson.fromJson(gson.toJson(mData619003), Model619003.class);

                                    // A rejected or empty reply leaves count unchanged, so the
                                    // next qualifying listing is tried for the same remainder.
                                    if (mModel619003.getEntrust_no() != null && !mModel619003.getEntrust_no().equals("")) {
                                        index = index + 1;
                                        count = (count - Integer.parseInt(mDown.get(i).getAmount()));
                                    }
                                }
                            } else {
                                if (Double.parseDouble(mDown.get(i).getLevel_price()) >= Double.parseDouble(highprice.getText().toString())
                                        && Double.parseDouble(mDown.get(i).getLevel_price()) <= Double.parseDouble(lowprice.getText().toString())
                                ) {
                                    Object mData619003 = EasyHttp.post(DialogCommissionShotting03.this)
                                            .api(new Api310971()
                                                    .setAnonymous(mRadio_02)
                                                    .setEntrust_amount(count + "")
                                                    .setEntrust_pricet(mDown.get(i).getLevel_price())
                                                    .setOtc_prop("2")
                                                    .setOtcCode(code)
                                                    .setOtcAccount(mLoginModel.getFund_account())
                                                    .setPassword(mLoginModel.getPwd())
                                                    .setProtocol_id(mNoticeId)
                                                    .setEntrust_no(mDown.get(i).getEntrust_no()))
                                            .execute(new ResponseClass<Object>() {
                                            });
                                    if (mData619003 != null) {
                                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                                        Model619003 mModel619003 = gson.fromJson(gson.toJson(mData619003), Model619003.class);
                                        if (mModel619003.getEntrust_no() != null && !mModel619003.getEntrust_no().equals("")) {
                                            index = index + 1;
                                            // A filled remainder sets count to zero, which turns
                                            // every later iteration into a no-op.
                                            count = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                // index is also a field, so the main-thread consumer reads the same value that is
                // emitted here.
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
                    public void accept(Integer s) throws Exception {
                        if (!isAdded()) {
                            return;
                        }
                        loadingDialog.dismiss();
                        // Zero accepted orders shows the failure text. Otherwise success is shown,
                        // even if only part of the total was filled.
                        if (index == 0) {
                            successDialog = new SuccessDialog(getActivity(), true, "连续摘单失败", () -> {
                                successDialog.dismiss();
                                dismiss();
                                if (onSubmit != null) {
                                    onSubmit.onSubmit(true);
                                }
                            });
                        } else {
                            successDialog = new SuccessDialog(getActivity(), true, "连续摘单成功", () -> {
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

    /**
     * Number of orders accepted in the current continuous run. It is reset at the start of each
     * run.
     */
    private int index = 0;
    /**
     * Amount still to fill in the current continuous run. It is set from ed_count10 and reduced as
     * orders are accepted.
     */
    private int count = 0;


    /**
     * Binds the views and listeners, then derives the caps and price from the chosen listing and
     * from mTop's first entry. It must run after onCreate has restored mDown, mTop and position.
     */
    private void initView() {
        img_header = (ImageView) mView.findViewById(R.id.img_header);
        tvNo = mView.findViewById(R.id.tvNo);
        tvName = mView.findViewById(R.id.tvName);
        tvSock = mView.findViewById(R.id.tvSock);
        ed_price = mView.findViewById(R.id.ed_price);
        tvCount = mView.findViewById(R.id.tvCount);
        tvSvbCount = mView.findViewById(R.id.tvSvbCount);
        ed_count = mView.findViewById(R.id.ed_count);
        tvAddCount = mView.findViewById(R.id.tvAddCount);
        bubbleSeekBar01 = mView.findViewById(R.id.bubbleSeekBar);

        lowprice = mView.findViewById(R.id.lowprice);
        highprice = mView.findViewById(R.id.highprice);

        tvSvbCount10 = mView.findViewById(R.id.tvSvbCount10);
        ed_count10 = mView.findViewById(R.id.ed_count10);
        tvAddCount10 = mView.findViewById(R.id.tvAddCount10);
        tvCount10 = mView.findViewById(R.id.tvCount10);
        bubbleSeekBar10 = mView.findViewById(R.id.bubbleSeekBar10);

        radio_01 = mView.findViewById(R.id.radio_01);
        radio_02 = mView.findViewById(R.id.radio_02);

        btn_commit = mView.findViewById(R.id.btn_commit);
        imgExit = mView.findViewById(R.id.imgExit);
        tvAgreen01 = mView.findViewById(R.id.tvAgreen01);

        imgExit.setOnClickListener(this);
        tvSvbCount.setOnClickListener(this);
        tvAddCount.setOnClickListener(this);

        tvSvbCount10.setOnClickListener(this);
        tvAddCount10.setOnClickListener(this);


        tvAgreen01.setOnClickListener(this);
        btn_commit.setOnClickListener(this);

        // Commit stays disabled until radio_01 is checked and getApi331104 returns a protocol id.
        btn_commit.setEnabled(false);
        // mSPrice still holds its initial zero here, so the price reads as zero until getSearch's
        // result resets it.
        ed_price.setText("￥" + mSPrice);

        // MoneyValueFilter limits what can be typed into both range fields.
        lowprice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        highprice.setFilters(new InputFilter[]{new MoneyValueFilter()});

        // Checking fetches a fresh protocol id each time. Unchecking disables commit without
        // clearing mNoticeId.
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
        // The checked state maps to the "Y" or "N" anonymous flag sent with every order.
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

        //点击的股票的基础信息
        mSId = mDown.get(position).getEntrust_no();
        // The amount is truncated to a whole number ("120.7" → 120), which the Long parsing of
        // mSCount's text relies on.
        mSCount = new BigDecimal(mDown.get(position).getAmount()).setScale(0, RoundingMode.DOWN);
        // The price is truncated, not rounded ("12.349" → 12.34), and this is the price sent by
        // getApi310971.
        mSPrice = new BigDecimal(mDown.get(position).getLevel_price()).setScale(2, RoundingMode.DOWN);
        // The continuous cap comes from the first mTop entry, not from the chosen listing.
        mSCountAll = new BigDecimal(mTop.get(0).getAmount()).setScale(0, RoundingMode.DOWN);
        Log.e("mSCountAll00", "" + mSCountAll);
        // Both range fields start at that entry's price, so the default range holds only that
        // single price.
        lowprice.setText(mTop.get(0).getLevel_price());
        highprice.setText(mTop.get(0).getLevel_price());
        tvCount10.setText("可拍数量：" + mSCountAll);
        bubbleSeekBar10.setProgress(0);
        bubbleSeekBar10.getConfigBuilder().max(mSCountAll.intValue()).build();
        bubbleSeekBar01.setProgress(0);
        // A maximum of 0 locks the single-order seekbar until getSearch sets it to mCount.
        bubbleSeekBar01.getConfigBuilder().max(0).build();


    }

    /**
     * Handles exit, the agreement page, commit and the four plus/minus buttons, each matched by
     * view id.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.imgExit) {
            dismiss();
            if (onSubmit != null) {
                onSubmit.onSubmit(true);
            }
        } else if (v.getId() == R.id.tvAgreen01) {
            bundle.putString("AgreenId", "entrust");
            intent.putExtras(bundle);
            intent.setClass(getActivity(), AgreenActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_commit) {
            // Both count fields must hold text. The unused mode has to be left at "0", not blank.
            if (TextUtils.isEmpty(ed_count.getText()) || TextUtils.isEmpty(ed_count10.getText())) {
                ToastUtils.s(getActivity(), "请输入摘牌数量");
                return;
            }
            if (ed_count.getText().toString().equals("0") && ed_count10.getText().toString().equals("0")) {
                ToastUtils.s(getActivity(), "摘牌数量不能为0");
                return;
            }
            // Exactly one mode may be positive. For example, 5 and 0 passes, while 5 and 3 is
            // rejected.
            if (Long.parseLong(ed_count.getText().toString()) > 0 && Long.parseLong(ed_count10.getText().toString()) > 0) {
                ToastUtils.s(getActivity(), "单次摘牌和连续摘牌数量不能都大于0");
                return;
            }

            // Single mode is confirmed through DialogSuccess04 with mode 0. getApi310971 runs only
            // when the user confirms.
            if (Long.parseLong(ed_count.getText().toString()) > 0) {
                DialogSuccess04 dialog = new DialogSuccess04(getActivity(), 0,
                        tvName.getText().toString(), tvNo.getText().toString(), ed_count.getText().toString(),
                        lowprice.getText().toString(), highprice.getText().toString(),
                        mPriceRate + "", mPriceSmall + ""
                );
                dialog.setOnSubmit(new DialogSuccess04.onSubmit() {
                    @Override
                    public void onSubmit(boolean isClick) {
                        getApi310971();
                    }
                });
                dialog.show();
            }
            // Continuous mode shows no message when either price field is blank. The commit press
            // simply does nothing.
            if (Long.parseLong(ed_count10.getText().toString()) > 0) {

                if (!TextUtils.isEmpty(lowprice.getText()) && !TextUtils.isEmpty(highprice.getText())) {
                    // lowprice must be positive and not below highprice. These are the same bounds
                    // that getLianxuApi310971 applies to each listing.
                    if (Double.parseDouble(lowprice.getText().toString()) > 0 && Double.parseDouble(highprice.getText().toString()) <= Double.parseDouble(lowprice.getText().toString())) {

                        DialogSuccess04 dialog1 = new DialogSuccess04(getActivity(), 1,
                                tvName.getText().toString(), tvNo.getText().toString(), ed_count10.getText().toString(),
                                lowprice.getText().toString(), highprice.getText().toString(),
                                mPriceRate + "", mPriceSmall + ""
                        );
                        dialog1.setOnSubmit(new DialogSuccess04.onSubmit() {
                            @Override
                            public void onSubmit(boolean isClick) {
                                getLianxuApi310971();
                            }
                        });
                        dialog1.show();
                    } else {
                        ToastUtils.s(getActivity(), "请正确输入连续摘牌金额");
                    }
                }
            }
        } else if (v.getId() == R.id.tvSvbCount) {
            // Decrements only above zero, so the count never goes below 0. An empty field is left
            // as it is.
            String count = ed_count.getText().toString();
            if (!TextUtils.isEmpty(count)) {
                if (Integer.parseInt(count) > 0) {
                    if (Integer.parseInt(count) >= 1) {
                        BigDecimal mcount = new BigDecimal(count).subtract(new BigDecimal(1));
                        ed_count.setText(mcount + "");
                        bubbleSeekBar01.setProgress(mcount.intValue());
                    }
                }
            }
        } else if (v.getId() == R.id.tvAddCount) {
            String count = ed_count.getText().toString();
            if (!TextUtils.isEmpty(count)) {
                // Increments below the mSCount cap. At or above the cap the text is reset to the
                // cap, and the watcher moves the seekbar.
                if (Integer.parseInt(count) < mSCount.longValue()) {
                    BigDecimal mcount = new BigDecimal(count).add(new BigDecimal(1));
                    ed_count.setText(mcount + "");
                    bubbleSeekBar01.setProgress(mcount.intValue());
                } else {
                    ed_count.setText(mSCount + "");
                }
            } else {
                // An empty field starts at 1, or at 0 when the cap is zero.
                if (1 <= mSCount.intValue()) {
                    ed_count.setText("1");
                    bubbleSeekBar01.setProgress(1);
                } else {
                    ed_count.setText("0");
                    bubbleSeekBar01.setProgress(0);
                }
            }
        } else if (v.getId() == R.id.tvSvbCount10) {
            // Same decrement rule for the continuous count.
            String count = ed_count10.getText().toString();
            if (!TextUtils.isEmpty(count)) {
                if (Integer.parseInt(count) > 0) {
                    if (Integer.parseInt(count) >= 1) {
                        BigDecimal mcount = new BigDecimal(count).subtract(new BigDecimal(1));

                        ed_count10.setText(mcount + "");
                        bubbleSeekBar10.setProgress(mcount.intValue());
                    }
                }
            }
        } else if (v.getId() == R.id.tvAddCount10) {
            String count = ed_count10.getText().toString();
            if (!TextUtils.isEmpty(count)) {
                Log.e("count", "" + count);
                // Same increment rule, capped by mSCountAll.
                if (Integer.parseInt(count) < mSCountAll.longValue()) {
                    BigDecimal mcount = new BigDecimal(count).add(new BigDecimal(1));
                    ed_count10.setText(mcount + "");
                    bubbleSeekBar10.setProgress(mcount.intValue());
                } else {
                    ed_count10.setText(mSCountAll + "");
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

    //获取系数
    public void getCoefficient(Object result) {
        // Parses the first element of the returned list into mModel619000 and mCoefficient. An
        // empty list throws, which getSearch routes to its error consumer.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel mBaseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
        if (mBaseModel.getData() != null) {
            List<Model619000> mData = gson.fromJson(mBaseModel.getData(),
                    new TypeToken<List<Model619000>>() {

                    }.getType());
            mModel619000 = mData.get(0);
            mCoefficient = mModel619000.otcPercentValue();
        }
    }

    //获取商品信息
    public List<Model310981> getGoodInfor(Object result, Object result1) {
        // Parses the first result as a Model310981 list and attaches the first Model619910 from
        // the second result to its first element. An empty first list with non-null second data
        // throws.
        List<Model310981> mResult = new ArrayList<>();
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel mBaseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
        if (mBaseModel.getData() != null) {
            mResult = gson.fromJson(mBaseModel.getData(),
                    new TypeToken<List<Model310981>>() {

                    }.getType());
        }
        //商品信息
        BaseModel mBaseModel01 = gson.fromJson(gson.toJson(result1), BaseModel.class);
        if (mBaseModel01.getData() != null) {
            List<Model619910> mData = gson.fromJson(mBaseModel01.getData(),
                    new TypeToken<List<Model619910>>() {

                    }.getType());

            mResult.get(0).setModel619910(mData.get(0));
        }

        return mResult;
    }

    //库存
    public void getCount(Object result) {
        // Either of the two listed error numbers sends the user to the login route and finishes
        // the activity. Otherwise the available amount from the first Model619008 is read.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel mBaseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
        if (mBaseModel.getError_no().equals("-1001") ||
                mBaseModel.getError_no().equals("-1002")
        ) {
            ARouter.getInstance().build("/module_Login/login").navigation();
            getActivity().finish();
        } else {
            if (mBaseModel.getData() != null) {

                List<Model619008> mData = gson.fromJson(mBaseModel.getData(),
                        new TypeToken<List<Model619008>>() {

                        }.getType());
                if (mData.size() > 0) {
                    if (mData.get(0).getEnable_amount() != null && !mData.get(0).getEnable_amount().equals("")) {
                            mCount = new BigDecimal(mData.get(0).getEnable_amount());
                            Log.e("mSCount==", mSCount + "");
                            Log.e("mCount==", mCount + "");
                            // Both mSCount and mCount end up as the smaller of the listing amount
                            // and the available amount. For example, a listing of 500 with 300
                            // available gives 300 for both.
                            if (mSCount.compareTo(mCount) > -1) {
                                mSCount = mCount;
                            } else {
                                mCount = mSCount;
                            }
                            tvCount.setText("可拍数量：" + mCount);

                    }
                }
            }
        }
    }

    /**
     * Reads the commission rate and minimum fee from the first Model310849. With no data or an
     * empty list, both stay zero.
     */
    public void getServiceCharge(Object result) {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        BaseModel mBaseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
        if (mBaseModel.getData() != null) {

            List<Model310849> mData = gson.fromJson(mBaseModel.getData(),
                    new TypeToken<List<Model310849>>() {

                    }.getType());
            if (mData.size() > 0) {
                mPriceRate = new BigDecimal(mData.get(0).getCommissionRate());
                mPriceSmall = new BigDecimal(mData.get(0).getMiniPoundage());
            }
        }
    }

    /**
     * Returning false passes every touch on to normal handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }


}
