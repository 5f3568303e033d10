package ui

import android.app.Activity
import android.view.View

/**
 * Confirm button of a notice after which the screen cannot stay open: it closes [activity].
 * [kind] only tells the buttons apart.
 */
class ConfirmClickListener(private val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
