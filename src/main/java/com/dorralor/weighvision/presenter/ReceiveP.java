/*
 * Presenter for consignee, delivery, goods, level and car lists, each with a list call through
 * getA, an add through post and a delete through delete. The list and add calls for one kind share
 * an integer code (0 consignee, 1 delivery, 2 goods, 3 level, 4 car), while every delete uses 105
 * and a String target type.
 */
package com.dorralor.weighvision.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.dorralor.weighvision.base.BaseP;
import com.dorralor.weighvision.base.BaseV;
import com.dorralor.weighvision.bean.ReceiveBean;
import com.zhy.http.okhttp.config.ApiConfig;

import java.util.Map;

public class ReceiveP extends BaseP {
    public ReceiveP(BaseV view, Activity activity) {
        super(view, activity);
    }

    public void sendConsignee(Map map) {
        getA(view, ApiConfig.SEND_CONSIGNEE_NAME, 0, map, new TypeToken<ReceiveBean>() {
        }.getType());
    }

    public void addConsignee(Map map) {
        // Shares code 0 and the ReceiveBean type with sendConsignee, so only the endpoint and the
        // helper differ.
        post(view, ApiConfig.SEND_ADD_CONSIGNEE_NAME, 0, map, new TypeToken<ReceiveBean>() {
        }.getType());
    }

    public void sendDelivery(Map map) {
        getA(view, ApiConfig.SEND_DELIVERY_NAME, 1, map, new TypeToken<ReceiveBean>() {
        }.getType());
    }

    public void addDelivery(Map map) {
        post(view, ApiConfig.SEND_ADD_DELIVERY_NAME, 1, map, new TypeToken<ReceiveBean>() {
        }.getType());
    }

    public void sendGoods(Map map) {
        getA(view, ApiConfig.SEND_GOODS_NAME, 2, map, new TypeToken<ReceiveBean>() {
        }.getType());
    }

    public void addGoods(Map map) {
        post(view, ApiConfig.SEND_ADD_GOODS_NAME, 2, map, new TypeToken<ReceiveBean>() {
        }.getType());
    }

    public void sendLevel(Map map) {
        getA(view, ApiConfig.SEND_LEVEL_NAME, 3, map, new TypeToken<ReceiveBean>() {
        }.getType());
    }

    public void getCarList(Map map) {
        // The car list uses code 4, matching addCar.
        getA(view, ApiConfig.SEND_CAR_LIST, 4, map, new TypeToken<ReceiveBean>() {
        }.getType());
    }

    public void addLevel(Map map) {
        post(view, ApiConfig.SEND_ADD_LEVEL_NAME, 3, map, new TypeToken<ReceiveBean>() {
        }.getType());
    }

    public void addCar(Map map) {
        // Unlike the other adds, the car add expects a String rather than a ReceiveBean.
        post(view, ApiConfig.SEND_CAR_ADD, 4, map, new TypeToken<String>() {
        }.getType());
    }

    public void deleteConsignee(Map map) {
        // All five deletes pass code 105 and String, so the code alone does not say which kind was
        // deleted.
        delete(view, ApiConfig.SEND_consigneeDelete, 105, map, new TypeToken<String>() {
        }.getType());

    }

    public void deleteDelivery(Map map) {
        delete(view, ApiConfig.SEND_deliveryDelete, 105, map, new TypeToken<String>() {
        }.getType());
    }

    public void deleteGrade(Map map) {
        delete(view, ApiConfig.SEND_gradeDelete, 105, map, new TypeToken<String>() {
        }.getType());
    }

    public void deleteGood(Map map) {
        delete(view, ApiConfig.SEND_goodsDelete, 105, map, new TypeToken<String>() {
        }.getType());
    }

    public void deleteCar(Map map) {
        delete(view, ApiConfig.SEND_CAR_DELETE, 105, map, new TypeToken<String>() {
        }.getType());
    }
}
