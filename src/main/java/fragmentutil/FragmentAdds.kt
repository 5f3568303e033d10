package fragmentutil

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds fragment to the container, committed at once.
 */
fun FragmentManager.addFragment(fragment: Fragment, @IdRes containerId: Int, tag: String? = null) {
    beginTransaction().add(containerId, fragment, tag).commit()
}
