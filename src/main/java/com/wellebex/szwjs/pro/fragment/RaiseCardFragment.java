/*
 * Shows a buy-order screen for one item code: it loads the item, its fee rates and the spendable
 * balance, lets the user set a price and a quantity, and posts the order after two confirmations.
 * Picking an item in SelectActivity sets code. getSearch then runs five blocking requests on an IO
 * thread and parses them into the fee, balance and goods fields. It hands the first goods record
 * to the main thread, which fills the header, price, maximum quantity and seek bar. The price box,
 * quantity box, plus and minus buttons and seek bar all feed the shared mCount and the quantity
 * box, so getCount needs mPriceAll and mPriceRate loaded first. An order needs radio_01 checked,
 * which fetches the protocol id and enables commit, then a confirmation dialog, then getApi619003;
 * on success it clears both checkboxes and reloads the item.
 */
package com.wellebex.szwjs.pro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.activity.AgreenActivity;
import com.wellebex.module_special.dialog.DialogSuccess;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model310849;
import com.wellebex.module_special.model.Model310981;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_special.model.Model619000;
import com.wellebex.module_special.model.Model619003;
import com.wellebex.module_special.model.Model619014;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api310849;
import com.wellebex.module_special.request.Api310981;
import com.wellebex.module_special.request.Api331104;
import com.wellebex.module_special.request.Api619000;
import com.wellebex.module_special.request.Api619003;
import com.wellebex.module_special.request.Api619014;
import com.wellebex.module_special.request.Api619910;
import com.wellebex.module_special.utils.MoneyValueFilter;
import com.wellebex.szwjs.pro.R;
import com.wellebex.szwjs.pro.R2;
import com.wellebex.szwjs.pro.act.SelectActivity;
import com.wellebex.szwjs.pro.adapter.AppFragmentAdapter;
import com.wellebex.szwjs.pro.utils.DataTabLayoutGenerator04;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.InitDataModel;
import com.sollavel.lexueka.base.model.LoginModel;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the click handler for the price and quantity step buttons, the three agreement
 * links and the commit button, all dispatched by view id in onClick.
 */
public class RaiseCardFragment extends BaseFg implements View.OnClickListener {
    @BindView(R2.id.img_header)
    ImageView img_header;
    @BindView(R2.id.btn_commit)
    Button btn_commit;
    @BindView(R2.id.radio_01)
    CheckBox radio_01;
    @BindView(R2.id.radio_02)
    CheckBox radio_02;
    @BindView(R2.id.ed_count)
    EditText ed_count;
    @BindView(R2.id.ed_price)
    EditText ed_price;
    @BindView(R2.id.tvNo)
    TextView tvNo;
    @BindView(R2.id.tvName)
    TextView tvName;

    @BindView(R2.id.tvSvb)
    TextView tvSvb;
    @BindView(R2.id.tvSvbCount)
    TextView tvSvbCount;
    @BindView(R2.id.tvAddCount)
    TextView tvAddCount;
    @BindView(R2.id.tvAdd)
    TextView tvAdd;
    @BindView(R2.id.tvSock)
    TextView tvSock;
    @BindView(R2.id.tvPrice)
    TextView tvPrice;
    @BindView(R2.id.tvCount)
    TextView tvCount;

    @BindView(R2.id.tvAgreen01)
    TextView tvAgreen01;
    @BindView(R2.id.tvAgreen02)
    TextView tvAgreen02;
    @BindView(R2.id.tvAgreen03)
    TextView tvAgreen03;

    /**
     * Has no binding annotation; getIntentView looks it up from the root view, so it stays null
     * until that method runs.
     */
    BubbleSeekBar bubbleSeekBar;

    @BindView(R2.id.mTabLayout04)
    TabLayout mTabLayout04;
    @BindView(R2.id.mVpContainer04)
    ViewPager mVpContainer04;

    private AppFragmentAdapter mAdapter04;
    private SuccessDialog successDialog;

