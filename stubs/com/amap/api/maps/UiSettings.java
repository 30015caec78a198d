// Stand-in for the AMap 3D map SDK (not usable here): the map's gesture settings.
package com.amap.api.maps;

public class UiSettings {

    private boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
