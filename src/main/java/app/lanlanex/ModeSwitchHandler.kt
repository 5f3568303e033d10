/*
 * Reacts to a ringtone row by recording which ringtone list was chosen in the activity view model,
 * 0 for row 1 and 1 for row 3, and then posting Event(1) there. The checked flag itself is
 * ignored, and any other id does nothing.
 */
package app.lanlanex

import app.bean.Event
import app.list.items.ItemBase
import app.list.items.NextItem
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment

class ModeSwitchHandler internal constructor(
  private val item: ItemBase<*>,
  private val fragment: DoorbellAudioSettingsFragment
) : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) {
    when (item.id) {
      1 -> {
        (item as NextItem).let {
          fragment.actViewModel.selectedOption = 0
          fragment.actViewModel.resultEvent.value = Event(1)
        }
      }
      3 -> {
        (item as NextItem).let {
          fragment.actViewModel.selectedOption = 1
          fragment.actViewModel.resultEvent.value = Event(1)
        }
      }
    }
  }
}
