/*
 * The EventBus message of the app: a type id saying what happened, plus an optional text, list
 * position or object (e.g. the list a dialog picked from).
 */
package com.zhy.http.okhttp.bean;

public class EventNoticeBean {
    private int typeId;
    private int position;
    private Object object;
    private String msg;

    /**
     * Also taken by new EventNoticeBean(id, null): String is the most specific match.
     */
    public EventNoticeBean(int typeId, String msg) {
        this.typeId = typeId;
        this.msg = msg;
    }

    public EventNoticeBean(int typeId, int position) {
        this.typeId = typeId;
        this.position = position;
    }

    public EventNoticeBean(int typeId, Object object) {
        this.typeId = typeId;
        this.object = object;
    }

    public EventNoticeBean(int typeId, int position, Object object) {
        this.typeId = typeId;
        this.position = position;
        this.object = object;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getPosition() {
        return position;
    }

    public Object getObject() {
        return object;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "EventNoticeBean{" +
                "typeId=" + typeId +
                ", position=" + position +
                ", object=" + object +
                ", msg='" + msg + '\'' +
                '}';
    }
}
