/*
 * Formats play counts, switching to 万 units above 10000.
 */
package com.tordezo.weef.utils;

public class SetPlayCountUtil {
    public static String setPlayCount(int playCount){
        if(playCount > 10000){
            // Integer division comes first: 123456/1000 = 123, which becomes 12.3 and gives
            // "12.3万".
            double result = Math.round(playCount/1000)/10.0;
            return result+"万";
        }else{
            return String.valueOf(playCount);
        }
    }
}
