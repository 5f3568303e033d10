/*
 * Updates the app bar's end text for the dirty flag: its color comes from fragment.colorFor, and
 * it is enabled only when isDirty is true.
 */
package app.fenvatec.callbacks

import com.module.fenvatec.alarm.deterrence.DeterrenceFragment

class TextColorUpdater(
    val fragment: DeterrenceFragment
) : Function1<Boolean, Unit> {

    override fun invoke(isDirty: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.colorFor(isDirty))
            isEnabled = isDirty
        }
    }
}
