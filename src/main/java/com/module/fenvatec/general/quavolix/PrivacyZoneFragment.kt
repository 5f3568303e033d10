/*
 * Shows a live preview of a device stream and lets the user edit that device's privacy zones.
 * onViewCreated either publishes a cached channel or fetches the range and zone data, zipping both
 * into one result for the view model. The preview player's callbacks drive the loading state until
 * the first frame arrives, and they enable the add and clear buttons. All other screen updates
 * come from view-model LiveData routed to handler objects. Back navigation asks whether to save
 * when the view model reports changes.
 */
package com.module.fenvatec.general.quavolix

import common.requestDeviceParam

import app.connection.DataApiManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.databinding.FragmentQuavoLixBinding
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import app.bean.Event
import io.reactivex.rxjava3.core.Observable
import player.EmptyPlayerCallback
import app.playback4.PreviewPlayer
import quavolix.ChannelDataObserver
import quavolix.PrivacyZoneChannelHandler
import quavolix.PrivacyZoneCheckHandler
import quavolix.PrivacyZoneDataHandler
import quavolix.PrivacyZoneDataMapper
import quavolix.PrivacyZoneDataParser
import quavolix.PrivacyZoneLoadingHandler
import quavolix.PrivacyZoneNoopHandler
import quavolix.PrivacyZoneRangeDataParser
import quavolix.PrivacyZoneToggleHandler
import quavolix.RangeCombiner
import quavolix.RangeDataMapper
import quavolix.RangeErrorHandler
import quavolix.PrivacyZoneAddHandler
import quavolix.SaveResultObserver
import quavolix.PrivacyZoneClearHandler
import androidx.lifecycle.Observer
import app.result2.Resource
import app.json.StreamKeyBuilder

class PrivacyZoneFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentQuavoLixBinding

    /**
     * Nullable so onDestroyView can drop it and the next onViewCreated builds a fresh surface.
     */
    var surfaceView: RSSurfaceView? = null
    /**
     * Rebuilt on every onViewCreated, so each new view gets its own player instance.
     */
    lateinit var previewPlayer: PreviewPlayer

    // Once the first frame has arrived, the player no longer drives the loading state
    var isFirstFrame = false

    /**
     * Fragment-scoped, but built from the activity view model's repository, so cached channel,
     * range and zone data outlive this fragment.
     */
    val viewModel: PrivacyZoneViewModel by viewModels {
        ViewModelFactory(actViewModel.repository, this)
    }

    /**
     * Activity-scoped; supplies the preview stream data, the user id and the shared repository.
     */
    val actViewModel: PrivacyZoneActViewModel by activityViewModels()

    private val previewListener = object : EmptyPlayerCallback() {
        override fun onPlayingChanged(status: Boolean) {
            // Before the first frame, playing changes toggle the loading indicator; once a frame
            // has arrived they are ignored.
            if (!isFirstFrame) viewModel.loadingEvent.value = Event(status)
        }

        // Re-enables the buttons that onViewCreated disables, so zones can only be edited over a
        // visible picture.
        override fun onFrameReady(time: Long) {
            isFirstFrame = true
            binding.privacyZoneAdd.isEnabled = true
            binding.privacyZoneClear.isEnabled = true
        }
    }

    fun handleBackPressed() {
        // With no pending changes the activity closes at once; otherwise the user chooses between
        // leaving without saving and saving.
        if (viewModel.hasChanges()) {
            val builder = AlertDialogBuilder(requireContext())
            builder.hideTitle()
            builder.setMessage(R.string.remote_setting_data_changed)
            builder.setNegativeButton(R.string.remote_setting_exit, listener = { requireActivity().finish() })
            // Saving does not finish the activity here.
            builder.setPositiveButton(R.string.remote_setting_save, listener = { viewModel.save() })
            builder.create()
            builder.show()
        } else requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_privacy_zone, container, false
        )
        binding.viewModel = viewModel
        // Lets LiveData used in the layout's binding expressions update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load the channel, the range and the privacy zones of the device
        val model = viewModel
        val channelEvent = model.channelEvent
        val loadingEvent = model.loadingEvent
        val errorEvent = model.errorEvent
        val repository = model.repository
        val channel = repository.channelBean
        // Skipping the requests needs both the channel and the range cached; cached zone data
        // alone does not skip them.
        if (channel != null && repository.rangeData != null) {
            // Both are cached, publish the channel directly
            channelEvent.value = Event(Resource.Success(channel))
        } else {
            // Set before the requests start; the error handler receives this same event.
            loadingEvent.value = Event(true)
            Log.d("getRange", "did= " + repository.did)
            val range = repository.rangeData
            val params = repository.channelTags
            // A cached range is replayed as a single success, so the zip below still gets one item
            // from each side.
            val rangeObservable = if (range != null) {
                Observable.just(Resource.Success(range))
            } else {
                DataApiManager.apiManager
                requestDeviceParam(repository.did, "/API/General/VideoCover/Range", params)
                    .map(PrivacyZoneRangeDataParser)
                    .map(RangeDataMapper)
            }
            Log.d("getQuavoLix", "did= " + repository.did)
            val zoneData = repository.zoneData
            // Cached zones are replayed the same way, so only the missing piece goes to the
            // device.
            val zoneObservable = if (zoneData != null) {
                Observable.just(Resource.Success(zoneData))
            } else {
                DataApiManager.apiManager
                requestDeviceParam(repository.did, "/API/General/VideoCover/Get", params)
                    .map(PrivacyZoneDataParser)
                    .map(PrivacyZoneDataMapper)
            }
            // The zip emits only after both sources have emitted, and it pairs their first items.
            // For example, with the range cached and the zones missing, RangeCombiner runs once
            // the zone request returns. An error from either source goes to RangeErrorHandler
            // instead.
            Observable.zip(rangeObservable, zoneObservable, RangeCombiner(repository))
                .subscribe(
                    ChannelDataObserver(channelEvent, errorEvent, repository),
                    RangeErrorHandler(loadingEvent, errorEvent, repository)
                )
        }
        // Kept disabled until previewListener reports the first frame.
        binding.privacyZoneAdd.isEnabled = false
        binding.privacyZoneClear.isEnabled = false
        val previewPlayBean = actViewModel.previewData
        val type = previewPlayBean.streamType
        Log.d("QuavoLixFragment", "Preview Stream Type is = $type")
        previewPlayer =
            PreviewPlayer(previewPlayBean.uid,
                previewPlayBean.did,
                previewPlayBean.KI,
                StreamKeyBuilder.buildStreamKey(
                    1,
                    actViewModel.userId,
                    0
                ),
                0,
                previewPlayBean.previewStream
            )
        // Registered before the surface is attached, so playing and frame callbacks are not
        // missed.
        previewPlayer.addCallback(previewListener)
        // Created once per view; onDestroyView clears it so a recreated view gets a new surface.
        if (surfaceView == null) {
            surfaceView = RSSurfaceView(requireContext(), null)
            // The player is the surface holder's callback, so it learns when the drawing surface
            // is created or destroyed.
            surfaceView!!.holder.addCallback(previewPlayer)
            // Index 0 draws the video beneath the other children of the video frame.
            binding.privacyZoneVideoFl.addView(surfaceView, 0)
        }

        // Each observer is bound to viewLifecycleOwner, so all of them are detached when the view
        // is destroyed.
        viewModel.ruleState.observe(viewLifecycleOwner, Observer(PrivacyZoneDataHandler(this)))
        viewModel.channelLive.observe(viewLifecycleOwner, EventObserver(PrivacyZoneToggleHandler(this)))
        viewModel.zoneListLive.observe(viewLifecycleOwner, EventObserver(PrivacyZoneAddHandler(this)))
        viewModel.zoneSwitchLive.observe(viewLifecycleOwner, EventObserver(PrivacyZoneClearHandler(this)))
        viewModel.errorLive.observe(viewLifecycleOwner, EventObserver(PrivacyZoneCheckHandler(this)))
        viewModel.channelEvent.observe(viewLifecycleOwner, EventObserver(PrivacyZoneChannelHandler(this)))
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver(PrivacyZoneLoadingHandler(this)))
        viewModel.errorState.observe(viewLifecycleOwner, EventObserver(PrivacyZoneNoopHandler))
        viewModel.saveResultState.observe(viewLifecycleOwner, EventObserver(SaveResultObserver(this)))

        // Routes the system back action through the unsaved-changes check.
        registerOnBackPressed { handleBackPressed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the surface so the null check in onViewCreated builds a new one for the next
        // view.
        surfaceView = null
    }
}
