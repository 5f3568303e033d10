package app.geo;

import android.location.Address;

import kotlin.Unit;

import com.google.gson.Gson;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Returns the first address for the point, null when there is none, or Unit when the lookup fails.
 */
public final class ReverseGeocodeTask implements Callable<Object> {
    public ReverseGeocodeTask(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double latitude;
    public final double longitude;
    @Override
    public Object call() {
        Object result;
        try {
            // Asks for up to 100 results, though only the first is used.
            List<Address> addressList = GeocoderHolder.GEOCODER.getFromLocation(latitude, longitude, 100);
            // An empty list is treated like a missing one and yields null.
            result = addressList != null && !addressList.isEmpty() ? addressList.get(0) : null;
        } catch (Exception e) {
            String msg = new Gson().toJson(e);
            Log.d("AsyncGeocoderUtil throwable,", msg);
            e.printStackTrace();
            // Failure returns Unit rather than null, so it differs from the no-address result.
            result = Unit.INSTANCE;
        }
        return result;
    }
}
