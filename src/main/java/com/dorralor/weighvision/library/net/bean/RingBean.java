package com.dorralor.weighvision.library.net.bean;

/**
 * 功能：铃声
 */
public class RingBean {
}
