/*
 * Stand-in for the LinkVisual media SDK's player states (Aliyun; the SDK is not available here).
 * IDLE: nothing started or released; BUFFERING: connecting; READY: playing; ENDED: stopped.
 */
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVPlayerState {
    STATE_IDLE,
    STATE_BUFFERING,
    STATE_READY,
    STATE_ENDED
}
