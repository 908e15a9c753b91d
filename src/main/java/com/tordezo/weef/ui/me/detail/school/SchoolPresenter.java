/*
 * Drives a three-level province, city and area picker that ends in a school lookup. One shared
 * dataList holds the rows of whichever level is being shown. It is cleared and refilled in place
 * at each level, and the view is told to refresh. Which level a tap belongs to is decided by which
 * of provinceCode, cityCode and areaCode is still empty. initDataModel must run before initData,
 * because every load goes through the model it creates. Provinces are loaded once and cached, and
 * each tap records a code and loads the next level until the area tap requests the schools.
 */
package com.tordezo.weef.ui.me.detail.school;

import android.content.Context;
import android.text.TextUtils;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.bean.CitySelectBean;
import com.tordezo.weef.bean.SchoolBean;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.ISchoolData;
import com.tordezo.weef.model.impl.SchoolModel;

import java.util.ArrayList;
import java.util.List;

public class SchoolPresenter extends BasePresenter<ISchoolView> implements ISchoolPresenter {

    /**
     * Always holds the rows of the current level; it is only mutated in place, never reassigned,
     * so any holder of this reference sees each new level.
     */
    public List<CitySelectBean> dataList = new ArrayList<>();

    /**
     * An empty string means the level is not chosen yet; updateData tests these in order, province
     * first, to route a tap.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * Passed unchanged to getSchools, so it must be set through setStageId before the area is
     * picked, or 0 is sent.
     */
    private int stageId;

    private ISchoolData iSchoolData;

    /**
     * Caches the provinces so selectProvince can show them again without a new request.
     */
    private List<CitySelectBean> provinceList = new ArrayList<>();
    private List<CitySelectBean> cityList = new ArrayList<>();
    private List<CitySelectBean> areaList = new ArrayList<>();

    public SchoolPresenter(Context context) {
        super(context);
    }

    public void setStageId(int stageId){
        this.stageId=stageId;
    }
    @Override
    public void initDataModel() {
        iSchoolData = new SchoolModel();
    }

    @Override
    public void initData() {
        iSchoolData.getProvinces(new IListDataCallBack<CitySelectBean>() {
            @Override
            public void onSuccess(List<CitySelectBean> bean) {
                // The result is appended, not swapped in, so provinceList only grows across calls.
                provinceList.addAll(bean);

                selectProvince();
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void updateData(int index) {
        // The name is read before selectCity or selectArea clears dataList. Example: the first tap
        // sets provinceCode and loads cities, the second sets cityCode and loads areas, and the
        // third sets areaCode and fetches schools. After that, taps do nothing until a select
        // method clears the codes again.
        String name = dataList.get(index).getName();
        if (TextUtils.isEmpty(provinceCode)) {
            provinceCode = dataList.get(index).getCode();
            // selectCity must follow the assignment, since it returns early while provinceCode is
            // empty.
            selectCity();
            getView().updateProvince(name);
        } else if (TextUtils.isEmpty(cityCode)) {
            cityCode = dataList.get(index).getCode();
            selectArea();
            getView().updateCity(name);
        } else if (TextUtils.isEmpty(areaCode)) {
            areaCode = dataList.get(index).getCode();
            getView().updateArea(name);
            getSchoolData();
        }
    }

    @Override
    public void selectProvince() {
        // Clearing all three codes sends the next tap back to the province branch of updateData.
        provinceCode = "";
        cityCode = "";
        areaCode = "";
        dataList.clear();
        dataList.addAll(provinceList);
        if (getView()!=null){
            getView().notifyAdapter();
        }
    }

    @Override
    public void selectCity() {
        // The lower codes are reset before the guard, so they end up empty even when no province
        // is chosen.
        cityCode="";
        areaCode="";
        if (TextUtils.isEmpty(provinceCode))
            return;
        dataList.clear();
        cityList.clear();
        // Refreshing right after the clear removes the old level's rows while the city request is
        // pending.
        if (getView()!=null){
            getView().notifyAdapter();
        }
        iSchoolData.getCitys(provinceCode, new IListDataCallBack<CitySelectBean>() {
            @Override
            public void onSuccess(List<CitySelectBean> bean) {
                cityList.addAll(bean);
                // cityList and dataList both get the result; dataList is what the view's adapter
                // is refreshed from.
                dataList.addAll(bean);
                if (getView()!=null){
                    getView().notifyAdapter();
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void selectArea() {
        areaCode="";
        // Without a city code there is nothing to query, so the list keeps its current rows.
        if (TextUtils.isEmpty(cityCode))
            return;
        dataList.clear();
        areaList.clear();
        if (getView()!=null){
            getView().notifyAdapter();
        }
        // The area request needs both the province and the city code.
        iSchoolData.getAreas(provinceCode, cityCode, new IListDataCallBack<CitySelectBean>() {
            @Override
            public void onSuccess(List<CitySelectBean> bean) {
                areaList.addAll(bean);
                dataList.addAll(bean);
                if (getView()!=null){
                    getView().notifyAdapter();
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void getSchoolData() {
        iSchoolData.getSchools(provinceCode, cityCode, areaCode,stageId, new IListDataCallBack<SchoolBean>() {
            @Override
            public void onSuccess(List<SchoolBean> bean) {
                // An empty result shows the default view; otherwise the rows are copied into a new
                // ArrayList before being handed to the view.
                if (bean.size() == 0) {
                    if (getView()!=null){
                        getView().showDefaultView();
                    }
                } else {
                    ArrayList<SchoolBean> schoolBeans = new ArrayList<>();
                    schoolBeans.addAll(bean);

                    if (getView()!=null){
                        getView().showSchoolView(schoolBeans);
                    }
                }
            }

            @Override
            public void onBegin() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
