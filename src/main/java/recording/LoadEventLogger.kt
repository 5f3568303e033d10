/*
 * Only logs each loading-state change under the fragment's tag; it changes no UI state.
 */
package recording

import android.util.Log
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment

class LoadEventLogger(
    private val fragment: RecordingFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        Log.e(fragment.TAG, "loadEvent: $isLoading")
    }
}
