/*
 * Response holder for a paged option list. Callers check code, then read result.records for each
 * option's id and name.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 货名 / 发货 / 收货 / 等级列表 (jeecg Result: code / result.records).
 */
public class GoodsListBean implements Serializable {

    private int code;
    /**
     * Left null if the response lacks result, and records likewise, so both need a check before
     * iterating.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * 分页结果.
     */
    public static class ResultBean implements Serializable {

        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        /**
         * 一条可选项.
         */
        public static class RecordsDTO implements Serializable {

            /**
             * The id is a String here, unlike the Long ids of the driver-side unit list.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
