/*
 * Builds a new String LiveData starting at "00:00:00" on each call; it is PlayerState's lazy
 * elapsedText initializer.
 */
package app.device.state2

import androidx.lifecycle.MutableLiveData

object ElapsedTextSupplier : () -> MutableLiveData<String> {
    override operator fun invoke() = MutableLiveData("00:00:00")
}
