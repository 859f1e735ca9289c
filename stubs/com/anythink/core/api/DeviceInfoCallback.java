// Stand-in for the TopOn SDK (com.anythink): receives ATSDK.testModeDeviceInfo's JSON.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfoJson);
}
