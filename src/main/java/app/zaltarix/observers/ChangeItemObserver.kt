/*
 * Pushes one edited settings item back into its backing repository whenever the observed data
 * changes. The observed value itself is not used; the item's own liveData is read instead, and
 * item.id picks which field to write. Type 0 writes into the selectedChannel of the
 * PedVehicleFragment repository and calls refreshModified only when a field really changed. Any
 * other type writes into the current channel settings of the AudioSettingsFragment repository,
 * then recomputes the loading flag from whether pending and current settings differ.
 */
package app.zaltarix.observers

import androidx.lifecycle.Observer
import app.list.items.IndicatorSeekBarItem
import app.list.items.ItemBase
import app.list.items.SwitchItem
import app.fenvatec.delete.RemoteSettingConfig
import com.module.base.BaseFragment
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.functionsettings.audiosettings.AudioSettingsFragment
import com.tencent.mars.xlog.Log

/**
 * A type of 0 requires a PedVehicleFragment; any other type casts to AudioSettingsFragment.
 * A mismatched pairing throws ClassCastException.
 */
class ChangeItemObserver(
    private val fragment: BaseFragment,
    private val item: ItemBase<*>,
    private val type: Int
) : Observer<Any?> {

    /**
     * Each call handles exactly one item. An item.id that no branch lists writes nothing, so for
     * type 0 refreshModified is skipped and for other types only the loading flag is recomputed.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // After this cast the fragment can reach viewModel; a different fragment class
                // throws here before anything is written.
                fragment as PedVehicleFragment
                fragment.viewModel.repository.run {
                    // When no channel is selected nothing is written and only an error is logged.
                    selectedChannel?.let { data ->
                        var isChanged = false
                        // Shadows the onChanged parameter, so from here value is the item's
                        // LiveData and not the observed value.
                        val value = item.liveData
                        // Copy the edited item value into the selected channel when it differs
                        when (item.id) {
                            2 -> {
                                // The cast throws if the LiveData holds null or a non-Int, so an
                                // item with id 2 must carry an integer. Example: a stored
                                // sensitivity of null and an edited value of 5 sets sensitivity to
                                // 5 and marks a change.
                                val liveData = value.value as Int
                                if (data.sensitivity == null || data.sensitivity != liveData) {
                                    Log.d(
                                        "ZaltaRixViewModel", "sensitivity = $liveData"
                                    )
                                    data.sensitivity = liveData
                                    isChanged = true
                                }
                            }

                            3 -> {
                                val liveData = value.value as Int
                                // Same rule as sensitivity: a stored 10 against an edited 10
                                // leaves isChanged false and writes nothing.
                                if (data.distance == null || data.distance != liveData) {
                                    Log.d(
                                        "ZaltaRixViewModel", "distance = $liveData"
                                    )
                                    data.distance = liveData
                                    isChanged = true
                                }
                            }

                            8 -> {
                                // Boolean items must also hold a non-null value here, or the cast
                                // throws.
                                val liveData = value.value as Boolean
                                if (data.pedDeterrenceEnable != liveData) {
                                    Log.d(
                                        "ZaltaRixViewModel", "deterrence = $liveData"
                                    )
                                    data.pedDeterrenceEnable = liveData
                                    isChanged = true
                                }
                            }

                            9 -> {
                                val liveData = value.value as Boolean
                                if (data.pedRecordEnable != liveData) {
                                    Log.d(
                                        "ZaltaRixViewModel", "recording = $liveData"
                                    )
                                    data.pedRecordEnable = liveData
                                    isChanged = true
                                }
                            }

                            11 -> {
                                val liveData = value.value as Boolean
                                if (data.detectionMode != liveData) {
                                    Log.d(
                                        "ZaltaRixViewModel",
                                        "ignore target non-moving targets = $liveData"
                                    )
                                    data.detectionMode = liveData
                                    isChanged = true
                                }
                            }
                        }

                        // Guarding on isChanged keeps refreshModified from running when the
                        // observer fires with a value that is already stored.
                        if (isChanged) {
                            Log.i(
                                "ZaltaRixViewModel", "item isChanged: $isChanged"
                            )
                            refreshModified()
                        }
                    } ?: Log.e("ZaltaRixViewModel", "get data is null")
                }
            }

            else -> {
                // Every non-zero type reaches this branch, so the fragment must be an
                // AudioSettingsFragment or this cast throws.
                val it = fragment as AudioSettingsFragment

                // This block runs for every change, including ones that write nothing, so the
                // loading flag is recomputed on each call.
                it.viewModel.run {
                    Log.d(TAG, "item.id: ${item.id}")
                    // Copy the edited item value into the current channel settings when it differs
                    when (item.id) {
                        0 -> {
                            item as SwitchItem
                            // The !! throws if currentSettings, its channelInfo or the entry for
                            // RemoteSettingConfig.channelTag is missing; the same lookup is
                            // repeated for the write below.
                            if (repository.currentSettings?.channelInfo?.get(RemoteSettingConfig.channelTag)!!.microphoneEnable
                                != item.liveData.value) {
                                // A null switch value compares unequal to a stored true or false
                                // and is then stored as false, because the write maps it through
                                // == true.
                                repository.run {
                                    currentSettings?.channelInfo?.get(RemoteSettingConfig.channelTag)!!.microphoneEnable =
                                        item.liveData.value == true
                                }
                            }
                        }
                        1 -> {
                            item as  SwitchItem
                            if (repository.currentSettings?.channelInfo?.get(RemoteSettingConfig.channelTag)!!.recordAudioEnable
                                != item.liveData.value) {
                                repository.run {
                                    currentSettings?.channelInfo?.get(RemoteSettingConfig.channelTag)!!.recordAudioEnable =
                                        item.liveData.value == true
                                }
                            }
                        }
                        2 -> {
                            item as SwitchItem
                            if (repository.currentSettings?.channelInfo?.get(RemoteSettingConfig.channelTag)!!.speakerEnable
                                != item.liveData.value) {
                                repository.run {
                                    currentSettings?.channelInfo?.get(RemoteSettingConfig.channelTag)!!.speakerEnable =
                                        item.liveData.value == true
                                }
                            }
                        }
                        3 -> {
                            // The seek bar value is written with !!, so a null volume throws
                            // instead of being stored.
                            item as IndicatorSeekBarItem
                            if (repository.currentSettings?.channelInfo?.get(RemoteSettingConfig.channelTag)!!.speakerVolume
                                != item.liveData.value) {
                                repository.run {
                                    currentSettings?.channelInfo?.get(RemoteSettingConfig.channelTag)!!.speakerVolume =
                                        item.liveData.value!!
                                }
                            }
                        }
                    }

                    // True only when both settings exist and differ
                    repository.loading.value =
                        repository.pendingSettings?.let { pending ->
                            repository.currentSettings?.let { pending != it }
                        } ?: false
                }
            }
        }
    }
}
