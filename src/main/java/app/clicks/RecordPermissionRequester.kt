package app.clicks

import com.client.doorbell.call.DoorbellCallFragment
import com.permissionx.guolindev.PermissionX

/**
 * Talking to the doorbell needs the microphone: once granted the talk starts, otherwise a toast
 * tells the permission is missing.
 */
class RecordPermissionRequester(private val fragment: DoorbellCallFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        PermissionX.init(fragment).permissions("android.permission.RECORD_AUDIO").request { allGranted, _, _ ->
            if (allGranted) {
                DoorbellCallFragment.answerCall(fragment)
            } else {
                MicrophonePermissionToast().run()
            }
        }
    }
}
