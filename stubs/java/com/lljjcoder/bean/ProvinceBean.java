// Stand-in for the CityPickerView library's province bean (com.lljjcoder.bean).
package com.lljjcoder.bean;

public class ProvinceBean {
}
