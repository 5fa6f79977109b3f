// Stands in for the IBM MCE push SDK's MceLocation: a place (geofence or iBeacon) stored by LocationsDatabaseHelper.
package com.ibm.mce.sdk.location;

public abstract class MceLocation {
    private final String id;
    private final double latitude;
    private final double longitude;
    private final int radius;
    private final int dwellTime;

    protected MceLocation(String id, double latitude, double longitude, int radius, int dwellTime) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.dwellTime = dwellTime;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public int getDwellTime() {
        return dwellTime;
    }
}
