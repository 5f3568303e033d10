package app.misario

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import app.list.items.ItemBase
import app.list.items.NextItem
import com.module.fenvatec.event.misario.IntrusionFragment
import app.fenvatec.callbacks.ChannelItemObserver

/**
 * Rebinds the adapter, then attaches one observer to each item, chosen by the row's id. All observers
 * are tied to the view lifecycle.
 */
class ListObserver(val f:IntrusionFragment,val scheduleResultLauncher:ActivityResultLauncher<Intent>):Function1<List<*>,Unit>{
  override fun invoke(list: List<*>){
      f.mAdapter.setList(list as List<MultiItemEntity>)
      list.forEach { entity ->
        val _item = entity as ItemBase<*>
        when (_item.id) {
          // Id 9 is the schedule row created by DetectionStateApplier.
          9 -> {//运行时间段
            (_item as NextItem).enabledLiveData.observe(f.getViewLifecycleOwner(), Observer(ScheduleLauncher(f, scheduleResultLauncher)))
          }

          // Id 1 is the zone row.
          1 -> {//防区
            (_item as NextItem).enabledLiveData.observe(f.getViewLifecycleOwner(), Observer(ChannelObserver(f,scheduleResultLauncher)))
          }

          else -> {
            // All other rows report their value changes with mode 1.
            _item.liveData.observe(f.viewLifecycleOwner, ChannelItemObserver(f,_item,1))
          }
        }
      }
  }
}