    /**
     * Replaced by getUserSp during initViews and set to null when no user is saved, which later
     * sends order and search attempts to the login route.
     */
    private LoginModel mLoginModel = new LoginModel();

    /**
     * Item code picked in SelectActivity; it stays empty until a result arrives and is passed to
     * the searches, the order request and the tab adapter.
     */
    private String code = "";

    /**
     * mModel619000 starts as an empty instance so the seek bar listener can read its otc_percent
     * before any search finishes.
     */
    private Model310981 mModel31981 = new Model310981();
    private Model619000 mModel619000 = new Model619000();

    private String mRadio_02 = "N"; //匿名下单
    /**
     * Set only when the protocol request returns a non-null id, at the same moment the commit
     * button is enabled.
     */
    private String mNoticeId = ""; //当前最新协议版本id

    /**
     * getCount keeps this at scale 0, so its text is plain digits that the quantity filter can
     * parse as a long.
     */
    private BigDecimal mCount = new BigDecimal(0);         //可拍数量
    private BigDecimal mCoefficient = new BigDecimal(0);   //手续费系数

    private BigDecimal mPrice = new BigDecimal(0);         //当前价格
    private BigDecimal mPriceAll = new BigDecimal(0);      //可拍资金
    private BigDecimal mPriceRate = new BigDecimal(0);     //佣金
    private BigDecimal mPriceSmall = new BigDecimal(0);    //最小手续费

    /**
     * Always prints at least one integer digit and exactly two decimals, for example 0.5 as "0.50"
     * and 12.3299 as "12.33".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * Used as the request code when SelectActivity is opened and as the result code that
     * onActivityResult expects back.
     */
    public static final int REQUEST_CODE = 11011;

    /**
     * Index of the tab selected at the end of table(); nothing in this class changes it from 0.
     */
    private int mType04 = 0;     //tableLayout显示哪个
    private List<Fragment> mFragment04 = new ArrayList<>();
    private List<InitDataModel> mInitDataModels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_raise_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reads the saved user first, so every handler wired below sees either a login model or
        // null.
        getUserSp();

