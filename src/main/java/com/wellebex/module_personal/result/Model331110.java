package com.wellebex.module_personal.result;

/**
 * Reply of 331110: status "1" means the agreement is still to be signed.
 */
public class Model331110 {
    private String status;

    public String getStatus() {
        return status;
    }
}
