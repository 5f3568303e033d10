/*
 * Click handler that, when built with navigateHome true, brings the user back to MainActivity. If
 * MainActivity is already in the stack it finishes every other activity; otherwise it routes to
 * "/app/Main" with FLAG_ACTIVITY_CLEAR_TOP. With false the click does nothing here.
 */
package app.device.util

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.module.home.MainActivity
import navigation.ArouterNavigator

class HomeNavigateClickListener(private val navigateHome: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (navigateHome) {
            val aClass = MainActivity::class.java
            if (ActivityUtils.isActivityExistsInStack(aClass)) {
                ActivityUtils.finishOtherActivities(aClass)
            } else {
                ArouterNavigator.navigate(
                    ActivityUtils.getTopActivity(),
                    "/app/Main",
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    true
                )
            }
        }

    }
}
