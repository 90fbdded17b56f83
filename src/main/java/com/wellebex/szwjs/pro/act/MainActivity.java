/*
 * Main tabbed screen. The radio group swaps the fragment in fragment_container for one that
 * ARouter builds from a route. The radioAdd checkbox opens and closes an overlay panel
 * (rvAdd/rvContent) that holds a QuickFragment in fragment_container01. The panel opens only when
 * a logged-in user is stored; otherwise the login route is opened. At startup, a
 * storage-permission flow runs, and once access is granted it starts one update check. The static
 * mStatus guards that check until the activity is destroyed. A new intent can switch tabs through
 * its "title" extra.
 */
package com.wellebex.szwjs.pro.act;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.wellebex.module_home.fragment.HomeFragment;
import com.wellebex.module_home.util.UpdateUtils;
import com.wellebex.szwjs.pro.R;
import com.wellebex.szwjs.pro.dialog.WarnDialog;
import com.wellebex.szwjs.pro.fragment.QuickFragment;
import com.wellebex.szwjs.pro.utils.AnimationUtil;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.base.base_utils.MyToast;
import com.sollavel.lexueka.base.base_utils.SPUtil;
import com.sollavel.lexueka.base.model.LoginModel;

import java.util.List;

public class MainActivity extends BaseAc implements OnPermissionCallback {

    /**
     * This flag is static, so every instance shares it. It is what isDoubleClickExit reports.
     */
    public static boolean mDoubleClickExit = true;//是否双击退出

    @BindView(R.id.tabs_rg)
    RadioGroup radioGroup;
    @BindView(R.id.radioHome)
    RadioButton radioHome;
    @BindView(R.id.radioSpecial)
    RadioButton radioSpecial;
    @BindView(R.id.radioOptional)
    RadioButton radioOptional;
    @BindView(R.id.radioPersonal)
    RadioButton radioPersonal;

    /**
     * ARouter injection fills this from the intent's "title" extra, both in initViews and in
     * onNewIntent.
     */
    @Autowired(name = "title")
    String title;
    @BindView(R.id.rvAdd)
    RelativeLayout rvAdd;
    @BindView(R.id.rvContent)
    RelativeLayout rvContent;

    /**
     * This and mFragmentManager01 hold the same support fragment manager. The two transaction
     * fields keep the tab container separate from the panel container.
     */
    private FragmentManager mFragmentManager;
    private FragmentManager mFragmentManager01;
    private FragmentTransaction transaction;
    private FragmentTransaction transaction01;
    /**
     * Request code for the all-files-access settings screen. onActivityResult matches on it.
     */
    private final int REQUEST_FILE = 100;

    @BindView(R.id.radioAdd)
    CheckBox radioAdd;
    @BindView(R.id.imgExit)
    ImageView imgExit;

