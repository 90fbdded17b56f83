/*
 * Application entry for this module: runs the base application start-up, then has the module
 * lifecycle configuration initialise modules ahead.
 */
package com.wellebex.module_optional;

import com.sollavel.lexueka.base.BaseApplication;
import com.sollavel.lexueka.base.config.ModuleLifecycleConfig;

public class OptionalApp extends BaseApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
    }

}
