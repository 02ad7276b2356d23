/*
 * One page of point changes; only the records list is mapped, so any paging totals in the reply
 * are ignored.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 点数明细分页 (amountDetails/amountDetails/list/).
 */
public class ScoreListBean implements Serializable {

    /**
     * Null when the reply has no records key.
     */
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    /**
     * 一条点数变动.
     */
    public static class RecordsDTO implements Serializable {

        private String amount; // 变动点数, 消费为负
        private String remark; // 说明
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        private String createTime;

        public String getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
