package app.mirror

import com.module.basicfunction.fragment.mirror.BaseMirrorFragment

import kotlin.jvm.internal.Lambda

class HorizontalToggleAction(val fragment: BaseMirrorFragment) : Lambda<Unit>(1),
    Function1<Unit, Unit> {

    /**
     * Inverts the horizontal flag held in isMuted and keeps the vertical one. setMirror takes
     * isPaused first, then isMuted, and null counts as false.
     */
    override fun invoke(unit: Unit) {
        if (BaseMirrorFragment.getMirrorViewModel(fragment).isMuted.value == true) fragment.actViewModel.setMirror(
            BaseMirrorFragment.getMirrorViewModel(fragment).isPaused.value == true,
            false
        ) else fragment.actViewModel.setMirror(
            BaseMirrorFragment.getMirrorViewModel(fragment).isPaused.value == true,
            true
        )
    }
}
