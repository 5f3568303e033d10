package account

import android.location.Location
import android.location.LocationListener
import app.album.model.LambdaAdapter
import app.geo.ReverseGeocodeErrorConsumer
import app.geo.ReverseGeocodeTask
import app.cytenia.CallbackConsumer
import com.module.usermanager.register.ui.ChooseRegionFragment

class LocationUpdateListener(private val fragment: ChooseRegionFragment) : LocationListener {

    override fun onLocationChanged(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        // Lookup results reach the fragment through SuccessCallback, and failures through
        // ErrorCallback.
        val onSuccess = ChooseRegionFragment.SuccessCallback(fragment)
        val onCountryError = ChooseRegionFragment.ErrorCallback(fragment)

        // 按经纬度反查地区，结果交给页面回调
        hh.m_2(ReverseGeocodeTask(latitude, longitude))
            .n(qh.a_2.c)
            .k(vg.a_2.a())
            .c(
                ch.j_2(
                    CallbackConsumer(11, onSuccess),
                    LambdaAdapter(5, ReverseGeocodeErrorConsumer(onCountryError)),
                    ah.a_2.c,
                    ah.a_2.d
                )
            )
    }
}
