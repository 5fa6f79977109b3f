// Stands in for the IBM MCE push SDK's LocationUtil (the bounding box of a location).
package com.ibm.mce.sdk.location;

public class LocationUtil {
    public static class LocationBounds {
        private final double minLatitude;
        private final double minLongitude;
        private final double maxLatitude;
        private final double maxLongitude;

        public LocationBounds(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude) {
            this.minLatitude = minLatitude;
            this.minLongitude = minLongitude;
            this.maxLatitude = maxLatitude;
            this.maxLongitude = maxLongitude;
        }

        public double getMinLatitude() {
            return minLatitude;
        }

        public double getMinLongitude() {
            return minLongitude;
        }

        public double getMaxLatitude() {
            return maxLatitude;
        }

        public double getMaxLongitude() {
            return maxLongitude;
        }
    }
}
