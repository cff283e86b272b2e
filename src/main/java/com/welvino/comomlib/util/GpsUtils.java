/*
 * Asks the system location service whether the GPS provider is switched on.
 */
package com.welvino.comomlib.util;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {

    /**
     * Whether the GPS location provider is switched on.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off instead of throwing.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
