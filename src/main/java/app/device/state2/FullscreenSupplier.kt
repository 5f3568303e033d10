/*
 * Builds a new LiveData holding false on each call; it is PlayerState's lazy fullscreen
 * initializer.
 */
package app.device.state2

import androidx.lifecycle.MutableLiveData

object FullscreenSupplier : () -> MutableLiveData<Boolean> {
    override operator fun invoke() = MutableLiveData(false)
}
