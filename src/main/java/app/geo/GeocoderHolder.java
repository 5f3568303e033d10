/*
 * Holds one process-wide Geocoder bound to the application context with a fixed US locale.
 */
package app.geo;

import android.location.Geocoder;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public final class GeocoderHolder {
    public static final Geocoder GEOCODER = new Geocoder(Utils.getApp(),Locale.US);
}
