/*
 * Shows or hides the home fragment's network tips banner from an Int event. A value of -1 hides
 * it, and any other value is used as a string resource id for the banner text; safe calls skip
 * absent views.
 */
package app.home

import android.view.View
import com.module.home.HomeFragment
import com.tencent.mars.xlog.Log

/**
 * 网络状态监听
 */
class NetStateTipsObserver(private val fragment: HomeFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value == -1) {
            Log.e("HomeFragment", "NetStatesEvent: connected")
            fragment.networkTipsLayout?.visibility = View.GONE
        } else {
            Log.e("HomeFragment", "NetStatesEvent, tips: ${fragment.getString(value)}")
            fragment.networkTipsText?.text = fragment.getString(value)
            fragment.networkTipsLayout?.visibility = View.VISIBLE
        }
    }
}
