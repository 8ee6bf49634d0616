// Stand-in for the CityPickerView library's picker (com.lljjcoder.style.citypickerview): keeps its
// settings and listener; it has no city data, so showing it does nothing.
package com.lljjcoder.style.citypickerview;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {

    private CityConfig config;
    private OnCityItemClickListener listener;

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void showCityPicker() {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }
}
