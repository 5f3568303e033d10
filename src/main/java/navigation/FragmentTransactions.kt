package navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Puts fragment into the container in place of whatever is shown there, committed at once.
 */
fun FragmentManager.replaceFragment(fragment: Fragment, @IdRes containerId: Int, tag: String? = null) {
    beginTransaction().replace(containerId, fragment, tag).commit()
}
