/*
 * Shows the base station ringtones from the activity-scoped view model as a single-choice list and
 * reports the loading and failure states of the audio settings request. The list is built once in
 * onViewCreated from audioSettings.state.data, and if that data is null the list stays empty. Each
 * row is a check item whose liveData holds its checked flag. The fragment keeps those items in
 * ringtoneItems so that a tap can reset every flag. A back press posts a result event carrying
 * DEFAULT_VALUE on resultEvent.
 */
package com.module.fenvatec.functionsettings.doorbellaudiosettings

import android.os.Bundle
import channel.ChannelUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.playback.callbacks.ItemClickListener
import app.bean.Event
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.FragmentRingtoneBinding
import com.tencent.mars.xlog.Log
import app.list.items.ItemBase
import app.result2.Resource

class RingtoneFragment : BaseFragment() {
    lateinit var binding: FragmentRingtoneBinding
    private lateinit var mAdapter: SimpleItemAdapter
    /**
     * Scoped to the hosting activity, so the audio settings and the result event are the ones the
     * activity and its other screens see.
     */
    private val viewModelLazy = activityViewModels<DoorbellAudioSettingsActViewModel>()
    val viewModel: DoorbellAudioSettingsActViewModel
        get() = viewModelLazy.value
    /**
     * Kept here so the click handler can update every row's flag, and its indices match adapter
     * positions because the adapter is filled from this same list.
     */
    private val ringtoneItems = mutableListOf<ItemBase<Boolean>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRingtoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.apply {
            startIcon.setOnClickListener {
                requireActivity().finish()
            }
            titleText.setText(R.string.remote_setting_doorbell_audio_settings_ringtone)
        }
        mAdapter = SimpleItemAdapter(viewLifecycleOwner).apply {
            // Only taps on the check icon or its label reach the child click listener below, and
            // taps elsewhere on a row do nothing.
            addChildClickViewIds(R.id.iv_check, R.id.tv_check)
            setOnItemChildClickListener { adapter, view, position ->
                // The ringtone list's handler (ItemClickListener 1) keeps a base station's choice and
                // has the base station play it (RingSetting/Test)
                ItemClickListener(this@RingtoneFragment, 1).onItemChildClick(adapter, view, position)
                // Only the tapped ringtone stays checked
                ringtoneItems.forEachIndexed { index, item -> item.liveData.value = index == position }
            }
        }
        // This reads a single snapshot, so rows are not rebuilt if the state data changes after
        // the view is created.
        viewModelLazy.value.audioSettings.state.data?.run {
            val ringtoneIndex = baseStationRing
            baseStationRingList.forEach {
                // Known names map to translated strings, and any other name is logged and shown as
                // is; for example, a name of "Chime" would appear as "Chime".
                val localName = when (it.name) {
                    "Relaxed" -> getString(R.string.remote_setting_ring_song_relaxed)
                    "Happy time" -> getString(R.string.remote_setting_ring_song_happy_time)
                    "Ding Dong 1" -> getString(R.string.remote_setting_ring_song_ding_dong_1)
                    "Ding Dong 2" -> getString(R.string.remote_setting_ring_song_ding_dong_2)
                    "Christmas song" -> getString(R.string.remote_setting_ring_song_christmas_song)
                    else -> {
                        Log.w("RingtoneFragment", "localString -- unknown key: ${it.name}")
                        it.name
                    }
                }
                val item = ChannelUtils.createCheckItem(it.index, localName).apply {
                    // Pre-checks the row whose index equals baseStationRing, and if no entry
                    // matches, no row starts checked.
                    liveData.value = ringtoneIndex == it.index
                }
                ringtoneItems.add(item)
            }
        }
        mAdapter.setList(ringtoneItems)
        binding.ringtoneRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // Loading shows the loading dialog, while any other state hides it, and an Error also
        // shows a short failure toast.
        viewModelLazy.value.audioSettings.state.liveData.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is Resource.Loading -> showLoading(false)
                else -> {
                    dismissLoading()
                    if (it is Resource.Error) ToastUtils.showShort(R.string.toast_request_failed)
                }
            }
        })
        registerOnBackPressed {
            viewModelLazy.value.resultEvent.value = Event(DEFAULT_VALUE)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
