package com.wellebex.module_personal.result;

/**
 * Reply of 319221 (one pre-deal activity).
 */
public class ActivityRetBean {
    private String stock_code;
    private String activity_id;

    public String getStock_code() {
        return stock_code;
    }

    public String getActivity_id() {
        return activity_id;
    }
}
