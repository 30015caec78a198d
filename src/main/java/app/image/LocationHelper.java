package app.image;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class LocationHelper {
    private final LocationManager locationManager;
    private volatile static LocationHelper instance;

    public interface ShareListener {
        void onLocation(Location location);
    }

    private ShareListener callback;

    private LocationHelper() {
        locationManager = (LocationManager) ContextProvider.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public Location getLastLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ContextProvider.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ContextProvider.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        Location lastLocation;
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Logger.INSTANCE.errorWithTag("MoLin", "LocationManager.NETWORK_PROVIDER");
        } else {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Logger.INSTANCE.errorWithTag("MoLin", "LocationManager.GPS_PROVIDER");
        }
        return lastLocation;
    }

    public void release() {
        if (callback != null) {
            callback = null;
        }
    }

    public void initLocation(ShareListener activity) {
        callback = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ContextProvider.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ContextProvider.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        Location location;
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Logger.INSTANCE.errorWithTag("MoLin", "LocationManager.NETWORK_PROVIDER");
            if (location != null) {
                activity.onLocation(location);
            }
        } else {
            Logger.INSTANCE.errorWithTag("MoLin", "LocationManager.GPS_PROVIDER");
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                activity.onLocation(location);
            }
        }
    }
}
