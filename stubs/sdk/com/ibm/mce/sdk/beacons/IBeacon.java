// Stands in for the IBM MCE push SDK's IBeacon: a beacon location (proximity UUID, major, minor) with no radius.
package com.ibm.mce.sdk.beacons;

import com.ibm.mce.sdk.location.MceLocation;

public class IBeacon extends MceLocation {
    private final String proximityUUID;
    private final int major;
    private final int minor;

    public IBeacon(String id, String proximityUUID, int major, int minor, double latitude, double longitude, int dwellTime) {
        super(id, latitude, longitude, 0, dwellTime);
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
    }

    public String getProximityUUID() {
        return proximityUUID;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    @Override
    public String toString() {
        return getId() + " " + proximityUUID + " " + major + "/" + minor;
    }
}
