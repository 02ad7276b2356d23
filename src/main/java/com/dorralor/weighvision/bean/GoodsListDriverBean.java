/*
 * Response holder for the driver-side unit list. Callers check code, then read each row's numeric
 * id and its name from rows.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 司机端发货 / 收货单位列表 (RuoYi: code / rows).
 */
public class GoodsListDriverBean implements Serializable {

    private int code;
    private List<RowsDTO> rows;

    public int getCode() {
        return code;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    /**
     * 一个单位.
     */
    public static class RowsDTO implements Serializable {

        /**
         * A boxed Long, so an id absent from the response stays null instead of becoming 0.
         */
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
