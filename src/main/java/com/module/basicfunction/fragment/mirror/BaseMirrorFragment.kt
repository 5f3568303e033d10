/*
 * Shows and queries a device's mirror settings. In onViewCreated it seeds MirrorViewModel with the
 * screen orientation and the channel's horizontal and vertical mirror abilities, and connects
 * LiveData from the activity-scoped BaseActViewModel and its mirrorFunction to observer classes
 * that receive this fragment. It then starts a mirror query through CoreManager and hands the
 * result and any error to handlers built on the same mirrorFunction. devInfo, channelAbility and
 * actViewModel are lateinit and are all read in onViewCreated, so they must be assigned before the
 * view is created.
 */
package com.module.basicfunction.fragment.mirror

import app.result2.Resource
import com.module.core.bean.param.preview.MirrorData
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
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

open class BaseMirrorFragment : BaseFunctionFragment<FragmentMirrorBinding, MirrorViewModel>() {
    val logTag = "BaseMirrorFragment"

    @JvmField
    val tag = "MirrorFragment"
    /**
     * Read only in onViewCreated, for the device alias that the mirror query is sent to.
     */
    lateinit var devInfo: DeviceState
    lateinit var channelAbility: ChannelState
    lateinit var actViewModel: BaseActViewModel

    companion object {
        const val DEFAULT_ARG: Int = 0

        @JvmStatic
        fun getMirrorViewModel(fragment: BaseMirrorFragment) = fragment.viewModel
    }

    public final override fun getLayoutId(): Int = R.layout.fragment_mirror

    /**
     * onViewCreated sets the first isLandscape value; this callback keeps it current after later
     * rotations.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation
        viewModel.isLandscape.value = landscape
    }

    public final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isLandscape.value =
            Configuration.ORIENTATION_LANDSCAPE == resources.configuration.orientation
        // channel ability
        viewModel.supportHorizontalMirror.value = channelAbility.horizontalMirror
        viewModel.supportVerticalMirror.value = channelAbility.verticalMirror

        // Mirror data comes from the activity's shared view model, so every fragment that observes
        // mirrorFunction sees the same result. Each observer is tied to viewLifecycleOwner and
        // stops when the view is destroyed.
        actViewModel.mirrorFunction.mirrorLiveData.observe(viewLifecycleOwner, MirrorDataObserver(this))
        // Error and plain events arrive wrapped in ValueHolder, and EventObserver passes them on
        // to the toggle actions.
        viewModel.errorLiveDataAlias.observe(viewLifecycleOwner, EventObserver(HorizontalToggleAction(this)))
        viewModel.eventLiveDataAlias.observe(viewLifecycleOwner, EventObserver(VerticalToggleAction(this)))
        actViewModel.mirrorVertical.observe(viewLifecycleOwner, SetVerticalEnableAction(this))
        actViewModel.mirrorHorizontal.observe(viewLifecycleOwner, SetHorizontalEnableAction(this))

        // Query the mirror setting of the device, for the current channel when one is set
        val mirrorFunction = actViewModel.mirrorFunction
        val did = devInfo.deviceAlias
        val channels = ArrayList<String>()
        // With the filter off, the channel list stays empty and the query names no channel. With
        // it on, the list holds only mirrorFunction.channelId.
        if (mirrorFunction.useChannelFilter) {
            channels.add(mirrorFunction.channelId)
        }
        // Throws a NullPointerException if CoreManager has no instance yet.
        val observable = CoreManager.instance!!.mirrorRequests.requestMirror(did, channels)
        // onNext casts each item to Resource<MirrorData> without checking it. Errors go to
        // MirrorErrorHandler, and completion and subscription are ignored.
        val observer = LambdaObserver<Any?>(
            { MirrorResultHandler(mirrorFunction)(it as Resource<MirrorData>) },
            { MirrorErrorHandler(mirrorFunction)(it) },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        // The observer is stored on the shared mirrorFunction, so whoever holds mirrorFunction can
        // dispose the query.
        mirrorFunction.disposable = observer
    }

    override fun initView() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Scoped to this fragment, so the state survives a rotation but is not shared with the
     * activity.
     */
    final override fun createViewModel(): MirrorViewModel =
        ViewModelProvider(this).get(MirrorViewModel::class.java)
}
