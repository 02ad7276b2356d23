package com.dorralor.weighvision.ui.my;

/**
 * Shapes of the station device list (device/device/listAll): each entry is a Device whose data
 * field is itself a JSON string, parsed again into a Data with the camera's p2p id and device id.
 */
public class DeviceList {

    /**
     * One entry of the list; data holds the device details as JSON text.
     */
    public static class Device {
        private String data;

        public String getData() {
            return data;
        }

        @Override
        public String toString() {
            return "Device{data='" + data + "'}";
        }
    }

    /**
     * Parsed details of one device: p2pid for live video, deviceId for the bell.
     */
    public static class Data {
        private String p2pid;
        private String deviceId;

        public String getP2pid() {
            return p2pid;
        }

        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public String toString() {
            return "Data{p2pid='" + p2pid + "', deviceId='" + deviceId + "'}";
        }
    }
}
