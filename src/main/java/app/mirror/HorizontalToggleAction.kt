package app.mirror

import com.module.basicfunction.fragment.mirror.BaseMirrorFragment

import kotlin.jvm.internal.Lambda

class HorizontalToggleAction(val fragment: BaseMirrorFragment) : Lambda<Unit>(1),
    Function1<Unit, Unit> {

    /**
     * Inverts the horizontal flag and keeps the vertical one. setMirror takes the vertical flag
     * first, then the horizontal one, and null counts as false.
     */
    override fun invoke(unit: Unit) {
        if (BaseMirrorFragment.getMirrorViewModel(fragment).horizontalMirrorChecked.value == true) fragment.actViewModel.setMirror(
            BaseMirrorFragment.getMirrorViewModel(fragment).verticalMirrorChecked.value == true,
            false
        ) else fragment.actViewModel.setMirror(
            BaseMirrorFragment.getMirrorViewModel(fragment).verticalMirrorChecked.value == true,
            true
        )
    }
}
