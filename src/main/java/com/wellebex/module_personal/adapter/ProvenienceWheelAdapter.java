package com.wellebex.module_personal.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.wellebex.module_personal.result.ProvenienceBean;

import java.util.List;

/**
 * Wheel of the provinces: shows the names of the live list the caller refills.
 */
public class ProvenienceWheelAdapter implements WheelAdapter<String> {

    private List<ProvenienceBean> list;

    public ProvenienceWheelAdapter(List<ProvenienceBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index).getProvenienceName();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProvenienceName().equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
