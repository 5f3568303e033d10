package app.message.callbacks

import android.view.View

/**
 * Shared click listener for buttons whose only effect is that of the view itself (a dialog
 * button closes its dialog, a pause icon consumes the tap). [kind] tells the call sites apart.
 */
class ActionClickListener(val kind: Int = 0) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