    /**
     * Holds the QuickFragment currently placed in fragment_container01. It is replaced on each
     * check, so the remove on uncheck targets the latest one.
     */
    private Fragment quickFragemt;
    /**
     * Becomes null when no "USER" is stored. getUserSp refreshes it each time the checkbox
     * toggles.
     */
    private LoginModel mLoginModel=new LoginModel();
    /**
     * Tab index: 0 Home, 1 Special, 2 Optional, 3 Personal. It is set when a tab is picked while
     * the panel is visible.
     */
    private int seleced=0;
    /**
     * 1 means the update check has not started yet; it becomes 2 once started. Being static, it
     * survives across instances until onDestroy resets it.
     */
    private static int mStatus=1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    public void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        // SDK 30 and above use all-files access, checked with isExternalStorageManager; older
        // versions check WRITE_EXTERNAL_STORAGE. If access is already granted, no dialog appears,
        // and this path starts no update check.
        if (Build.VERSION.SDK_INT >=30){
            PermissionChecker.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (!Environment.isExternalStorageManager()) {
                final WarnDialog dialog = new WarnDialog(this);
                dialog.setOnSubmit(new WarnDialog.onSubmit() {
                    @Override
                    public void onSubmit() {
                        requestPermission();
                    }
                });
                dialog.show();
            }
        }else {
            if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                final WarnDialog dialog = new WarnDialog(this);
                dialog.setOnSubmit(new WarnDialog.onSubmit() {
                    @Override
                    public void onSubmit() {
                        requestPermission();
                    }
                });
                dialog.show();
            }
        }
        mFragmentManager = getSupportFragmentManager();
        mFragmentManager01 = getSupportFragmentManager();
        // Each check builds a new transaction and replaces the container's fragment with the
        // routed one. If the panel is open, radioAdd is unchecked, and its listener then hides the
        // panel.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                transaction = mFragmentManager.beginTransaction();
                Fragment targetFragment = null;
                // Example: picking Home while the panel shows sets seleced to 0. Unchecking
                // radioAdd then removes the QuickFragment and hides rvAdd.
                if (R.id.radioHome == checkedId) {
                    if (rvAdd.getVisibility()==View.VISIBLE){
                        seleced=0;
                        radioAdd.setChecked(false);
                    }
                    targetFragment = (Fragment) ARouter.getInstance().build("/module_home/Home").navigation();
                } else if (R.id.radioSpecial == checkedId) {
                    if (rvAdd.getVisibility()==View.VISIBLE){
                        seleced=1;
                        radioAdd.setChecked(false);
                    }
                    targetFragment = (Fragment) ARouter.getInstance().build("/module_special/Special").navigation();
                } else if (R.id.radioOptional == checkedId) {
                    if (rvAdd.getVisibility()==View.VISIBLE){
                        seleced=2;
                        radioAdd.setChecked(false);
                    }
                    targetFragment = (Fragment) ARouter.getInstance().build("/module_optional/Optional").navigation();
                } else if (R.id.radioPersonal == checkedId) {
                    if (rvAdd.getVisibility()==View.VISIBLE){
                        seleced=3;
                        radioAdd.setChecked(false);
                    }
                    targetFragment = (Fragment) ARouter.getInstance().build("/module_personal/Personal").navigation();
                }

                transaction.replace(R.id.fragment_container, targetFragment);
                transaction.commit();
            }
        });
        // The first Home fragment is made directly, without checking radioHome. So the group
        // listener does not run for it.
        transaction = mFragmentManager.beginTransaction();
        HomeFragment homeFragment = new HomeFragment();
        transaction.replace(R.id.fragment_container, homeFragment);
        transaction.commit();

        quickFragemt=new QuickFragment();
        radioAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored user is re-read on every toggle. With no stored USER, the box is
                // unchecked and the login route is opened. That setChecked(false) call, made while
                // this listener runs, does not run it again.
                getUserSp();
                if(mLoginModel!=null) {
                    // Each open builds a fresh QuickFragment and slides rvContent in with the
                    // move-to-location animation.
                    if (isChecked) {
                        quickFragemt = new QuickFragment();
                        transaction01 = mFragmentManager01.beginTransaction();
                        transaction01.replace(R.id.fragment_container01, quickFragemt);
                        transaction01.commit();

                        rvAdd.setVisibility(View.VISIBLE);
                        rvContent.setVisibility(View.VISIBLE);
                      rvContent.setAnimation(AnimationUtil.moveToViewLocation());
                    } else {

                        transaction01 = mFragmentManager01.beginTransaction();
                        transaction01.remove(quickFragemt);
                        transaction01.commit();
                        // The hide and its slide-down animation only run when the panel is
                        // visible. If the panel is already hidden, unchecking just removes the
                        // fragment.
                        if(rvAdd.getVisibility()==View.VISIBLE) {
                            rvAdd.setVisibility(View.GONE);
                            rvContent.setAnimation(AnimationUtil.moveToViewBottom());
                        }
                    }
                }else{
                    radioAdd.setChecked(false);
                    ARouter.getInstance().build("/module_Login/login").navigation();
                }
            }
        });

        // The exit icon closes the panel by unchecking radioAdd, which goes through the listener's
        // close branch.
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioAdd.setChecked(false);
            }
        });
    }

    @Override
    public boolean isDoubleClickExit() {
        return mDoubleClickExit;
    }

    /**
     * @param intent 重新启动
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Injection runs before setIntent, so title still comes from the previous intent. The tab
        // checks below read the new intent directly.
        ARouter.getInstance().inject(this);
        setIntent(intent);
        // "2" selects Special, "3" selects Personal, and "0" selects Home. Any other value, or no
        // extra, keeps the current tab. performClick checks the button, which fires the group
        // listener.
        if ("2".equals(intent.getStringExtra("title"))) {
            radioSpecial.performClick();
        }
        if ("3".equals(intent.getStringExtra("title"))) {
            radioPersonal.performClick();
        }
        if ("0".equals(intent.getStringExtra("title"))) {
            radioHome.performClick();
        }
    }

    /**
     * 获取登录过后的用户信息
     */
    private void getUserSp(){
        // The stored JSON is parsed into a new LoginModel each call. Parse errors are not caught
        // here.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String userSP=(String) SPUtil.get(this, "USER","");
        if(!TextUtils.isEmpty(userSP)){
            mLoginModel = gson.fromJson(userSP, LoginModel.class);
        }else{
            mLoginModel=null;
        }
    }

    private void requestPermission(){
        // On R (SDK 30) and above, the system settings page for this package is opened, and its
        // result returns to onActivityResult. Below R, XXPermissions asks directly and reports
        // back to onGranted or onDenied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + this.getPackageName()));
            startActivityForResult(intent, REQUEST_FILE);
        } else {
            XXPermissions.with(this)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .request(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen may report any result code, so it is not checked.
        if (requestCode==REQUEST_FILE) {
            // The update check starts only when access is now granted and mStatus is still 1.
            // Returning to this screen later therefore does not start a second check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PermissionChecker.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                if (!Environment.isExternalStorageManager()) {
                    MyToast.makeText(this, "版本更新需要存储权限，请手动授予存储权限").show();
                } else if (mStatus==1) {
                    mStatus++;
                    UpdateUtils utils=new UpdateUtils(this,this,false);
                    utils.updateVersion();
                }
            } else {
                // Below R, this path only warns when access is missing; it never starts the update
                // check.
                if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    MyToast.makeText(this, "版本更新需要存储权限，请手动授予存储权限").show();
                }
            }
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // With every requested permission granted, the update check starts once, guarded by
        // mStatus. A partial grant instead opens the app's permission settings page.
        if (all) {
            Log.e("mStatus==",mStatus+"");
            if(mStatus==1){
                mStatus++;
                UpdateUtils utils=new UpdateUtils(this,this,false);
                utils.updateVersion();
            }
        } else {
            XXPermissions.startPermissionActivity(this, permissions);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A permanent denial sends the user to settings. A normal denial shows a toast and asks
        // again, so the prompt repeats until access is granted or permanently denied.
        if (never) {
            MyToast.makeText(this, "版本更新需要存储权限，请手动授予存储权限").show();
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(this, permissions);
        } else {
            MyToast.makeText(this, "版本更新需要存储权限，请先授予存储权限").show();
            requestPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the static flag lets the next MainActivity instance run the update check
        // again.
        mStatus=1;
    }
}
