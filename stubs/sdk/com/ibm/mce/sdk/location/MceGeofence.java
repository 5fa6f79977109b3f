// Stands in for the IBM MCE push SDK's MceGeofence: a circle around a centre point.
package com.ibm.mce.sdk.location;

public class MceGeofence extends MceLocation {
    public MceGeofence(String id, double latitude, double longitude, int radius, int dwellTime) {
        super(id, latitude, longitude, radius, dwellTime);
    }
}
