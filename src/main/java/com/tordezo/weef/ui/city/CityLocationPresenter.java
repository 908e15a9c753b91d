/*
 * Presenter for the city picker: it creates a CityModel as its data source and forwards the clear
 * action to the view.
 */
package com.tordezo.weef.ui.city;

import android.content.Context;

import com.tordezo.weef.base.BasePresenter;
import com.tordezo.weef.model.ICityData;
import com.tordezo.weef.model.impl.CityModel;

public class CityLocationPresenter extends BasePresenter<ICityLocationView> implements ICityLocationPresenter {

    private ICityData cityData;

    public CityLocationPresenter(Context context) {
        super(context);
    }

    @Override
    public void initDataModel() {
        // The data source is created here, separately from the constructor.
        cityData = new CityModel();
    }

    @Override
    public void getData() {

    }

    @Override
    public void clear() {
        // Clearing only resets the view's search box text.
        getView().clearText();
    }

    @Override
    public void setLocation(int location) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
