/*
 * Drives a member sign-up screen that collects account, password, bank card, ID card and phone
 * fields, uploads three photos and submits everything to the server. Tapping submit runs a chain:
 * the ID number format and age are checked, then checkNull looks for empty fields, then yzCode
 * verifies the SMS code remotely, and only on success does register post the form. Picking a photo
 * sets photoType, which onActivityResult and the upload callback both read to choose the image
 * view and which of img1–img3 gets the result. sendCode starts a 60-second countdown on btnSend
 * through a Handler that onDestroy clears.
 */
package com.wellebex.module_login.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_login.R;
import com.wellebex.module_login.R2;
import com.wellebex.module_login.model.AuthCodeModel;
import com.wellebex.module_login.request.RegisterApi;
import com.wellebex.module_login.request.SendCodeApi;
import com.wellebex.module_login.request.UploadApi;
import com.wellebex.module_login.request.VerificationApi;
import com.wellebex.module_login.utils.CardAge;
import com.wellebex.module_login.utils.Uri2PathUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_picture.GlideEngine;
import com.sollavel.lexueka.base.base_utils.DesUtils;
import com.sollavel.lexueka.base.base_utils.GlideUtil;
import com.sollavel.lexueka.base.base_utils.MyToast;
import com.sollavel.lexueka.base.widget.dialog.LoadingDialog;
import com.sollavel.lexueka.base.widget.dialog.SuccessDialog;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseAc {
    @BindView(R2.id.statusBarView)
    View statusBarView;

    @BindView(R2.id.cb)
    CheckBox cb;
    @BindView(R2.id.btnSubmit)
    Button btnSubmit;
    @BindView(R2.id.btnSend)
    Button btnSend;

    @BindView(R2.id.ivBank)
    ImageView ivBank;
    @BindView(R2.id.ivCardUp)
    ImageView ivCardUp;
    @BindView(R2.id.ivCardBack)
    ImageView ivCardBack;
    @BindView(R2.id.tvAgreement1)
    TextView tvAgreement1;
    @BindView(R2.id.tvAgreement2)
    TextView tvAgreement2;
    @BindView(R2.id.tvAgreement3)
    TextView tvAgreement3;

    @BindView(R2.id.etCp)
    EditText etCp;
    @BindView(R2.id.etName)
    EditText etName;
    @BindView(R2.id.etPwd)
    EditText etPwd;
    @BindView(R2.id.etPwdAgain)
    EditText etPwdAgain;
    @BindView(R2.id.etPayPwd)
    EditText etPayPwd;
    @BindView(R2.id.etPayPwdAgain)
    EditText etPayPwdAgain;
    @BindView(R2.id.etBankCard)
    EditText etBankCard;
    @BindView(R2.id.etID)
    EditText etID;
    @BindView(R2.id.etType)
    TextView etType;
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.etZyf)
    EditText etZyf;
    @BindView(R2.id.etYzm)
    EditText etYzm;


    /**
     * Index chosen in the identity-type picker, 0, 1 or 2 in the order options1Items is filled. It
     * is sent as-is to RegisterApi and stays 0 until a choice is made.
     */
    private int type = 0;
    private LoadingDialog mLoading;
    private SuccessDialog successDialog;
    /**
     * Created on the activity's thread, so the countdown runnable posted here runs there and can
     * update btnSend directly.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Seconds left on the send-code countdown. It drops by one each tick and is reset to 60 when
     * it reaches zero.
     */
    private int sec = 60;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Request code passed to forResult in getPhoto and matched again in onActivityResult.
     */
    public static final int PHOTO = 33333;
    /**
     * Set before getPhoto so that the image returned later goes to the matching view and URL
     * field.
     */
    private int photoType = 1;//1 银行卡 2 身份证正面 3 身份证反面
    /**
     * img1–img3 hold the access URLs returned by upload. Each stays null until its upload
     * succeeds, and all three are passed to RegisterApi whatever they hold.
     */
    private String img1;//银行卡
    private String img2;//身份证 正
    private String img3;//身份证 反
    /**
     * Kept apart from mLoading so that an image upload and a registration each dismiss only their
     * own dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#ffffff"));
        // Builds pvOptions here so it exists before any tap on etType calls show() on it.
        initStatusPick();
    }

    /**
     * One handler serves every bound click. The checks are separate ifs keyed on the view id, so
     * only the matching branch does any work.
     */
    @OnClick({R2.id.img_back, R2.id.cb, R2.id.btnSubmit, R2.id.btnSend, R2.id.ivBank, R2.id.ivCardUp, R2.id.ivCardBack, R2.id.etType, R2.id.tvAgreement1, R2.id.tvAgreement2, R2.id.tvAgreement3})
    void onWidgetClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();

        }
        if (id == R.id.cb) {
            // The agreement checkbox gates submission: submit is enabled exactly while it is
            // checked.
            btnSubmit.setEnabled(cb.isChecked());
        }
        if (id == R.id.btnSubmit) {
            // The ID number determines the age. A number of 18 characters goes to identityCard18
            // and one of 15 goes to identityCard15; any other length, or a thrown exception, shows
            // an error and stops.
            if (TextUtils.isEmpty(etID.getText().toString().trim())) {
                ToastUtils.s(this, "请输入身份证号");
            } else {
                int age = 0;
                if (etID.getText().toString().length() == 18) {
                    try {
                        age = CardAge.identityCard18(etID.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.s(this, "请输入正确的身份证号");
                        return;
                    }
                } else if (etID.getText().toString().length() == 15) {
                    try {
                        age = CardAge.identityCard15(etID.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.s(this, "请输入正确的身份证号");
                        return;
                    }

                } else {
                    ToastUtils.s(this, "请输入正确的身份证号");
                    return;
                }

                // Accepted ages are 18 to 70 inclusive. For example, 17 or 71 is rejected before
                // any field check or network call.
                if (age < 18 || age > 70) {
                    ToastUtils.s(this, "会员注册失败，年龄不在注册范围内，支持范围[18-70]岁");
                } else if (checkNull()) {
                    yzCode();
                }
            }
        }
        if (id == R.id.btnSend) {
            sendCode();
        }
        // Each photo slot records its type before the picker opens, because the result only
        // arrives later in onActivityResult.
        if (id == R.id.ivBank) {
            photoType = 1;
            getPhoto();
        }
        if (id == R.id.ivCardUp) {
            photoType = 2;
            getPhoto();
        }
        if (id == R.id.ivCardBack) {
            photoType = 3;
            getPhoto();
        }

        if (id == R.id.etType) {
            pvOptions.show();
        }

        if (id == R.id.tvAgreement1) {
            // Opens the routed web page; the name extra tells it which document to show, here and
            // in the two branches below.
            ARouter.getInstance().build("/module_Login/web").withString("name", "agreement").navigation();
        }
        if (id == R.id.tvAgreement2) {
            ARouter.getInstance().build("/module_Login/web").withString("name", "shybkagreement").navigation();
        }
        if (id == R.id.tvAgreement3) {
            ARouter.getInstance().build("/module_Login/web").withString("name", "risk").navigation();
        }
    }

    /**
     * Requests an SMS code for the phone field exactly as typed, with no local empty check.
     */
    private void sendCode() {
        EasyHttp.get(this)
                .api(new SendCodeApi(etPhone.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        GsonBuilder builder = new GsonBuilder();
                        builder.enableComplexMapKeySerialization();
                        Gson gson = builder.create();
                        // Round-trips the untyped result through JSON to map it onto
                        // AuthCodeModel. Every callback in this class uses the same pattern.
                        AuthCodeModel info = gson.fromJson(gson.toJson(result), AuthCodeModel.class);
                        // Only this error code is shown to the user in a dialog. Any other reply,
                        // including other errors, starts the countdown and the sent toast.
                        if ("01004047".equals(info.getError_no())) {
                            successDialog = new SuccessDialog(RegisterActivity.this, false, info.getError_msg(), () -> successDialog.dismiss());
                            successDialog.show();
                        } else {
                            startTimer();
                        }
                    }

                    // On a network failure nothing happens: no timer starts and btnSend stays
                    // enabled.
                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }

    /**
     * Checks the entered SMS code with the server, and only then registers.
     */
    private void yzCode() {
        EasyHttp.get(this)
                .api(new VerificationApi(etPhone.getText().toString(), etYzm.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        GsonBuilder builder = new GsonBuilder();
                        builder.enableComplexMapKeySerialization();
                        Gson gson = builder.create();

                        AuthCodeModel info = gson.fromJson(gson.toJson(result), AuthCodeModel.class);
                        // Success needs error_no "0" and data not equal to the string "false". For
                        // example, error_no "0" with data "true" goes on to register(), while a
                        // non-zero error_no shows the server's message.
                        if ("0".equals(info.getError_no())) {
                            if ("false".equals(info.getData())) {
                                successDialog = new SuccessDialog(RegisterActivity.this, false, "请输入正确的验证码", () -> successDialog.dismiss());
                                successDialog.show();
                            } else {
                                register();
                            }
                        } else {
                            successDialog = new SuccessDialog(RegisterActivity.this, false, info.getError_msg(), () -> successDialog.dismiss());
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                }));
    }

    /**
     * Built once in initStatusPick and shown from onWidgetClick.
     */
    private OptionsPickerView pvOptions;//选择 身份类型

    /**
     * Labels shown by the picker. Their indices are the values stored in type.
     */
    List<String> options1Items = new ArrayList<>();

    //初始化身份类型选择器
    private void initStatusPick() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes options1Items, so the label shown and the stored type always
                // match.
                etType.setText(options1Items.get(options1));
                type = options1;
            }
        }).build();
        // Order matters here: positions 0, 1 and 2 become the type value sent at registration.
        options1Items.add("参拍人和委拍人");
        options1Items.add("参拍人");
        options1Items.add("委拍人");

        // Items are set after the list is filled so the picker shows all three entries.
        pvOptions.setPicker(options1Items);
    }

    /**
     * Posts the whole form. The four password fields pass through DesUtils.encrypt, the other
     * fields go as typed, and the two string constants are sent unchanged.
     */
    private void register() {
        mLoading = new LoadingDialog(this, "注册中...");
        mLoading.show();
        EasyHttp.post(this)
                .api(new RegisterApi(etCp.getText().toString(), etName.getText().toString(), DesUtils.encrypt(etPwd.getText().toString()), DesUtils.encrypt(etPwdAgain.getText().toString()), DesUtils.encrypt(etPayPwd.getText().toString()), DesUtils.encrypt(etPayPwdAgain.getText().toString()), etBankCard.getText().toString(), "P01", etID.getText().toString(), type, img1, img2, img3, etPhone.getText().toString(), etZyf.getText().toString(), "mchtType02", etYzm.getText().toString()))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // The loading dialog is closed first in both callbacks so it never stays
                        // open after a reply.
                        mLoading.dismiss();
                        GsonBuilder builder = new GsonBuilder();
                        builder.enableComplexMapKeySerialization();
                        Gson gson = builder.create();
                        AuthCodeModel info = gson.fromJson(gson.toJson(result), AuthCodeModel.class);
                        if ("0".equals(info.getError_no())) {
                            // Only a successful registration closes the screen, and it does so
                            // from the dialog's confirm action.
                            successDialog = new SuccessDialog(RegisterActivity.this, true, "注册成功", () -> {
                                successDialog.dismiss();
                                finish();
                            });
                            successDialog.show();
                        } else {
                            successDialog = new SuccessDialog(RegisterActivity.this, false, info.getError_msg(), () -> successDialog.dismiss());
                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        mLoading.dismiss();
                    }
                }));
    }

    /**
     * Counts down from sec with one tick per second. The first tick is posted a second after this
     * call, so btnSend keeps its text and stays enabled until then.
     */
    private void startTimer() {
        runnable = new Runnable() {

            @Override
            public void run() {
                // handler自带方法实现定时器
                sec--;
                // Starting from 60, the first tick shows 59 and the sixtieth tick reaches 0 and
                // restores the button.
                if (sec == 0) {
                    btnSend.setText("发送验证码");
                    // Clears any pending tick so the countdown stops; sec is then reset for the
                    // next send.
                    handler.removeCallbacksAndMessages(null);
                    btnSend.setEnabled(true);
                    sec = 60;
                } else {
                    btnSend.setText(sec + "\tS");
                    btnSend.setEnabled(false);
                    // Reposts itself to carry the countdown on.
                    handler.postDelayed(runnable, 1000);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
        MyToast.makeText(RegisterActivity.this, "发送成功");
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so that none touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Opens the gallery for a single compressed image, with the camera allowed, and delivers the
     * pick to onActivityResult under PHOTO.
     */
    private void getPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)//微信风格
                .isUseCustomCamera(false)//自定义相机样式
                .isWithVideoImage(true)//视频和图片同选
                .maxSelectNum(1)//最大图片选择数量
                .imageSpanCount(4)//每行显示个数
                .isReturnEmpty(false)//未选中时禁止点击
                .isAndroidQTransform(false)//是否需要处理Android Q 拷贝至应用沙盒的操作
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//显示方向
                .isOriginalImageControl(true)//是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .isSingleDirectReturn(true)//单选模式下是否直接返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩
                .isPreviewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PHOTO);//结果回调onActivityResult code
    }


    /**
     * Uploads one image and stores the returned access URL in the field that photoType selects
     * when the reply arrives.
     */
    private void upload(File file) {
        loadingDialog = new LoadingDialog(this, "图片上传中...");
        loadingDialog.show();
        EasyHttp.post(this)
                .api(new UploadApi(file, "img"))
                .request(new HttpCallback<Object>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        loadingDialog.dismiss();
                        GsonBuilder builder = new GsonBuilder();
                        builder.enableComplexMapKeySerialization();
                        Gson gson = builder.create();
                        AuthCodeModel info = gson.fromJson(gson.toJson(result), AuthCodeModel.class);
                        // An empty access URL counts as a failure even when the request itself
                        // succeeded.
                        if (TextUtils.isEmpty(info.getAccess_url())) {
                            ToastUtils.s(RegisterActivity.this, "图片上传失败，请重新选择图片上传");
                        } else {
                            ToastUtils.s(RegisterActivity.this, "图片上传成功");
                            if (photoType == 1) {
                                img1 = info.getAccess_url();
                            } else if (photoType == 2) {
                                img2 = info.getAccess_url();
                            } else if (photoType == 3) {
                                img3 = info.getAccess_url();
                            }

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        loadingDialog.dismiss();
                        ToastUtils.s(RegisterActivity.this, "图片上传失败，请重新选择图片上传");
                    }
                }));
    }


    /**
     * Checks required fields in order, and each empty one overwrites tips, so only the message for
     * the last empty field in this order is shown. For example, an empty password and an empty
     * phone show only the phone prompt. Returns true when no field is empty.
     */
    private boolean checkNull() {
        String tips = "";
        if (TextUtils.isEmpty(etCp.getText().toString())) {
            tips = "请输入参拍人名称";
        }

        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            tips = "请输入密码";
        }
        if (TextUtils.isEmpty(etPwdAgain.getText().toString())) {
            tips = "请再次输入密码";
        }
        if (TextUtils.isEmpty(etPayPwd.getText().toString())) {
            tips = "请输入支付密码";
        }
        if (TextUtils.isEmpty(etPayPwdAgain.getText().toString())) {
            tips = "请再次输入支付密码";
        }

        if (TextUtils.isEmpty(etID.getText().toString())) {
            tips = "请输入身份证号码";
        }
        if (TextUtils.isEmpty(etType.getText().toString())) {
            tips = "请选择身份";
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            tips = "请输入移动电话";
        }
        if (TextUtils.isEmpty(etYzm.getText().toString())) {
            tips = "请输入验证码";
        }

        if (!TextUtils.isEmpty(tips)) {
            successDialog = new SuccessDialog(this, false, tips, new SuccessDialog.SureClickLister() {
                @Override
                public void sureClick() {
                    successDialog.dismiss();
                }
            });
            successDialog.show();
        }
        return TextUtils.isEmpty(tips);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for PHOTO that contain at least one item are handled.
        if (requestCode == PHOTO && PictureSelector.obtainMultipleResult(data).size() > 0) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            // maxSelectNum(1) limits the pick to one item, so the loop normally runs once. Each
            // item is shown in the slot for photoType, converted from its Uri to a file path, and
            // uploaded.
            for (LocalMedia media : mSelectList) {
                if (photoType == 1) {
                    GlideUtil.getInstance().loadImageLoacl(ivBank, media.getPath());
                    String fileUrl = Uri2PathUtil.getPath(this, Uri.parse(media.getPath()));
                    upload(new File(fileUrl));
                } else if (photoType == 2) {
                    GlideUtil.getInstance().loadImageLoacl(ivCardUp, media.getPath());
                    String fileUrl = Uri2PathUtil.getPath(this, Uri.parse(media.getPath()));
                    upload(new File(fileUrl));
                } else if (photoType == 3) {
                    GlideUtil.getInstance().loadImageLoacl(ivCardBack, media.getPath());
                    String fileUrl = Uri2PathUtil.getPath(this, Uri.parse(media.getPath()));
                    upload(new File(fileUrl));
                }
            }
        }
    }
}
