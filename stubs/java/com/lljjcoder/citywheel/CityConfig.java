// Stand-in for the CityPickerView library's settings (com.lljjcoder.citywheel.CityConfig): the
// builder takes the calls the app makes; the stand-in picker shows nothing, so none are kept.
package com.lljjcoder.citywheel;

public class CityConfig {

    /**
     * The library's WheelType also has PRO and PRO_CITY; this stub defines only PRO_CITY_DIS.
     */
    public enum WheelType { PRO_CITY_DIS }

    public static class Builder {
        public Builder title(String s) { return this; }
        public Builder titleTextSize(int i) { return this; }
        public Builder titleTextColor(String s) { return this; }
        public Builder titleBackgroundColor(String s) { return this; }
        public Builder confirTextColor(String s) { return this; }
        public Builder confirmText(String s) { return this; }
        public Builder confirmTextSize(int i) { return this; }
        public Builder cancelTextColor(String s) { return this; }
        public Builder cancelText(String s) { return this; }
        public Builder cancelTextSize(int i) { return this; }
        public Builder setCityWheelType(WheelType t) { return this; }
        public Builder showBackground(boolean b) { return this; }
        public Builder visibleItemsCount(int i) { return this; }
        public Builder province(String s) { return this; }
        public Builder city(String s) { return this; }
        public Builder district(String s) { return this; }
        public Builder provinceCyclic(boolean b) { return this; }
        public Builder cityCyclic(boolean b) { return this; }
        public Builder districtCyclic(boolean b) { return this; }
        public Builder setCustomItemLayout(int layout) { return this; }
        public Builder setCustomItemTextViewId(int id) { return this; }
        public Builder drawShadows(boolean b) { return this; }
        public Builder setLineColor(String s) { return this; }
        public Builder setLineHeigh(int i) { return this; }
        public Builder setShowGAT(boolean b) { return this; }

        public CityConfig build() {
            return new CityConfig();
        }
    }
}
