/*
 * Application class whose onCreate runs the base setup first, then calls initModuleAhead on the
 * module lifecycle config singleton.
 */
package com.wellebex.module_special;

import com.sollavel.lexueka.base.BaseApplication;
import com.sollavel.lexueka.base.config.ModuleLifecycleConfig;

public class SpecialApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
    }
}
