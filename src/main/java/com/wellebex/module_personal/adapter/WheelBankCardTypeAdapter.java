package com.wellebex.module_personal.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.wellebex.module_personal.result.BankCardTypeBean;

import java.util.List;

/**
 * Wheel of the banks: shows the names of the live list the caller refills.
 */
public class WheelBankCardTypeAdapter implements WheelAdapter<String> {

    private List<BankCardTypeBean> list;

    public WheelBankCardTypeAdapter(List<BankCardTypeBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index).getBankName();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBankName().equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
