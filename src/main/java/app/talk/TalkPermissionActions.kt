package app.talk

import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.module.basicfunction.talk.TalkFragment
import com.permissionx.guolindev.callback.RequestCallback

/** The confirm button of the "enable the microphone" tip: opens the app's system settings. */
class MicSettingsClickAction : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionUtils.launchAppDetailsSettings()
    }
}

/**
 * Result of the talk permission request: granted, the session opens the talk of the fragment's
 * type (half or full duplex; an NVR's session, inactive, to its channel); without every
 * permission the microphone tip shows.
 */
class TalkPermissionCallback(val fragment: TalkFragment) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (!allGranted) fragment.talkListener.onMicPermissionNeeded()
        else fragment.talkController?.run {
            if (fragment.halfTalkType) halfDuplexTalk?.startTalk() else fullDuplexTalk?.startTalk()
        }
    }
}

/** Posted 200 ms after a voice reset: the live sound, closed while the voice played, opens again. */
class DelayedTalkRunnable : Runnable {
    override fun run() {
        sellevia.EventBus.get("openLiveSound").post(Unit)
    }
}
