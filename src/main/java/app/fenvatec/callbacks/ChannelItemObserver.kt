/*
 * Applies a change in one settings list item in one of two ways, chosen by the type given at
 * construction: the item is handed to the deterrence view model, or the item's current LiveData
 * value is copied into the intrusion repository's channel bean. On the intrusion path the item id
 * selects one of four bean fields. That field is written only when it differs, and the
 * repository's refreshEnabled runs only after such a write. The channel bean is changed in place.
 */
package app.fenvatec.callbacks

import androidx.lifecycle.Observer
import com.module.base.BaseFragment
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.event.misario.IntrusionFragment
import com.tencent.mars.xlog.Log
import app.list.items.ItemBase

/**
 * For type 0 any change is passed to a DeterrenceFragment's view model. Otherwise the item's
 * current value is copied into the channel bean of an IntrusionFragment's repository. The
 * observed value is ignored.
 */
internal class ChannelItemObserver(
    private val fragment: BaseFragment,
    private val item: ItemBase<*>,
    private val type: Int
) :
    Observer<Any?> {

    companion object {
        private const val TAG = "MisaRioViewModel"
    }

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Throws if type is 0 and the fragment is not a DeterrenceFragment. The else
                // branch likewise requires an IntrusionFragment.
                fragment as DeterrenceFragment
                fragment.viewModel.onItemClicked(item)
            }

            else -> {
                fragment as IntrusionFragment
                val repository = fragment.viewModel.repository
                // A null channel bean only logs an error: no field is written and refreshEnabled
                // is not called.
                repository.channelBean?.let {
                    var isChanged = false
                    // The new value is taken from the item's own LiveData, not from the observed one
                    when (item.id) {
                        8 -> {
                            // The cast throws if the item's LiveData holds null or a non-Boolean,
                            // so item 8 must carry a Boolean; items 2 and 10 likewise need an Int.
                            val value = item.liveData.value as Boolean
                            if (it.intrusionRecordEnable != value) {
                                val tip = "recording = $value"
                                Log.d(TAG, tip)
                                it.intrusionRecordEnable = value
                                isChanged = true
                            }
                        }

                        2 -> {
                            val value = item.liveData.value as Int
                            if (it.sensitivity != value) {
                                val tip = "sensitivity = $value"
                                Log.d(TAG, tip)
                                it.sensitivity = value
                                isChanged = true
                            }
                        }

                        7 -> {
                            val value = item.liveData.value as Boolean
                            if (it.intrusionDeterrenceEnable != value) {
                                val tip = "deterrence = $value"
                                Log.d(TAG, tip)
                                it.intrusionDeterrenceEnable = value
                                isChanged = true
                            }
                        }

                        // Any id other than 8, 2, 7 or 10 matches no branch and leaves the bean
                        // untouched.
                        10 -> {
                            val value = item.liveData.value as Int
                            if (it.alarmToleranceTime != value) {
                                val tip = "alarmToleranceTime = $value"
                                Log.d(TAG, tip)
                                it.alarmToleranceTime = value
                                isChanged = true
                            }
                        }
                    }
                    // Example: with id 2, a bean sensitivity of 3 and an item value of 5, the bean
                    // becomes 5 and refreshEnabled runs once; a repeat notification with 5 changes
                    // nothing.
                    if (isChanged) {
                        val tip = "item isChanged: $isChanged"
                        Log.i(TAG, tip)
                        repository.refreshEnabled()
                    }
                } ?: run {
                    val tip = "get data is null"
                    Log.e(TAG, tip)
                }
            }
        }
    }
}
