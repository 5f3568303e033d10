/*
 * Builds a new VideoRecord LiveData with no initial value, so it emits only once a record is set.
 */
package app.device.state2

import androidx.lifecycle.MutableLiveData
import app.playback3.VideoRecord

object EventSupplier : () -> MutableLiveData<VideoRecord> {
    override operator fun invoke() = MutableLiveData<VideoRecord>()
}
