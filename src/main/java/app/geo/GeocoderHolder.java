package app.geo;

import android.location.Geocoder;

import com.blankj.utilcode.util.f_2;

import java.util.Locale;

public final class GeocoderHolder {
    /**
     * Built once when the class loads, with the US locale whatever the device language is.
     */
    public static final Geocoder GEOCODER = new Geocoder(f_2.a(),Locale.US);
}
