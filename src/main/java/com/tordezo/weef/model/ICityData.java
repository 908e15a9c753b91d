/*
 * Contract with three city data loaders that take no arguments, return nothing and take no
 * callback.
 */
package com.tordezo.weef.model;

public interface ICityData {

    void getHistoryData();

    void getHotData();

    void getAllCityData();
}
