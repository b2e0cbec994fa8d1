/*
 * Works synchronously on the caller's thread: it checks permission, reads a cached fix,
 * reverse-geocodes it, stores the result and then calls the listener. The geocoder lookup can
 * block, so the calling thread waits for it. Only a successful locate replaces the stored result.
 */
package com.alibaba.wireless.locate;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * Locates the device once from the system's last known position (network, then GPS) and names its
 * place with the system geocoder when it can. The last result is kept for getLastLocation; before
 * any result it is an empty LocateInfo.
 */
public class LocateManager {

    /**
     * Volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LocateManager sInstance;
    /**
     * Written only on success, so a failed locate leaves the earlier result, or the empty one, in
     * place.
     */
    private static volatile LocateInfo sLastLocation = new LocateInfo();

    private final Context mContext;

    private LocateManager(Context context) {
        // Keeping the application context stops the singleton from holding on to the activity that
        // first asked for it.
        mContext = context.getApplicationContext();
    }

    /**
     * The context is used only on the first call; later callers get the same instance whatever
     * context they pass.
     */
    public static LocateManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocateManager.class) {
                if (sInstance == null) {
                    sInstance = new LocateManager(context);
                }
            }
        }
        return sInstance;
    }

    public static LocateInfo getLastLocation() {
        return sLastLocation;
    }

    public void startLocateByAMapOnce(LocateListener listener) {
        // Either permission is enough; the call fails only when both are missing.
        if (mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.onLocateFail("no location permission");
            }
            return;
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            if (manager != null) {
                // Reads the system's cached fix without requesting a new one, so the position can
                // be old; the network provider is tried first and GPS only when it has nothing.
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null) {
                    location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location == null) {
            if (listener != null) {
                listener.onLocateFail("no location");
            }
            return;
        }
        LocateInfo info = new LocateInfo();
        info.setLatitude(location.getLatitude());
        info.setLongtitude(location.getLongitude());
        try {
            // Asks for at most one address; any geocoder failure only leaves the names empty.
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                info.setCity(address.getLocality());
                info.setDistrict(address.getSubLocality());
                info.setStreet(address.getThoroughfare());
            }
        } catch (Exception e) {
            // The place names stay unknown; the position is still a result.
        }
        sLastLocation = info;
        // A successful call makes the listener see the same object that getLastLocation returns
        // from now on.
        if (listener != null) {
            listener.onLocateSuccess(info);
        }
    }
}
