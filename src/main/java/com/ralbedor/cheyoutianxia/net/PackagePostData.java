/*
 * Builds each request body as one flat JSON object. post writes "method" first, then each name and
 * value pair, and Gson turns strings, numbers and other values into JSON. The public methods only
 * fix the method name and the parameter names. Those that call uid() read userId from a fresh
 * UserPreference, which gives "" when no user is stored.
 */
package com.ralbedor.cheyoutianxia.net;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralbedor.cheyoutianxia.MyApplication;

/**
 * The JSON body of each call: "method" and its params (userId from the stored user where not given).
 */
public class PackagePostData {

    /**
     * kv holds names at even indexes and their values at the next odd ones; names must be Strings.
     * Example: post("loginByCode", "phone", p, "code", c) gives
     * {"method":"loginByCode","phone":p,"code":c}.
     */
    private static String post(String method, Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("method", method);
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        return o.toString();
    }

    private static String uid() {
        return MyApplication.getPref().userId;
    }

    public static String queryInitData() {
        // Takes no parameters, so the body holds only the method name.
        return post("queryInitData");
    }

    public static String loginByPwd(String phone, String pwd) {
        return post("loginByPwd", "phone", phone, "pwd", pwd);
    }

    public static String loginByCode(String phone, String code) {
        return post("loginByCode", "phone", phone, "code", code);
    }

    public static String queryAuthCodeForWX(String phone) {
        return post("queryAuthCodeForWX", "phone", phone);
    }

    public static String exchangeUserName(String userId, String newUserName, String code) {
        return post("exchangeUserName", "userId", userId, "newUserName", newUserName, "code", code);
    }

    public static String queryMyCars() {
        return post("queryMyCars", "userId", uid());
    }

    public static String bindCar(String lpno, String deviceId) {
        return post("bindCar", "userId", uid(), "lpno", lpno, "deviceId", deviceId);
    }

    public static String queryVehiclePosition(String vehicleId, String lpno) {
        return post("queryVehiclePosition", "vehicleId", vehicleId, "lpno", lpno);
    }

    public static String queryCarData(String vehicleId, String date) {
        return post("queryCarData", "vehicleId", vehicleId, "date", date);
    }

    /**
     * lat and lng go out as JSON numbers, not strings.
     */
    public static String queryListForSort(String twoLevelType, double lat, double lng, String city) {
        return post("queryListForSort", "twoLevelType", twoLevelType, "lat", lat, "lng", lng, "city", city);
    }

    public static String queryPlaceDetail(String id, String type) {
        return post("queryPlaceDetail", "id", id, "type", type);
    }

    public static String queryCityTreeByCurrentCity(String cityCode) {
        return post("queryCityTreeByCurrentCity", "cityCode", cityCode);
    }

    public static String queryOrderList(String statuses) {
        return post("queryOrderList", "userId", uid(), "statuses", statuses);
    }

    public static String queryUserScore() {
        return post("queryUserScore", "userId", uid());
    }

    public static String redeemScore(String amount, String name, String address, String type, String addressUrl, String password) {
        return post("redeemScore", "userId", uid(), "amount", amount, "name", name, "address", address, "type", type,
                "addressUrl", addressUrl, "password", password);
    }

    /**
     * page is an int, so it is sent as a JSON number; userId is passed in rather than read from
     * the stored user.
     */
    public static String queryRedeemScoreList(int page, String userId) {
        return post("queryRedeemScoreList", "page", page, "userId", userId);
    }

    public static String getVehiclePositionDesc(String userId, String desc) {
        return post("getVehiclePositionDesc", "userId", userId, "desc", desc);
    }
}
