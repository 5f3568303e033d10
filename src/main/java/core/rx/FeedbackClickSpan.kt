package core.rx

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.client.doorbell.live.DoorbellLiveFragment
import navigation.RouteNavigator
import router.RouterHolder

/**
 * Clickable text that closes the current dialog and opens the feedback page of the person-centre
 * container.
 */
class FeedbackClickSpan(val fragment: DoorbellLiveFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.dismissDialog()
        val postcard: Postcard = RouterHolder.getInstance().build("/home/personcenter/container").withString(
            "keyNavType",
            "feedback"
        )
        // requireContext throws if the fragment is no longer attached when the span is clicked.
        val context: Context = fragment.requireContext()
        RouteNavigator.navigate(context, postcard)
    }
}
