/*
 * Runs startup hooks of feature modules in two phases. A lazily created singleton walks the class
 * names in ModuleLifecycleReflects, builds each one by reflection and calls its ahead or after
 * hook with the application. Each phase makes fresh instances, so state set on a module in the
 * first phase does not reach the second.
 */
package com.sollavel.lexueka.base.config;

import android.app.Application;

import com.sollavel.lexueka.base.BaseApplication;
import com.sollavel.lexueka.base.module.IModuleInit;

/**
 *  description:Module life cycle initialization, can control the order of execution
 */
public class ModuleLifecycleConfig {

    private ModuleLifecycleConfig() {

    }

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and class
     * initialization makes that creation happen once.
     */
    private static class SingleHolder {
        private static ModuleLifecycleConfig instance = new ModuleLifecycleConfig();
    }

    public static ModuleLifecycleConfig getInstance() {
        return SingleHolder.instance;
    }

    /**
     * Perform initialization before module life cycle initialization
     */
    public void initModuleAhead(Application application) {
        // Listed classes need a public no-argument constructor and must implement IModuleInit; a
        // missing class or failed construction is printed and the loop moves on to the next name.
        for (String moduleInitName : ModuleLifecycleReflects.initModuleNames) {
            try {
                Class<?> clazz = Class.forName(moduleInitName);
                Object initModule = clazz.newInstance();
                ((IModuleInit) initModule).onInitAhead(application);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Perform initialization after module lifecycle initialization
     */
    public void initModuleAfter(BaseApplication application) {
        for (String moduleInitName : ModuleLifecycleReflects.initModuleNames) {
            try {
                Class<?> clazz = Class.forName(moduleInitName);
                Object initModule = clazz.newInstance();
                ((IModuleInit) initModule).onInitAfter(application);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
