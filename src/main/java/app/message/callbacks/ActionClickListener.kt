package app.message.callbacks

import android.view.View

/**
 * Shared click listener for buttons whose only effect is that of the view itself (a dialog
 * button closes its dialog). [kind] tells the call sites apart; 1, the album clip's centre mark,
 * passes its tap to the page, whose own listener starts the clip.
 */
class ActionClickListener(val kind: Int = 0) : View.OnClickListener {
    override fun onClick(v: View?) { if (kind == 1) (v?.parent as? View)?.performClick() }
}
