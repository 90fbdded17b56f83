package com.sollavel.lexueka.base.module;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sollavel.lexueka.base.BaseApplication;
import com.tencent.mmkv.MMKV;

/**
 * Starts what every module needs (named in ModuleLifecycleReflects): the router, MMKV storage and
 * the pull-to-refresh header and footer of lists that do not set their own.
 */
public class CommonModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(Application application) {
        ARouter.init(application);
        MMKV.initialize(application);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        return true;
    }

    @Override
    public boolean onInitAfter(BaseApplication application) {
        return false;
    }
}
