/*
 * Wraps a single picking_address String behind a getter and setter; it reads null until set.
 */
package com.wellebex.module_personal.bean;

public class BgAddress {
    private  String  picking_address;

    public String getPicking_address() {
        return picking_address;
    }

    public void setPicking_address(String picking_address) {
        this.picking_address = picking_address;
    }
}
