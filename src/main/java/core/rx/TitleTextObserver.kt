/*
 * Casts each emitted value to a String and writes it into the title text of the fragment's title
 * bar; a non-string value throws ClassCastException.
 */
package core.rx

import com.client.doorbell.databinding.DoorbellLiveFragBinding
import com.client.doorbell.live.DoorbellLiveFragment

/** Updates the title bar text */
internal class TitleTextObserver(private val fragment: DoorbellLiveFragment) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val alias: String = p1 as String
        (fragment.binding as DoorbellLiveFragBinding).titleBarBinding
            .titleText
            .setText(alias)
    }
}
