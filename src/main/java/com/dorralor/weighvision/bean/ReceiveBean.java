/*
 * Holds one page of base-data records: consignees, senders, goods, grades or plates. pages gives
 * the total page count. ReceiveAdapter shows each record's name, or its carNo when the name is
 * empty.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货 / 发货单位, 货名, 等级或车牌的分页列表 (jeecg IPage: records / pages).
 */
public class ReceiveBean implements Serializable {

    private List<RecordsDTO> records;
    private int pages;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    /**
     * 一条基础数据; 车牌列表只填 carNo.
     */
    public static class RecordsDTO implements Serializable {

        private String id;
        private String name;
        private String carNo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCarNo() {
            return carNo;
        }
    }
}
