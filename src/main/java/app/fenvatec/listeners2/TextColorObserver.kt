/*
 * Follows the dirty flag: it colours the toolbar's end text through getToolbarTextColor and
 * enables it only while there are unsaved changes.
 */
package app.fenvatec.listeners2

import com.module.fenvatec.alarm.mobilenotification.MobileNotificationFragment

class TextColorObserver(val fragment: MobileNotificationFragment) : Function1<Boolean, Unit> {
    override fun invoke(isDirty: Boolean) {
        fragment.binding.appBar.endText.apply {
            setTextColor(fragment.getToolbarTextColor(isDirty))
            isEnabled = isDirty
        }
    }
}
