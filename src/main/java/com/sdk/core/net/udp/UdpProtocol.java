package com.sdk.core.net.udp;

/**
 * Replies of the UDP configuration protocol.
 */
public class UdpProtocol {

    /**
     * Reply to a device-info query.
     */
    public static class DeviceInfoResult {
        public Info info;
    }

    public static class Info {
        public String deviceId;
        public String version;
    }
}
