/*
 * Reloads the recording screen through RecordingFragment.reloadRecording on every call; the
 * Boolean value, including null, is ignored.
 */
package recording

import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment

internal class ReloadRecordingOnChange(
    private val fragment: RecordingFragment
) : (Boolean?) -> Unit {
    override fun invoke(isChecked: Boolean?) {
        RecordingFragment.reloadRecording(fragment)
    }
}
