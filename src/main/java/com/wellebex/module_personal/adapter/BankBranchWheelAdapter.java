package com.wellebex.module_personal.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.wellebex.module_personal.result.BankBranchBean;

import java.util.List;

/**
 * Wheel of the bank branches: shows the names of the live list the caller refills.
 */
public class BankBranchWheelAdapter implements WheelAdapter<String> {

    private List<BankBranchBean> list;

    public BankBranchWheelAdapter(List<BankBranchBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index).getBankFullName();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBankFullName().equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
