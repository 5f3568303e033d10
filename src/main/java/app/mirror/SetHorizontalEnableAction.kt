/*
 * Writes the given flag, null included, straight into the mirror view model's
 * horizontalMirrorChecked when invoked.
 */
package app.mirror

import com.module.basicfunction.fragment.mirror.BaseMirrorFragment

import kotlin.jvm.internal.Lambda

class SetHorizontalEnableAction(val fragment: BaseMirrorFragment) : Lambda<Unit>(1),
    Function1<Boolean?, Unit> {

    override fun invoke(enabled: Boolean?) {
        BaseMirrorFragment.getMirrorViewModel(fragment).horizontalMirrorChecked.value = enabled
    }
}
