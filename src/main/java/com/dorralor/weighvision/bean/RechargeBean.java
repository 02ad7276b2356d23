/*
 * Holds the recharge tiers read from a {list: [...]} reply, where each ListDTO pairs an amount to
 * pay with the points it credits. The fields have only getters, so their values come from JSON
 * deserialization.
 */
package com.dorralor.weighvision.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 充值选项 (rechargeConfig/rechargeConfig/listAll/): {list: [...]}.
 */
public class RechargeBean implements Serializable {

    /**
     * Stays null when the reply has no list key.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "RechargeBean{" +
                "list=" + list +
                '}';
    }

    /**
     * 一个充值档位: 支付金额 money (元) 与到账点数 points.
     */
    public static class ListDTO implements Serializable {

        private String id;
        private String money;
        /**
         * An int, so points must arrive as a whole number; money stays as the text received.
         */
        private int points;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public int getPoints() {
            return points;
        }

        @Override
        public String toString() {
            return "ListDTO{" +
                    "id='" + id + '\'' +
                    ", money='" + money + '\'' +
                    ", points=" + points +
                    '}';
        }
    }
}
