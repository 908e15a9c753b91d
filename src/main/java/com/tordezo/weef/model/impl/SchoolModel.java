/*
 * Fetches CitySelectBean lists for provinces, cities and areas, and SchoolBean lists for schools.
 * Each method sends its arguments unchanged to the matching ApiService call, composes
 * Transformer.switchSchedulers and subscribes a BaseObserver. On success the observer hands the
 * response's list to an IListDataCallBack; on failure it calls the callback's onError. The class
 * holds no state between calls.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.baselib.net.BaseHttpUtil;
import com.tordezo.baselib.net.base.BaseObserver;
import com.tordezo.baselib.net.base.BaseResponse;
import com.tordezo.baselib.net.base.Transformer;
import com.tordezo.weef.api.ApiService;
import com.tordezo.weef.bean.CitySelectBean;
import com.tordezo.weef.bean.SchoolBean;
import com.tordezo.weef.callback.IListDataCallBack;
import com.tordezo.weef.model.ISchoolData;

import java.util.List;

public class SchoolModel implements ISchoolData {

    /**
     * Takes no filter, and the whole list from the response's data field goes to callBack.
     */
    @Override
    public void getProvinces(final IListDataCallBack<CitySelectBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getProvinces()
                .compose(Transformer.<BaseResponse<List<CitySelectBean>>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<List<CitySelectBean>>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CitySelectBean>> listBaseResponse) {
                        // The List<CitySelectBean> is handed over exactly as getData() returns it,
                        // so an empty list reaches onSuccess as an empty list and not as an error.
                        callBack.onSuccess(listBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * parentArea is forwarded to ApiService.getCitys without checks, so a null or empty value is
     * sent as given.
     */
    @Override
    public void getCitys(String parentArea,final IListDataCallBack<CitySelectBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getCitys(parentArea )
                .compose(Transformer.<BaseResponse<List<CitySelectBean>>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<List<CitySelectBean>>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CitySelectBean>> citySelectBeanBaseResponse) {
                        callBack.onSuccess(citySelectBeanBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Failure reaches callBack without errorCode or errorMsg, as in the other
                        // three lookups.
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * Both strings go to ApiService.getAreas in the order parentArea then area, which matches this
     * method's own parameter order.
     */
    @Override
    public void getAreas(String parentArea, String area, final IListDataCallBack<CitySelectBean> callBack) {
        BaseHttpUtil.createApi(ApiService.class)
                .getAreas(parentArea,area)
                .compose(Transformer.<BaseResponse<List<CitySelectBean>>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<List<CitySelectBean>>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CitySelectBean>> citySelectBeanBaseResponse) {
                        callBack.onSuccess(citySelectBeanBaseResponse.getData());

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

    /**
     * The parameter order is area, parentArea, name, page, the reverse of getAreas for the two
     * area strings. They go to ApiService.getSchools in exactly this order, so swapping them at a
     * call site sends each value to the other request field.
     */
    @Override
    public void getSchools(String area,String parentArea,String name,int page
            ,final IListDataCallBack<SchoolBean> callBack) {
        // Only page is sent for paging; unlike the news and rank queries, no row count is passed.
        BaseHttpUtil.createApi(ApiService.class)
                .getSchools(area,parentArea,name,page)
                .compose(Transformer.<BaseResponse<List<SchoolBean>>>switchSchedulers())
                .subscribe(new BaseObserver<BaseResponse<List<SchoolBean>>>() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SchoolBean>> listBaseResponse) {
                        // The list the response carries is passed on whole. To get further pages,
                        // the caller must call again with another page value.
                        callBack.onSuccess(listBaseResponse.getData());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callBack.onError();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public String setTag() {
                        return null;
                    }
                });
    }

}
