/*
 * Contract for a module's start-up hooks: one receives the plain Application, the other the
 * BaseApplication, and each reports a boolean result.
 */
package com.sollavel.lexueka.base.module;

import android.app.Application;

import com.sollavel.lexueka.base.BaseApplication;

public interface IModuleInit {
    boolean onInitAhead(Application application);
    boolean  onInitAfter(BaseApplication application);
}
