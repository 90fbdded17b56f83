/*
 * Lists the fully qualified class names that ModuleLifecycleConfig instantiates, in this order, at
 * startup.
 */
package com.sollavel.lexueka.base.config;

/**
 *  description:Reflection to obtain module classes
 */
public class ModuleLifecycleReflects {
    private static final String BaseInit = "com.sollavel.lexueka.base.module.CommonModuleInit";
    public static String[] initModuleNames = {BaseInit};
}