        // Must run before the seek bar setup below, because it assigns bubbleSeekBar and wires the
        // checkboxes and buttons.
        getIntentView();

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
                // An empty box leaves mCount and the quantity label unchanged.
                if (s.length() > 0) {
                    // Other text is cut to two decimals without rounding, so 12.349 becomes 12.34,
                    // and the quantity is recomputed at that price. "0" and "0." fall back to the
                    // last loaded price mPrice. The seek bar maximum is not rebuilt here.
                    if (!s.toString().equals("0.") && !s.toString().equals("0")) {
                        getCount(new BigDecimal(s.toString()).setScale(2, BigDecimal.ROUND_DOWN));
                        tvCount.setText("可拍数量：" + String.valueOf(mCount));
                    } else {
                        getCount(mPrice);
                        tvCount.setText("可拍数量：" + String.valueOf(mCount));
                    }
                }
            }
        });

        ed_count.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Log.e("des", dest.toString().length() + "");
                // The new characters are put in at the cursor and the result is compared with
                // mCount. An empty field is never checked. When the result is too large, the text
                // is replaced with mCount and the cursor goes to the end.
                if (!dest.toString().equals("")) {
                    String text = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length())).trim();
                    // Because mCount has scale 0, its string parses as a long. For example, with
                    // mCount 50, typing 7 after "5" builds "57", and the box is reset to "50" with
                    // the cursor at the end.
                    if (!text.isEmpty() && Long.parseLong(text) > Long.parseLong(mCount + "")) {
                        ed_count.setText(mCount + "");
                        ed_count.requestFocus();
                        ed_count.setSelection((mCount + "").length());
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
                if (!TextUtils.isEmpty(s.toString())) {
                    // The bar is clamped to mCount: a typed 80 with mCount 50 puts the bar at 50,
                    // and an empty box moves it to 0.
                    if (Long.parseLong(s.toString()) >= mCount.longValue()) {
                        bubbleSeekBar.setProgress(mCount.intValue());
                    } else {
                        bubbleSeekBar.setProgress(Integer.parseInt(s.toString()));
                    }
                } else {
                    bubbleSeekBar.setProgress(0);
                }
            }
        });

        // Starts with a maximum of 0 until getSearch learns the real quantity and rebuilds the bar
        // with max mCount.
        bubbleSeekBar.setProgress(0);
        bubbleSeekBar.getConfigBuilder()
                .max(0)
                .build();

        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // progress is the chosen quantity. The points label is otc_percent × typed price ×
                // quantity, rounded half up to two places; for example 0.1 × 12.34 × 5 = 6.17.
                BigDecimal mOtc = new BigDecimal(progress);
                BigDecimal otc_percent;

                // mModel619000 keeps its empty default until getCoefficient parses a record, so a
                // missing or empty otc_percent counts as 0.
                if (mModel619000.getOtc_percent() != null && !mModel619000.getOtc_percent().equals("")) {
                    otc_percent = new BigDecimal(mModel619000.getOtc_percent());
                } else {
                    otc_percent = new BigDecimal(0);
                }

                if (!TextUtils.isEmpty(ed_price.getText().toString())) {
                    BigDecimal price_otc = otc_percent.multiply(new BigDecimal(ed_price.getText().toString()));
                    // This local mPrice shadows the field, which keeps the loaded price.
                    BigDecimal mPrice = price_otc.multiply(mOtc).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvSock.setText("版通积分：" + mPrice);
                } else {
                    // With no price typed, the product is zero, so the label shows 0.00.
                    BigDecimal price_otc = otc_percent.multiply(new BigDecimal("0"));
                    BigDecimal mPrice = price_otc.multiply(mOtc).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvSock.setText("版通积分：" + mPrice);
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                Log.e("BubbleSeekBar", progress + "");
                // Releasing the thumb copies the value into the quantity box, which in turn runs
                // the quantity filter and watcher.
                ed_count.setText(progress + "");
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });

        // Builds the tabs and wires the item picker once the views and listeners are set.
        table();
        goods();
    }

    private void chooseFirst04() {
        // Highlights tab 0 in blue and bold. table() calls this right after adding the four tabs,
        // so getTabAt(0) exists.
        View customView = mTabLayout04.getTabAt(0).getCustomView();
        TextView tab_content_text = ((TextView) customView.findViewById(R.id.tab_content_text));
        tab_content_text.setTextColor(Color.parseColor("#1777FF"));
        tab_content_text.setTextSize(8);
        tab_content_text.setTypeface(Typeface.create(tab_content_text.getTypeface(), Typeface.NORMAL),
                Typeface.BOLD);
    }

    private void recoverItem04() {
        // Resets four tabs to grey and normal weight before the chosen one is highlighted; it
        // relies on table() having added exactly four.
        for (int i = 0; i < 4; i++) {
            View customView = mTabLayout04.getTabAt(i).getCustomView();
            TextView tab_content_text = ((TextView) customView.findViewById(R.id.tab_content_text));
            tab_content_text.setTextColor(Color.parseColor("#999999"));
            tab_content_text.setTextSize(8);
            tab_content_text.setTypeface(Typeface.create(tab_content_text.getTypeface(), Typeface.NORMAL),
                    Typeface.NORMAL);
        }
    }

    public void getSearch(String code) {
        // All requests and parsing run inside one Observable on an IO thread, and only the UI
        // updates in the consumer run on the main thread.
        Observable.create(new ObservableOnSubscribe<Model310981>() {
            @Override
            public void subscribe(ObservableEmitter<Model310981> observableEmitter) throws Exception {
                // Stays empty unless both goods responses are non-null; in that case data.get(0)
                // below throws and the error consumer shows the network toast.
                List<Model310981> data = new ArrayList<>();
                // Per the inline notes these calls are synchronous and block this IO thread, so
                // the five requests run one after another.
                Object data619000 = EasyHttp.get(RaiseCardFragment.this)
                        .api(new Api619000().setOtcCode(code))
                        .execute(new ResponseClass<Object>() {}) // 同步请求
                ;

                Object data310981 = EasyHttp.get(RaiseCardFragment.this)
                        .api(new Api310981().setStockCode(code))
                        .execute(new ResponseClass<Object>() {}) // 同步请求
                ;

                Object data619910 = EasyHttp.get(RaiseCardFragment.this)
                        .api(new Api619910().setOtcCode(code))
                        .execute(new ResponseClass<Object>() {}) // 同步请求
                ;

                // Needs mLoginModel to be non-null; onActivityResult only calls getSearch with a
                // saved login, and getApi619003 returns early without one.
                Object data619014 = EasyHttp.get(RaiseCardFragment.this)
                        .api(new Api619014().setFundAccount(mLoginModel.getFund_account()))
                        .execute(new ResponseClass<Object>() {}) // 同步请求
                ;

                Object data310849 = EasyHttp.get(RaiseCardFragment.this)
                        .api(new Api310849()
                                .setAccount(mLoginModel.getFund_account())
                                .setStockCode(code)
                                .setBuy("true"))
                        .execute(new ResponseClass<Object>() {}) // 同步请求
                ;

                //手续费系数
                if (data619000 != null) {
                    getCoefficient(data619000);
                }

                //商品信息
                if (data310981 != null && data619910 != null) {
                    data = getGoodInfor(data310981, data619910);
                }

                //可用金额
                if (data619014 != null) {
                    // The parsers write this fragment's fields from the IO thread. Balance and
                    // commission rate must be set here, before the main-thread consumer calls
                    // getCount with them.
                    getPiceAll(data619014);
                }

                if (data310849 != null) {
                    getServiceCharge(data310849);
                }

                // Only the first goods record is emitted; an empty list throws here and ends in
                // the error consumer.
                observableEmitter.onNext(data.get(0));
                observableEmitter.onComplete();
            }
        })
                .retryUntil(new BooleanSupplier() {
                    @Override
                    public boolean getAsBoolean() throws Exception {
                        // Returning true means an error is not retried and goes straight to the
                        // error consumer.
                        return true;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Model310981>() {
                    @Override
                    public void accept(Model310981 noticeDate) throws Exception {
                        mModel31981 = noticeDate;
                        // When no shop record was attached, the image loads from an empty path,
                        // which shows the default picture.
                        if (mModel31981.getModel619910() != null) {
                            GlideUtil.getInstance().loadImage(img_header
                                    , mModel31981.getModel619910().getList_image()
                                    , R.mipmap.ic_img_def
                                    , R.mipmap.ic_img_def);
                        } else {
                            GlideUtil.getInstance().loadImage(img_header
                                    , ""
                                    , R.mipmap.ic_img_def
                                    , R.mipmap.ic_img_def);
                        }
                        tvNo.setText(mModel31981.getStock_code());
                        tvName.setText(mModel31981.getStock_name());
                        BigDecimal matchPrice = BigDecimal.valueOf(mModel31981.getMatch_price());
                        // match_price arrives in hundredths: 1234 becomes 12.34, rounded half up
                        // to two places.
                        mPrice = matchPrice.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        // Setting the text fires the price watcher, which also calls getCount; the
                        // explicit call below gives the same count at this price.
                        ed_price.setText(df.format(mPrice));
                        mCount = getCount(mPrice);
                        tvCount.setText("可拍数量：" + String.valueOf(mCount));

                        // The bar is reset to 0 and rebuilt with the new quantity as its maximum.
                        // For example, a balance of 1000, a price of 3.00 and a rate of 0.003 give
                        // a maximum of 332.
                        bubbleSeekBar.setProgress(0);
                        bubbleSeekBar.getConfigBuilder()
                                .max(mCount.intValue())
                                .build();
                        // Labels eleven section marks from 0% to 100% in steps of ten, whatever
                        // the real maximum is. The array is cleared first so that the default
                        // labels are dropped.
                        bubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
                            @Override
                            public SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array) {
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
                        ToastUtils.s(getActivity(), "网络异常稍后重试");
                    }
                });
    }

    /**
     * The saved user is a JSON string under the key "USER". When it is absent, mLoginModel becomes
     * null, which other methods treat as logged out.
     */
    private void getUserSp() {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String USER = (String) SPUtil.get(getActivity(), "USER", "");
        if (!TextUtils.isEmpty(USER)) {
            mLoginModel = gson.fromJson(USER, LoginModel.class);
        } else {
            mLoginModel = null;
        }
    }

    //点击确认按钮后下单
    public void getApi619003() {
        // Without a saved login the order is not sent and the login route opens instead.
        if (mLoginModel == null) {
            ARouter.getInstance().build("/module_Login/login").navigation();
            return;
        }
        // Quantity and price are sent exactly as typed. The direction is fixed to "1", and the
        // fund account is also sent as the otc account.
        EasyHttp.post(RaiseCardFragment.this)
                .api(new Api619003()
                        .setAnonymous(mRadio_02)                       //是否匿名下单
                        .setEntrust_amount(ed_count.getText().toString())//拍卖数量
                        .setEntrust_pricet(ed_price.getText().toString())//拍卖价格
                        .setOtc_prop("1")                               //买卖方向
                        .setOtcCode(code)                 //拍品代码
                        .setFundAccount(mLoginModel.getFund_account())        //资金账号
                        .setOtcAccount(mLoginModel.getFund_account())
                        .setProtocol_id(mNoticeId)                      //协议版本号
                        .setPassword(mLoginModel.getPwd())                    //交易密码
                )
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String RESULT619003 = gson.toJson(result);
                        Model619003 data619003 = gson.fromJson(RESULT619003, Model619003.class);
                        Boolean isSucc = true;
                        String title = "下单成功";
                        // An empty entrust_no means the dialog title shows error_info from the
                        // response, with the error icon.
                        if (data619003.getEntrust_no() != null && !data619003.getEntrust_no().equals("")) {

                        } else {
                            isSucc = false;
                            title = data619003.getError_info();
                        }

                        // The dialog's callback only dismisses it. The field is assigned before
                        // show(), so the lambda sees this instance.
                        successDialog = new SuccessDialog(getActivity(), isSucc, title, () ->{
                            successDialog.dismiss();
                            }
                        );
                        successDialog.show();
                        // Unchecking radio_01 fires its listener, which disables the commit
                        // button, so the next order needs the agreement checked again and a fresh
                        // protocol id.
                        radio_01.setChecked(false);
                        radio_02.setChecked(false);

                        // Reloads the item so that the balance, maximum quantity and price reflect
                        // the new order.
                        getSearch(code);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.s(getActivity(), "网络异常稍后重试");
                        radio_01.setChecked(false);
                        radio_02.setChecked(false);
                    }
                }));
    }

    //获取委托协议id
    public void getApi331104() {
        // Asks for the current "entrust" protocol in zh_CN. The commit button is enabled only when
        // an id comes back and stays disabled on failure.
        EasyHttp.get(this)
                .api(new Api331104()
                        .setLocale("zh_CN")
                        .setProtocolCode("entrust")
                )
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        String RESULT331104 = gson.toJson(result);
                        Model331104 data331104 = gson.fromJson(RESULT331104, Model331104.class);
                        if (data331104.getId() != null) {
                            mNoticeId = data331104.getId();
                            btn_commit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.s(getActivity(), "网络异常稍后重试！");
                    }
                }));
    }

    //初始化标签页
    public void table() {
        // Adds one page per call. onActivityResult clears mFragment04 before each rebuild so that
        // pages do not pile up.
        for (int i = 0; i < 1; i++) {
            mFragment04.add(new AppExcelFragment());
        }
        // The adapter receives the current code, so a newly picked item reaches the pages only
        // when table() rebuilds them.
        mAdapter04 = new AppFragmentAdapter(getChildFragmentManager(), mFragment04, code);
        mVpContainer04.setAdapter(mAdapter04);
        mVpContainer04.setOffscreenPageLimit(2);
        // A reload replaces the four tabs and their listener instead of adding more.
        mTabLayout04.clearOnTabSelectedListeners();
        mTabLayout04.removeAllTabs();
        for (int i = 0; i < 4; i++) {
            mTabLayout04.addTab(
                    mTabLayout04.newTab().
                            setCustomView(DataTabLayoutGenerator04.getTabView(getContext(), i)));
        }
        chooseFirst04();
        mTabLayout04.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpContainer04.setCurrentItem(tab.getPosition(), true);
                View customView = tab.getCustomView();
                recoverItem04();
                TextView tab_content_text = ((TextView) customView.findViewById(R.id.tab_content_text));
                tab_content_text.setTextColor(Color.parseColor("#1777FF"));
                tab_content_text.setTextSize(8);
                tab_content_text.setTypeface(Typeface.create(tab_content_text.getTypeface(), Typeface.NORMAL),
                        Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Old page listeners are removed first so that each rebuild leaves a single link between
        // pager and tabs.
        mVpContainer04.clearOnPageChangeListeners();
        mVpContainer04.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout04));
        mTabLayout04.getTabAt(mType04).select();
    }

    //点击商品信息选择商品
    public void goods() {
        // Tapping either the name or the code opens SelectActivity for a result.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode, not requestCode, is compared with REQUEST_CODE, so SelectActivity must
        // finish with result code 11011 for this branch to run. The "code" extra must then be
        // present.
        if (resultCode == REQUEST_CODE) {
            code = data.getStringExtra("code");
            if (!code.equals("")) {
                // A picked item is loaded only with a saved login; otherwise the login route
                // opens. The tabs are rebuilt with the new code either way.
                if(mLoginModel != null ){
                    getSearch(code);
                }else {
                    ARouter.getInstance().build("/module_Login/login").navigation();
                }
                mFragment04.clear();
                table();
            } else {
                code = "";
                mFragment04.clear();
                table();
            }
        }
    }

    public void getIntentView() {
        tvSvb.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvSvbCount.setOnClickListener(this);
        tvAddCount.setOnClickListener(this);
        tvAgreen01.setOnClickListener(this);
        tvAgreen02.setOnClickListener(this);
        tvAgreen03.setOnClickListener(this);
        // Looked up from the base fragment's root view because it has no binding annotation.
        bubbleSeekBar = view.findViewById(R.id.bubbleSeekBar);
        btn_commit.setOnClickListener(this);
        // Starts disabled; only a returned protocol id after radio_01 is checked enables it.
        btn_commit.setEnabled(false);
        radio_01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking starts the protocol request, and unchecking disables commit at once.
                if (b) {
                    getApi331104();
                } else {
                    btn_commit.setEnabled(false);
                }
            }
        });

        radio_02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mRadio_02 = "Y";
                } else {
                    mRadio_02 = "N";
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // intent and bundle are used only by the agreement links, each of which passes its
        // agreement key as "AgreenId".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if(view.getId() == R.id.btn_commit){
            // Only an empty box and the exact text "0" are rejected before the confirmation
            // dialog.
            if (TextUtils.isEmpty(ed_count.getText())) {
                ToastUtils.s(getActivity(), "请输入数量");
            } else if (ed_count.getText().toString().equals("0")) {
                ToastUtils.s(getActivity(), "数量不能为0");
            }else {
                // Shows name, code, quantity, price, commission rate and minimum fee for a last
                // check. Only its submit callback sends the order, and the isSuccess argument is
                // not read.
                DialogSuccess successDialog = new DialogSuccess(getContext()
                        , tvName.getText().toString()
                        , tvNo.getText().toString()
                        , ed_count.getText().toString()
                        , ed_price.getText().toString()
                        , mPriceRate + ""
                        , mPriceSmall + "");
                successDialog.setOnSubmit(new DialogSuccess.onSubmit() {
                    @Override
                    public void onSubmit(boolean isSuccess) {
                        getApi619003();
                    }
                });
                successDialog.show();
            }
        }else if(view.getId() == R.id.tvAgreen01){
            bundle.putString("AgreenId", "tradeAgain");
            intent.putExtras(bundle);
            intent.setClass(getActivity(), AgreenActivity.class);
            startActivity(intent);
        }else if(view.getId() == R.id.tvAgreen02){
            bundle.putString("AgreenId", "storageOrder");
            intent.putExtras(bundle);
            intent.setClass(getActivity(), AgreenActivity.class);
            startActivity(intent);
        }else if(view.getId() == R.id.tvAgreen03){
            bundle.putString("AgreenId", "entrust");
            intent.putExtras(bundle);
            intent.setClass(getActivity(), AgreenActivity.class);
            startActivity(intent);
        }else if(view.getId() == R.id.tvSvb){
            // Lowers the price by one cent and resets the quantity to 0. new BigDecimal(0.01)
            // holds the double just above 0.01, so 12.34 minus it is 12.3299…, which df shows as
            // "12.33".
            if (!TextUtils.isEmpty(ed_price.getText().toString())) {
                BigDecimal price = new BigDecimal(ed_price.getText().toString());
                double aDouble = price.doubleValue();
                // Prices of 0.01 or less, including zero, are set to 0.01.
                if (aDouble > 0.01) {
                    price = price.subtract(new BigDecimal(0.01));
                    ed_price.setText("" + df.format(price));
                    ed_count.setText("0");
                } else {
                    ed_price.setText("0.01");
                    ed_count.setText("0");
                }
            } else {
                ed_price.setText("0.01");
                ed_count.setText("0");
            }
        }else if(view.getId() == R.id.tvAdd){
            if (!TextUtils.isEmpty(ed_price.getText().toString())) {
                BigDecimal price = new BigDecimal(ed_price.getText().toString());
                // Uses the same double-based step as the minus button. df rounds the sum back to
                // two places, so 12.34 becomes "12.35".
                price = price.add(new BigDecimal(0.01));
                ed_price.setText("" + df.format(price));
                ed_count.setText("0");
            } else {
                ed_price.setText("0.01");
                ed_count.setText("0");
            }
        }else if(view.getId() == R.id.tvSvbCount){
            if (!TextUtils.isEmpty(ed_count.getText().toString())) {
                // Stops at 0: with "0" in the box nothing changes, while an empty box jumps to 1.
                int int_count = Integer.parseInt(ed_count.getText().toString());
                if (int_count >= 1) {
                    int_count -= 1;
                    ed_count.setText(int_count + "");
                    bubbleSeekBar.setProgress(int_count);
                }
            } else {
                ed_count.setText("1");
                bubbleSeekBar.setProgress(1);
            }
        }else if(view.getId() == R.id.tvAddCount){
            if (!TextUtils.isEmpty(ed_count.getText().toString())) {
                int int_count = Integer.parseInt(ed_count.getText().toString());
                // Stops at mCount: a value at or above it is set to mCount, so with mCount 50 a
                // box holding 50 stays 50.
                if (int_count < mCount.intValue()) {
                    int_count += 1;
                    ed_count.setText(int_count + "");
                    bubbleSeekBar.setProgress(int_count);
                } else {
                    ed_count.setText(mCount + "");
                    bubbleSeekBar.setProgress(mCount.intValue());
                }
            } else {
                ed_count.setText("1");
                bubbleSeekBar.setProgress(1);
            }
        }
    }

    //币种信息
    public void getCoefficient(Object data619000) {
        // The response is serialized back to JSON and read as BaseModel, then its data is read as
        // a Model619000 list. Only the first record is kept; an empty list throws inside
        // getSearch's observable.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String RESULT619000 = gson.toJson(data619000);
        BaseModel model619000 = gson.fromJson(RESULT619000, BaseModel.class);
        if (model619000.getData() != null) {
            List<Model619000> list619000 = gson.fromJson(model619000.getData()
                    , new TypeToken<List<Model619000>>() {
                    }.getType());
            mModel619000 = list619000.get(0);
            mCoefficient = mModel619000.otcPercentValue();
        }
    }

    //商品信息
    public List<Model310981> getGoodInfor(Object data310981, Object data619910) {
        // Starts empty so that a missing goods payload returns an empty list. The first shop
        // record is attached to the first goods record, which needs at least one goods row.
        List<Model310981> list310981 = new ArrayList<>();
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String RESULT310981 = gson.toJson(data310981);
        BaseModel model310981 = gson.fromJson(RESULT310981, BaseModel.class);
        if (model310981.getData() != null) {
            list310981 = gson.fromJson(model310981.getData()
                    , new TypeToken<List<Model310981>>() {
                    }.getType());
        }

        String RESULT619910 = gson.toJson(data619910);
        BaseModel model619910 = gson.fromJson(RESULT619910, BaseModel.class);
        if (model619910.getData() != null) {
            List<Model619910> list619910 = gson.fromJson(model619910.getData()
                    , new TypeToken<List<Model619910>>() {
                    }.getType());
            list310981.get(0).setModel619910(list619910.get(0));
        }
        return list310981;
    }

    //可拍金额
    public void getPiceAll(Object data619014) {
        // Unlike the other parsers, the whole response is read as Model619014 with no data
        // wrapper. enable_balance must be a decimal string such as "1000.50", or the BigDecimal
        // constructor throws.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String RESULT = gson.toJson(data619014);
        Model619014 model = gson.fromJson(RESULT, Model619014.class);
        mPriceAll = new BigDecimal(model.getEnable_balance());
    }

    //可拍金额——》费率
    public void getServiceCharge(Object data310849) {
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String RESULT = gson.toJson(data310849);
        BaseModel model = gson.fromJson(RESULT, BaseModel.class);
        if (model.getData() != null) {
            List<Model310849> list = gson.fromJson(model.getData()
                    , new TypeToken<List<Model310849>>() {
                    }.getType());
            // An empty list leaves the previous commission rate and minimum fee in place.
            if (list.size() > 0) {
                mPriceRate = new BigDecimal(list.get(0).getCommissionRate());
                mPriceSmall = new BigDecimal(list.get(0).getMiniPoundage());
            }
        }
    }

    //可拍数量
    public BigDecimal getCount(BigDecimal price) {
        // A balance under 1 counts as zero here because intValue drops the fraction. A zero price
        // would divide by zero, so both cases give 0.
        if (mPriceAll.intValue() == 0 || price.signum() == 0) {
            mCount = new BigDecimal(0);
        } else {
            // Balance ÷ price, then ÷ (1 + commission rate), each cut to two decimals, then cut to
            // a whole number: 1000 ÷ 3.00 = 333.33, ÷ 1.003 = 332.33, giving 332.
            mCount = mPriceAll.divide(price, 2, BigDecimal.ROUND_DOWN)
                    .divide(new BigDecimal(1).add(mPriceRate), 2, BigDecimal.ROUND_DOWN)
                    .setScale(0, BigDecimal.ROUND_DOWN);
        }
        // The field is also updated as a side effect, so callers that ignore the return value
        // still change mCount.
        return mCount;
    }
}
