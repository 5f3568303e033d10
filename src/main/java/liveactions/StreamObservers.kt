package liveactions

import app.playback2.PreviewMode
import com.blankj.utilcode.util.ScreenUtils
import com.client.doorbell.R
import com.client.doorbell.live.DoorbellLiveFragment

/** The HD/SD icon follows the stream in use (true: main stream). */
class HdObserver(private val fragment: DoorbellLiveFragment) : (Boolean?) -> Unit {
    override fun invoke(hd: Boolean?) {
        fragment.viewModel.setStreamIcon(hd == true)
    }
}

/** The play icon follows the play state. */
class PlayStateObserver(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
    override fun invoke(playing: Boolean) {
        fragment.viewModel.refreshPlayIcon()
    }
}

/** A notice of the doorbell (e.g. offline) is shown as the video's status text. */
class NoticeObserver(private val fragment: DoorbellLiveFragment) : (String) -> Unit {
    override fun invoke(notice: String) {
        fragment.viewModel.titleLive.value = notice
    }
}

/** The microphone's level: the speak icon is lit while the user is heard. */
class LocalVolumeObserver(private val fragment: DoorbellLiveFragment) : (Int) -> Unit {
    override fun invoke(level: Int) {
        fragment.viewModel.setSpeakIcon(level > 0)
    }
}

/** The doorbell's sound level: the sound icon is lit while sound comes in. */
class RemoteVolumeObserver(private val fragment: DoorbellLiveFragment) : (Int) -> Unit {
    override fun invoke(level: Int) {
        fragment.viewModel.setSoundIcon(level > 0)
    }
}

/** The level of the doorbell's microphone, as the talk panel reports it. */
class SoundLevelObserver(private val fragment: DoorbellLiveFragment) : (Int) -> Unit {
    override fun invoke(level: Int) {
        fragment.viewModel.setSoundIcon(level > 0)
    }
}

/**
 * The landscape tool row's Speak (its binding's onSnap, snapshotEvent): the talk starts or ends, as the
 * talk toggle does, and the controls show (and hide again later) so the user sees it.
 */
class SnapshotHandler(private val fragment: DoorbellLiveFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        core.rx.TalkButtonClickHandler(fragment).invoke(p1)
        // In landscape the talk mode adds no panel (showChildFragment): the talk's fragment, which
        // holds the talk, is added here while the mode is TALK and removed when it ends.
        val talk = fragment.childFragmentManager.findFragmentById(R.id.fragment_frame)
        if (ScreenUtils.isLandscape() && fragment.doorbellViewModel.previewModeLive.value == PreviewMode.TALK) {
            fragment.childFragmentManager.beginTransaction()
                .replace(R.id.fragment_frame, fragment.doorbellViewModel.voiceFragment(true)).commitNow()
        } else if (ScreenUtils.isLandscape() && talk != null) {
            fragment.childFragmentManager.beginTransaction().remove(talk).commitNowAllowingStateLoss()
        }
        fragment.showControlsDelayed()
    }
}
