package listener

import android.view.View

/** The voice-changer and record buttons of the answer screen's tool bar. */
interface PlayToolModel {
    fun onVoiceClick()
    fun onRecordClick()

    /** The middle button of the tool row (the secondary tool). */
    fun onMiddleButtonClick(v: View)

    /** The bottom button of the tool row: hang up. */
    fun onBottomButtonClick(v: View)
}
