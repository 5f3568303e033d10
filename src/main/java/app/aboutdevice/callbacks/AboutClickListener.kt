/*
 * Handles clicks on an AboutFragment's views: action id 0 finishes the hosting activity, and any
 * other id sets the fragment's flagY to false.
 */
package app.aboutdevice.callbacks

import android.view.View
import com.module.fenvatec.general.aboutdevice.AboutFragment

class AboutClickListener(private val fragment: AboutFragment, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                fragment.requireActivity().finish()
            }
            else -> {
                fragment.flagY=false
            }
        }

    }
}
