package com.wellebex.module_personal.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.wellebex.module_personal.result.CityBean;

import java.util.List;

/**
 * Wheel of the cities: shows the names of the live list the caller refills.
 */
public class CityWheelAdapter implements WheelAdapter<String> {

    private List<CityBean> list;

    public CityWheelAdapter(List<CityBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index).getCityName();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCityName().equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
