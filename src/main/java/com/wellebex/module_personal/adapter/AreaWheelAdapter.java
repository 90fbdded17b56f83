package com.wellebex.module_personal.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.wellebex.module_personal.result.AreaBean;

import java.util.List;

/**
 * Wheel of the districts: shows the names of the live list the caller refills.
 */
public class AreaWheelAdapter implements WheelAdapter<String> {

    private List<AreaBean> list;

    public AreaWheelAdapter(List<AreaBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index).getAreaName();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAreaName().equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
