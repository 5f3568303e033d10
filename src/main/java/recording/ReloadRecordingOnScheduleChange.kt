package recording

import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment

internal class ReloadRecordingOnScheduleChange(
    private val fragment: RecordingFragment
) : (Any?) -> Unit {
    /**
     * A tap on the schedule entry opens the schedule (through its guide, as the other schedule rows do).
     */
    override fun invoke(isChecked: Any?) {
        fragment.showScheduleGuide()
    }
}
