/*
 * Observes a settings list item and copies its LiveData value into the matching field of the
 * repository data that a fragment's view model holds. The constructor's kind fixes which of three
 * fragment types that is. Each branch picks the field from item.id and writes it only when it
 * differs, then calls repository.notifyChanged(). Kind 0 notifies after every change event, while
 * kind 1 and the last branch notify only when a write happened. When the repository data is null,
 * the event is logged and nothing is written.
 */
package app.messagenotification.callbacks

import androidx.lifecycle.Observer

import com.module.base.BaseFragment
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.tencent.mars.xlog.Log

import items.BaseItem
import items.NumberItem
import app.list.items.SwitchItem

/**
 * kind must match the real type of fragment, because every branch casts to one concrete fragment
 * class.
 */
class ItemChangeObserver(private val fragment: BaseFragment, private val item: BaseItem, private val kind: Int) :
    Observer<Any?> {

    /**
     * The emitted value is not read; each branch takes the current value from item.liveData
     * instead.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = fragment as MessageNotificationFragment
                val viewModel = fragment.viewModel
                Log.e(viewModel.tag, "item.id: ${item.id}")
                val data = viewModel.repository.data
                data?.let {
                    // An id other than 1 or 13 writes nothing, but notifyChanged after this when
                    // still runs.
                    when (item.id) {
                        1 -> {
                            item as SwitchItem
                            if (it.notificationEnable != item.liveData.value) {
                                // The nullable casts let a null LiveData value be written as null
                                // instead of throwing.
                                it.setNotificationEnable(item.liveData.value as Boolean?)
                            }
                        }
                        13 -> {
                            item as NumberItem
                            if (it.notificationInterval != item.liveData.value) {
                                it.setNotificationInterval(item.liveData.value as Int?)
                            }
                        }
                    }
                    // This runs on every event for this kind, even when the stored value already
                    // matched, so the repository is always notified once data exists.
                    viewModel.repository.notifyChanged()
                } ?: Log.e(viewModel.tag, "get data null")
            }
            1 -> {
                val fragment = fragment as RegionExitingFragment
                val viewModel = fragment.viewModel
                // Any branch that actually writes sets this flag, so the repository is notified
                // only when a field really changed.
                var isChanged = false
                viewModel.repository.data?.let {
                    when (item.id) {
                        6 -> {
                            // A null stored sensitivity counts as different, so the first value is
                            // always written. For example, a stored 3 with a new 5 writes 5, while
                            // 5 and 5 writes nothing. The non-null Int cast throws if the LiveData
                            // holds null.
                            it.sensitivity.let { sensitivity ->
                                val value = item.liveData.value as Int
                                if (sensitivity == null || sensitivity != value) {
                                    Log.d("JaltaVelViewModel", "sensitivity = $value")
                                    it.setSensitivity(value)
                                    isChanged = true
                                }
                            }
                        }
                        8 -> {
                            // The non-null Boolean casts in this branch and the next throw if the
                            // LiveData value is null.
                            val value = item.liveData.value as Boolean
                            if (it.regionExitingRecordEnable != value) {
                                Log.d("JaltaVelViewModel", "recording = $value")
                                it.setRegionExitingRecordEnable(value)
                                isChanged = true
                            }
                        }
                        9 -> {
                            val value = item.liveData.value as Boolean
                            if (it.regionExitingDeterrenceEnable != value) {
                                Log.d("JaltaVelViewModel", "deterrence = $value")
                                it.setRegionExitingDeterrenceEnable(value)
                                isChanged = true
                            }
                        }
                    }
                    if (isChanged) {
                        Log.i("JaltaVelViewModel", "item isChanged: $isChanged")
                        viewModel.repository.notifyChanged()
                    }
                } ?: run {
                    Log.e("JaltaVelViewModel", "get data is null")
                }
            }
            else -> {
                val fragment = fragment as PowerManageFragment
                val viewModel = fragment.viewModel

                var isChanged = false
                val data = viewModel.repository.data
                // This branch returns early on null data, unlike the other two, which use a
                // null-safe let.
                if (data == null) {
                    Log.e("PowerManageViewModel", "get data null")
                    return
                }

                when (item.id) {
                    1 -> {
                        item as NumberItem
                        if (data.powerRecordTime != item.liveData.value) {
                            // Going through Number.toInt() accepts any numeric type; for example,
                            // a Double 30.7 is stored as 30. The !! throws when the value is null
                            // and the stored field is not.
                            data.setPowerRecordTime((item.liveData.value!! as Number).toInt())
                            isChanged = true
                        }
                    }
                    2 -> {
                        item as NumberItem
                        if (data.retriggerIntervalTime != item.liveData.value) {
                            data.setRetriggerIntervalTime((item.liveData.value!! as Number).toInt())
                            isChanged = true
                        }
                    }
                }
                if (isChanged) viewModel.repository.notifyChanged()
            }
        }
    }
}
