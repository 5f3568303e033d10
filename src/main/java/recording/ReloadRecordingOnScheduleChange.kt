package recording

import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment

internal class ReloadRecordingOnScheduleChange(
    private val fragment: RecordingFragment
) : (Any?) -> Unit {
    /**
     * The schedule entry's enabled value is ignored; every change triggers a reload.
     */
    override fun invoke(isChecked: Any?) {
        RecordingFragment.reloadRecording(fragment)
    }
}
