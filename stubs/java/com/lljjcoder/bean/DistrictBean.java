// Stand-in for the CityPickerView library's district bean (com.lljjcoder.bean).
package com.lljjcoder.bean;

public class DistrictBean {
}
