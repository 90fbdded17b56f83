/*
 * Application that runs base setup, then asks ModuleLifecycleConfig to initialise modules early
 * with this application.
 */
package com.wellebex.module_personal;

import com.sollavel.lexueka.base.BaseApplication;
import com.sollavel.lexueka.base.config.ModuleLifecycleConfig;

public class PersonalApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
    }
}
