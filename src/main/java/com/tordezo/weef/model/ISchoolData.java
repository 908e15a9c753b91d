/*
 * Contract for cascading school selection: provinces, then cities within a province, then areas
 * within a city, then schools. Each lookup is narrowed by the ids chosen at the previous levels.
 */
package com.tordezo.weef.model;

import com.tordezo.weef.bean.CitySelectBean;
import com.tordezo.weef.bean.SchoolBean;
import com.tordezo.weef.callback.IListDataCallBack;

public interface ISchoolData {

    void getProvinces(IListDataCallBack<CitySelectBean> callBack);

    void getCitys(String provinceId, IListDataCallBack<CitySelectBean> callBack);

    void getAreas(String provinceId, String cityId, IListDataCallBack<CitySelectBean> callBack);

    void getSchools(String provinceId, String cityId, String areaId, int type, IListDataCallBack<SchoolBean> callBack);

}
