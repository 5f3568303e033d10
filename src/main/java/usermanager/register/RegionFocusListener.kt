/*
 * Opens ChooseRegionActivity through the register activity's result launcher whenever the watched
 * view gains focus, so the chosen region returns to RegisterActivity; losing focus does nothing.
 */
package usermanager.register

import android.content.Intent
import android.view.View
import com.module.usermanager.register.activity.ChooseRegionActivity
import com.module.usermanager.register.activity.RegisterActivity

class RegionFocusListener(private val activity: RegisterActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val intentToRegion = Intent(activity, ChooseRegionActivity::class.java)
            activity.activityResultLauncher.launch(intentToRegion)
        }
    }
}
