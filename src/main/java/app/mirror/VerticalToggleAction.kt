package app.mirror

import com.module.basicfunction.fragment.mirror.BaseMirrorFragment

import kotlin.jvm.internal.Lambda

class VerticalToggleAction(val fragment: BaseMirrorFragment) : Lambda<Unit>(1),
    Function1<Unit, Unit> {

    /**
     * Inverts the vertical flag and keeps the horizontal one. It is the first
     * setMirror argument, and null counts as false.
     */
    override fun invoke(unit: Unit) {
        if (BaseMirrorFragment.getMirrorViewModel(fragment).verticalMirrorChecked.value == true) fragment.actViewModel.setMirror(
            false,
            BaseMirrorFragment.getMirrorViewModel(fragment).horizontalMirrorChecked.value == true
        ) else fragment.actViewModel.setMirror(
            true,
            BaseMirrorFragment.getMirrorViewModel(fragment).horizontalMirrorChecked.value == true
        )
    }
}
