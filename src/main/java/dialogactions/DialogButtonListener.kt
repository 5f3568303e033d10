package dialogactions

import android.view.View

/** A dialog's cancel button: the dialog closes and nothing else happens ([kind] names the dialog). */
class DialogButtonListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
