// Stand-in for the CityPickerView library's city bean (com.lljjcoder.bean).
package com.lljjcoder.bean;

public class CityBean {
}
