/*
 * An answer naming the current city by code and name, with a list of provinces, each holding its
 * cities with code and name.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

import java.util.List;

public class CityTreeByCurrentCityBean extends BaseBean {
    public Detail detail;

    public static class Detail {
        public String cityCode, cityName;
        public List<Province> dataList;
    }

    public static class Province {
        public String name;
        public List<City> cities;
    }

    public static class City {
        public String code, name;
    }
}
