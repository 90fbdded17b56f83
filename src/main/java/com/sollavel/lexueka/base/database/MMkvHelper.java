/*
 * Stores lists of objects in the default MMKV store as JSON arrays under the keys from C. Each
 * public save and get pair pins one key and hands off to saveList, which serializes with Gson, or
 * to getTList, which parses each element back into a requested class.
 */
package com.sollavel.lexueka.base.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import com.sollavel.lexueka.base.config.C;

import java.util.ArrayList;
import java.util.List;

/**
 *  description:mmkv storage tool class
 */
public class MMkvHelper {

    /**
     * Static, but set only by the constructor, which the holder runs once.
     */
    private static MMKV mmkv;
    private final Gson mGson;

    private MMkvHelper() {
        mGson = new Gson();
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * Singleton pattern holder
     */
    private static class MMkvHolder {
        private final static MMkvHelper INSTANCE = new MMkvHelper();
    }

    /**
     * Singleton pattern
     */
    public static MMkvHelper getInstance() {
        return MMkvHolder.INSTANCE;
    }

    public <T> void saveOptions(List<T> datas) {
        saveList(C.OPTIONAL, datas);
    }

    public <T> List<T> getOptions(final Class<T> clazz) {
        return getTList(C.OPTIONAL, clazz);
    }

    public <T> void saveInitDatas(List<T> datas) {
        saveList(C.INIT_DATA, datas);
    }

    public <T> List<T> getInitDatas(final Class<T> clazz) {
        return getTList(C.INIT_DATA, clazz);
    }

    public <T> void saveSearchDatas(List<T> datas) {
        saveList(C.SEARCH_DATA, datas);
    }

    public <T> List<T> getSearchDatas(final Class<T> clazz) {
        return getTList(C.SEARCH_DATA, clazz);
    }

    public void DeleteSearchDatas() {
        mmkv.remove(C.SEARCH_DATA);
    }

    private <T> void saveList(String key, List<T> list) {
        // A null or empty list is not written, so saving an empty list leaves the previous value
        // under the key in place.
        if (null != list && list.size() > 0) {
            String jsonArray = mGson.toJson(list);
            mmkv.encode(key, jsonArray);
        }
    }

    private <T> List<T> getTList(String key, final Class<T> clazz) {

        List<T> list = new ArrayList<>();
        String json = mmkv.decodeString(key, null);
        // If nothing is stored under the key, the result is a new empty list, never null.
        if (null == json) {
            return list;
        }
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            // Each array element is converted separately to clazz; if parsing fails part-way, the
            // items added before the failure are returned.
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
