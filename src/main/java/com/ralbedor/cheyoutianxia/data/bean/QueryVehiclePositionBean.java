/*
 * A vehicle's state: readings such as speed, mileage, fuel and GPS time as strings, with latitude
 * and longitude as doubles.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

public class QueryVehiclePositionBean extends BaseBean {
    public DetailBean detail;

    public static class DetailBean {
        public String posSpeed, mileage, sumFuels, engineSpeed, gpsTime, averageFuel, travelStatus, posForward, vehicleId;
        public double latitude, longitude;
    }
}
