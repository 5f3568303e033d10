/*
 * Reacts to a LiveData change in one of two modes, fixed by which public constructor was used. The
 * LineCrossingFragment form copies an item's current value into the repository's channel data. The
 * WdrFragment form hooks a further observer onto a switch item. The private type code (0 or 1)
 * picks the branch in onChanged, where the stored fragment is cast back to the matching class.
 */
package app.elbero.observers

import androidx.lifecycle.Observer
import app.list.items.ItemBase
import app.list.items.SwitchItem
import app.motiondetection.SwitchingObserver
import app.wdr.WdrSelectionObserver
import com.module.base.BaseFragment
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.general.wdr.WdrFragment
import com.tencent.mars.xlog.Log

class ItemChangeObserver private constructor(
    val type: Int,
    val item: ItemBase<*>,
    val fragment: BaseFragment
) : Observer<Any?> {

    constructor(fragment: LineCrossingFragment, item: ItemBase<*>) : this(
        0, item, fragment
    )

    constructor(item: ItemBase<*>, fragment: WdrFragment) : this(1, item, fragment)

    /**
     * The changed value t is never read; both branches work only from item.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                fragment as LineCrossingFragment
                with(fragment) {
                    // dataChanged is null only when channel is null, since the let block otherwise
                    // yields Unit; that case reaches the error log below.
                    val dataChanged = viewModel.repository.run {
                        channel?.let { msData ->
                            var isChanged = false
                            // Only ids 2, 8 and 7 map to a channel field; others change nothing. A
                            // field is written and flagged only when the value differs, so an
                            // equal value triggers no update. A null or mistyped value throws at
                            // its cast.
                            when (item.id) {
                                2 -> {//灵敏度
                                    val sensitivity = item.liveData.value as Int
                                    if (msData.sensitivity != sensitivity) {
                                        Log.d("ElbeRoViewModel", "sensitivity = $sensitivity")
                                        msData.sensitivity = sensitivity
                                        isChanged = true
                                    }
                                }
                                8 -> {//录像
                                    val recording = item.liveData.value as Boolean
                                    if (msData.lcdRecordEnable != recording) {
                                        Log.d("ElbeRoViewModel", "recording = $recording")
                                        msData.lcdRecordEnable = recording
                                        isChanged = true
                                    }
                                }
                                7 -> {
                                    val deterrence = item.liveData.value as Boolean
                                    if (msData.lcdDeterrenceEnable != deterrence) {
                                        Log.d("ElbeRoViewModel", "deterrence = $deterrence")
                                        msData.lcdDeterrenceEnable = deterrence
                                        isChanged = true
                                    }
                                }
                                else -> {}
                            }
                            // updateCheckedState runs at most once per event.
                            if (isChanged) {
                                Log.i("ElbeRoViewModel", "item isChanged: $isChanged")
                                updateCheckedState()
                            }
                        }
                    }
                    dataChanged ?: Log.e("ElbeRoViewModel", "get data is null")
                }
                return
            }
            else -> {
                fragment as WdrFragment
                // Only id 1000 is handled; it must be a SwitchItem or the cast throws, and the new
                // observer is bound to the fragment's view lifecycle.
                if (item.id == 1000) {
                    val liveData = (item as SwitchItem).liveData
                    liveData.observe(
                        fragment.viewLifecycleOwner,
                        SwitchingObserver(6, WdrSelectionObserver(item, fragment))
                    )
                }
                return
            }
        }

    }
}
