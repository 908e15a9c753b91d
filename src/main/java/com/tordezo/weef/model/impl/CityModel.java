/*
 * Each of the three city data methods returns at once, with no request and no result.
 */
package com.tordezo.weef.model.impl;

import com.tordezo.weef.model.ICityData;

public class CityModel implements ICityData {
    @Override
    public void getHistoryData() {

    }

    @Override
    public void getHotData() {

    }

    @Override
    public void getAllCityData() {

    }
}
