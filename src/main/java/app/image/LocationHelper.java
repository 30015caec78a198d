/*
 * Supplies device location from one app-wide instance built on the platform LocationManager, which
 * it takes from the context ContextProvider returns. Callers check or request permission with
 * hasPermission. They then either read a cached fix through getLastLocation or initLocation, or
 * call locate, which answers from the cached fix when there is one and otherwise registers a
 * one-shot listener on the main looper. The pending listener is kept in updateListener so that a
 * new request or stop can unregister it. The network provider is preferred over GPS whenever it is
 * enabled.
 */
package app.image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationHelper {
    private final LocationManager locationManager;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private volatile static LocationHelper instance;

    public interface ShareListener {
        void onLocation(Location location);
    }

    /**
     * 单次定位回调
     */
    public interface LocationCallback {
        void onLocation(Location location);

        void onLocationError(String error);
    }

    public static final int REQUEST_LOCATION = 100;

    private ShareListener callback;

    /**
     * Listener of the single pending one-shot request, or null when none is registered; it is
     * replaced by each request and cleared by the listener itself, by stop, or when registration
     * fails.
     */
    private LocationListener updateListener;

    private LocationHelper() {
        locationManager = (LocationManager) ContextProvider.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The second null check inside the lock stops two racing threads from each building an
     * instance.
     */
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
        // Below API 23 permissions are granted at install time, so the runtime check only runs on
        // newer systems; holding either fine or coarse permission is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(ContextProvider.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ContextProvider.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        Location lastLocation;
        // Network is read when it is enabled, otherwise GPS is read; either way the result is null
        // when that provider has no cached fix.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Logger.INSTANCE.errorWithTag("MoLin", "LocationManager.NETWORK_PROVIDER");
        } else {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Logger.INSTANCE.errorWithTag("MoLin", "LocationManager.GPS_PROVIDER");
        }
        return lastLocation;
    }

    /**
     * Drops the listener stored by initLocation and unregisters any pending one-shot request, so
     * no further fix is delivered.
     */
    public void stop() {
        if (callback != null) {
            callback = null;
        }
        if (updateListener != null) {
            locationManager.removeUpdates(updateListener);
            updateListener = null;
        }
    }

    /**
     * 是否有定位权限，没有时向页面申请(requestCode 100)
     */
    public static boolean hasPermission(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Either permission counts as granted; otherwise both are requested under REQUEST_LOCATION
        // and false is returned at once, with the user's answer arriving later in the activity's
        // permission-result callback.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        return false;
    }

    /**
     * 定位一次：有最近位置时直接回调，否则等待定位服务的下一次位置
     */
    public static void locate(LocationCallback callback) {
        getInstance().requestLocation(callback);
    }

    private void requestLocation(LocationCallback callback) {
        // A cached fix answers synchronously. Without permission getLastLocation returns null, so
        // control falls through and the missing permission surfaces as the SecurityException
        // caught below.
        Location last = getLastLocation();
        if (last != null) {
            callback.onLocation(last);
            return;
        }
        // Network wins when enabled, then GPS; for example network off and GPS on gives GPS, and
        // both off reports an error without registering anything.
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            callback.onLocationError("location service disabled");
            return;
        }
        try {
            // Only one listener stays registered, so an earlier pending request is removed and its
            // callback never hears back.
            if (updateListener != null) {
                locationManager.removeUpdates(updateListener);
            }
            updateListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Unregistering on the first fix makes the request one-shot, and clearing the
                    // field stops stop from removing it a second time.
                    locationManager.removeUpdates(this);
                    updateListener = null;
                    callback.onLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // A minimum time of zero and a minimum distance of zero ask for the very next fix, and
            // the main looper lets this run from any thread while callbacks arrive on the UI
            // thread.
            locationManager.requestLocationUpdates(provider, 0L, 0f, updateListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Registration was refused, so the field is reset and stop will not try to remove a
            // listener that was never added.
            updateListener = null;
            callback.onLocationError("no location permission");
        }
    }

    /**
     * Stores the listener for stop to clear, then passes it the chosen provider's cached fix if
     * there is one; without permission or without a cached fix it returns silently and never waits
     * for a new fix.
     */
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
