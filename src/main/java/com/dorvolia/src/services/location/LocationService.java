/*
 * Keeps one shared listener that asks the GPS provider for a single location fix and stores the
 * latest fix in a public field. initialize must run before requestLocation, because it fetches the
 * LocationManager from the app context. requestLocation does nothing when GPS is off or location
 * permission is missing.
 */
package com.dorvolia.src.services.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.dorvolia.src.DorvoLia;

public class LocationService implements LocationListener {

    private static LocationService instance = null;
    public Location currentLocation;
    public LocationManager locationManager;

    public static LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    public void initialize() {
        locationManager = (LocationManager)DorvoLia.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocation() {

        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Passing a null Looper makes Android deliver onLocationChanged on the calling
                // thread's Looper.
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);
            }
        } catch (SecurityException e) {
            // Location permission not granted; no location is requested
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Overwrites any earlier fix, and stays null until the first callback arrives.
        currentLocation = location;
    }
}
