// Stand-in for the AMap 3D map SDK (com.amap.api.maps; the served 8.0.0 jar lacks the privacy calls the code makes, and
// the map needs native GL and AMap's servers): a map position.
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
