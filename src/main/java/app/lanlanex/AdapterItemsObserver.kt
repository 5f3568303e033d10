/*
 * Pushes a newly built settings list into the fragment's adapter. It then subscribes each row so
 * that user edits flow back. NextItem rows report their enabled state to ModeSwitchHandler, and
 * every other row reports its value to SettingsSyncObserver.
 */
package app.lanlanex

import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.lifecycle.Observer
import app.list.items.ItemBase
import app.list.items.NextItem
import com.module.fenvatec.functionsettings.doorbellaudiosettings.DoorbellAudioSettingsFragment

internal class AdapterItemsObserver(
  private val fragment: DoorbellAudioSettingsFragment
) : (List<*>) -> Unit {
  override fun invoke(data: List<*>) {
    fragment.mAdapter.apply {
      // Every entry must also be an ItemBase, or the cast below throws. Observers are bound to
      // viewLifecycleOwner, so they stop when the fragment's view is destroyed.
      setList(data as List<MultiItemEntity>)
      data.forEach { entry ->
        (entry as ItemBase<*>).let { item ->
          if (item is NextItem) {
            val handler = ModeSwitchHandler(
              item = item,
              fragment = fragment
            )
            item.enabledLiveData.observe(
              fragment.viewLifecycleOwner, Observer<Boolean> { handler(it) }
            )
          } else {
            item.liveData.observe(
              /* owner = */ fragment.viewLifecycleOwner,
              /* observer = */ SettingsSyncObserver(item, fragment)
            )
          }
        }
      }
    }
  }
}
