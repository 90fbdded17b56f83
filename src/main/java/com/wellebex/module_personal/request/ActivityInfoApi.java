/*
 * Request that carries a single activity_id, set once by the constructor and tagged for the
 * request; getApi always returns the fixed name 319221.htm.
 */
package com.wellebex.module_personal.request;

import com.sollavel.lexueka.network.annotation.HttpRename;
import com.sollavel.lexueka.network.config.IRequestApi;

public class ActivityInfoApi implements IRequestApi {

    public ActivityInfoApi(String  activity_id){
        this.activity_id=activity_id;
    }

    /* activity_id */
    @HttpRename("activity_id")
    String activity_id;
    @Override
    public String getApi() {
        return "319221.htm";
    }

}
