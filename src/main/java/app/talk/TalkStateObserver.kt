/*
 * For a doorbell fragment, a false value hides the voice list and starts talk, requesting
 * permissions when not already talking, and a true value shows the list.
 */
package app.talk

import com.module.basicfunction.talk.TalkFragment

class TalkStateObserver(private val fragment: TalkFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val isSelectTalk = p1 as Boolean
        if (fragment.isDoorbell) {
            if (!isSelectTalk) {
                fragment.startTalk = true
                fragment.hideVoiceList()
                if (!fragment.isTalking) {
                    fragment.requestPermissions()
                }
            } else {
                fragment.showVoiceList()
            }
        }
    }
}
