/*
 * Gives a view press-back-twice-to-exit behaviour: a first back press shows a hint and is
 * consumed, and a second press within two seconds finishes the activity.
 */
package account

import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.module.usermanager.R
import com.module.usermanager.register.ui.PasswordLoginFragment

internal class PasswordKeyListener(val fragment: PasswordLoginFragment) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            val current = System.currentTimeMillis()
            // lastKeyTime is kept on the fragment, so presses at 10000 and 11500 ms finish the
            // activity, while presses at 10000 and 12500 ms only show the hint again.
            if (current - fragment.lastKeyTime > 2000) {
                fragment.lastKeyTime=current
                ToastUtils.showShort(R.string.login_toast_press_again_to_exit)
                return true
            } else {
                fragment.activity?.finish()
            }
        }
        return false
    }
}
