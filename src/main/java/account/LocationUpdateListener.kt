/*
 * Turns each location update into a reverse-geocoding lookup for the region screen. The lookup
 * runs on the io scheduler, and its outcome is delivered back on the main thread.
 */
package account

import android.location.Address
import android.location.Location
import android.location.LocationListener
import app.geo.ReverseGeocodeTask
import com.module.usermanager.register.ui.ChooseRegionFragment
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LocationUpdateListener(private val fragment: ChooseRegionFragment) : LocationListener {

    override fun onLocationChanged(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        // Lookup results reach the fragment through AddressResolver, and failures through
        // ErrorHandler.
        val onSuccess = ChooseRegionFragment.AddressResolver(fragment)
        val onCountryError = ChooseRegionFragment.ErrorHandler(fragment)

        // 按经纬度反查地区，结果交给页面回调
        ObservableFromCallable(ReverseGeocodeTask(latitude, longitude))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess(it as Address) }, { onCountryError(it) })
    }
}
