package account

import android.location.Location
import android.location.LocationListener
import app.album.model.LambdaAdapter
import app.geo.ReverseGeocodeErrorConsumer
import app.geo.ReverseGeocodeTask
import app.cytenia.CallbackConsumer
import com.module.usermanager.register.ui.ChooseRegionFragment
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class LocationUpdateListener(private val fragment: ChooseRegionFragment) : LocationListener {

    override fun onLocationChanged(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        // Lookup results reach the fragment through SuccessCallback, and failures through
        // ErrorCallback.
        val onSuccess = ChooseRegionFragment.AddressResolver(fragment)
        val onCountryError = ChooseRegionFragment.ErrorHandler(fragment)

        // 按经纬度反查地区，结果交给页面回调
        ObservableFromCallable(ReverseGeocodeTask(latitude, longitude))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .c(
                LambdaObserver(
                    CallbackConsumer(11, onSuccess),
                    LambdaAdapter(5, ReverseGeocodeErrorConsumer(onCountryError)),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
            )
    }
}
