package com.dorralor.weighvision.bean;

/**
 * 司机端收货 / 发货单位列表: the same RuoYi list (code / rows of id and name) as the pick lists.
 */
public class ReceiveDriverBean extends GoodsListDriverBean {
}
