/*
 * A clickable text span that closes the fragment's dialog and uses ARouter to open the
 * person-center container with keyNavType set to feedback.
 */
package core.rx

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.client.doorbell.live.DoorbellLiveFragment
import navigation.ArouterNavigator
import com.alibaba.android.arouter.launcher.ARouter

class FeedbackClickSpan(val fragment: DoorbellLiveFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.dismissDialog()
        val postcard: Postcard = ARouter.getInstance().build("/home/personcenter/container").withString(
            "keyNavType",
            "feedback"
        )
        // requireContext throws if the fragment is no longer attached when the span is clicked.
        val context: Context = fragment.requireContext()
        ArouterNavigator.navigate(context, postcard)
    }
}
