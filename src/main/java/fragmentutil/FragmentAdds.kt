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

/**
 * The fragment with the given tag, or without a tag the top fragment (hidden ones only when
 * includeHidden); null when there is none.
 */
fun FragmentManager.findFragment(tag: String?, includeHidden: Boolean): Fragment? =
    if (tag != null) findFragmentByTag(tag) else fragments.lastOrNull { includeHidden || !it.isHidden }
