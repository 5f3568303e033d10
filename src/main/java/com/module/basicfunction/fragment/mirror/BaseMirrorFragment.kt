package com.module.basicfunction.fragment.mirror

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import com.module.base.EventObserver
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BaseFunctionFragment
import com.module.basicfunction.R
import com.module.basicfunction.databinding.FragmentMirrorBinding
import app.device.state2.ChannelState
import app.device.state2.DeviceState
import app.device.preview.MirrorErrorHandler
import app.device.preview.MirrorResultHandler
import app.connection.CoreManager
import app.mirror.HorizontalToggleAction
import app.mirror.MirrorDataObserver
import app.mirror.SetHorizontalEnableAction
import app.mirror.SetVerticalEnableAction
import app.mirror.VerticalToggleAction

/**
 * Subclasses must assign devInfo, channelAbility and actViewModel before onViewCreated runs;
 * reading any of them while unset throws UninitializedPropertyAccessException.
 */
open class BaseMirrorFragment : BaseFunctionFragment() {

    @JvmField
    val tag = "MirrorFragment"
    lateinit var devInfo: DeviceState
    lateinit var channelAbility: ChannelState
    lateinit var actViewModel: BaseActViewModel

    companion object {
        const val DEFAULT_ARG: Int = 0

        @JvmStatic
        fun getMirrorViewModel(fragment: BaseMirrorFragment) = fragment.viewModel as MirrorViewModel
    }

    public final override fun getLayoutId(): Int = R.layout.fragment_mirror

    /**
     * Mirrors each orientation change into isLandscape, so the bound layout follows rotation
     * without recreating the view.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation
        (viewModel as MirrorViewModel).isLandscape.value = landscape
    }

    public final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onConfigurationChanged fires only on a change, so the starting orientation is read here
        // once.
        super.onViewCreated(view, savedInstanceState)
        (viewModel as MirrorViewModel).isLandscape.value =
            Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation
        // channel ability
        (viewModel as MirrorViewModel).supportHorizontalMirror.value = channelAbility.horizontalMirror
        (viewModel as MirrorViewModel).supportVerticalMirror.value = channelAbility.verticalMirror

        // Every observer is bound to viewLifecycleOwner and is dropped when the view is destroyed,
        // not when the fragment is.
        actViewModel.mirrorFunction().mirrorLiveData.observe(viewLifecycleOwner, MirrorDataObserver(this))
        (viewModel as MirrorViewModel).errorLiveDataAlias.observe(viewLifecycleOwner, EventObserver(HorizontalToggleAction(this)))
        (viewModel as MirrorViewModel).eventLiveDataAlias.observe(viewLifecycleOwner, EventObserver(VerticalToggleAction(this)))
        actViewModel.deviceStateLiveData.observe(viewLifecycleOwner, SetVerticalEnableAction(this))
        actViewModel.channelStateLiveData.observe(viewLifecycleOwner, SetHorizontalEnableAction(this))

        // Query the mirror setting of the device, for the current channel when one is set
        val mirrorFunction = actViewModel.mirrorFunction()
        val did = devInfo.did
        // A single-channel device sends an empty list; a multi-channel one sends only the current
        // channelId.
        val channels = ArrayList<String>()
        if (mirrorFunction.isMultiChannel) {
            channels.add(mirrorFunction.channelId)
        }
        // Throws NullPointerException if CoreManager has no instance yet.
        val observable = CoreManager.instance!!.mirrorRepository.value.getMirror(did, channels)
        val observer = LambdaObserver(
            MirrorResultHandler(mirrorFunction),
            MirrorErrorHandler(mirrorFunction),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.c(observer)
        // Storing the subscription replaces any earlier one held by mirrorFunction.
        mirrorFunction.disposable = observer
    }

    override fun initView() {
        (mDataBinding as FragmentMirrorBinding).setViewModel(viewModel as MirrorViewModel)
        (mDataBinding as FragmentMirrorBinding).lifecycleOwner = viewLifecycleOwner
    }

    final override fun createViewModel(): ViewModel =
        ViewModelProvider(this).get(MirrorViewModel::class.java)
}
