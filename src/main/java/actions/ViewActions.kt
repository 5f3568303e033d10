package actions

import android.view.View
import androidx.fragment.app.Fragment

/** Title bar buttons of the doorbell live screen; action 2 is back. */
class ViewActions(private val action: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 2) fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
