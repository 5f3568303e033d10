/*
 * Casts its argument to a Boolean LiveDataScope and attaches a TalkSkinObserver for the fragment
 * as its onChanged.
 */
package app.talk

import livedata.LiveDataScope
import com.module.basicfunction.talk.TalkFragment

class StickyVoiceRegistrar(private val fragment: TalkFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as LiveDataScope<Boolean>).onChanged = TalkSkinObserver(fragment)
    }
}
