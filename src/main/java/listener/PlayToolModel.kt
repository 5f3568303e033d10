package listener

import android.view.View

/** The voice-changer and record buttons of the answer screen's tool bar. */
interface PlayToolModel {
    fun onVoiceClick()
    fun onRecordClick()

    /** The middle button of the tool row: hang up. */
    fun onMiddleButtonClick(v: View)

    /** The bottom button of the tool row, shown while the quick replies are open. */
    fun onBottomButtonClick(v: View)
}
