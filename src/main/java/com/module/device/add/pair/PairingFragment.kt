/*
 * Runs one channel pairing attempt and shows its progress and outcome through three view-stub
 * layouts: pairing, successful and failed. createBinding registers inflate listeners that store
 * each stub's binding when it first appears. initView shows the pairing stub, starts a countdown
 * and sends the pairChannel request, whose result and error go to a ChannelPairState kept for the
 * fragment's life. A false status, the countdown finishing or the title bar's end button each lead
 * to showFailedState. Device status events are watched through the event bus.
 */
package com.module.device.add.pair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import sellevia.EventBus
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.pair.ChannelPairData
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentPairingBinding
import com.module.device.databinding.LayoutPairingBinding
import com.module.device.databinding.LayoutPairingFailedBinding
import com.module.device.databinding.LayoutPairingSuccessfulBinding
import app.connection.CoreManager
import app.channel.ChannelPairState
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class PairingFragment : BaseViewBindingFragment<ViewBinding>() {

    val deviceViewModel: AddDeviceViewModel by activityViewModels()

    /**
     * Assigned only when the pairing stub inflates, which making it visible in initView triggers.
     * A read before that throws UninitializedPropertyAccessException.
     */
    lateinit var pairingBinding: LayoutPairingBinding

    /**
     * Assigned only if the successful stub is inflated. showFailedState only hides that stub,
     * which does not inflate it.
     */
    lateinit var successfulBinding: LayoutPairingSuccessfulBinding

    private lateinit var failedBinding: LayoutPairingFailedBinding

    /** The failed page's binding, as its stub inflate listener stores it. */
    var pairingFailedBinding: LayoutPairingFailedBinding
        get() = failedBinding
        set(value) { failedBinding = value }

    /**
     * Created on first use and held by the fragment rather than its view. Disposables from an
     * earlier initView therefore stay reachable for disposal.
     */
    val pairingState by lazy { ChannelPairState() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler body is empty, so back presses routed to it do nothing on this screen.
        registerOnBackPressed {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pairingBinding.progress.stop()
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val viewBinding = FragmentPairingBinding.inflate(inflater)
        // the state layouts are view stubs; their bindings exist only once they are shown
        viewBinding.layoutPairing.setOnInflateListener { _, inflated ->
            pairingBinding = LayoutPairingBinding.bind(inflated)
        }
        viewBinding.layoutSuccessful.setOnInflateListener { _, inflated ->
            successfulBinding = LayoutPairingSuccessfulBinding.bind(inflated)
        }
        viewBinding.layoutFailed.setOnInflateListener { _, inflated ->
            failedBinding = LayoutPairingFailedBinding.bind(inflated)
        }
        return viewBinding
    }

    override fun initView() {
        // Only false opens the failed page. True or null are ignored by this observer.
        pairingState.statusLiveData.observe(viewLifecycleOwner) {
            if (it == false) showFailedState()
        }

        // Pairing succeeded once the device reports the paired channel online (status 1).
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observe(viewLifecycleOwner, app.pairing2.PairingObserveBlock(this))

        val titleBar = (binding!! as FragmentPairingBinding).titleBar
        titleBar.layoutStart.visibility = View.GONE
        titleBar.layoutEnd.visibility = View.VISIBLE
        titleBar.layoutEnd.setOnClickListener {
            showFailedState()
        }

        (binding!! as FragmentPairingBinding).layoutPairing.visibility = View.VISIBLE
        pairingBinding.progress.run {
            // Shows the remaining whole seconds, truncated. For example, max 60 and progress 15.5
            // give 44.5, shown as "44s".
            setOnTextStatus { max, progress -> String.format("%ds", (max - progress).toInt()) }
            setOnFinish {
                showFailedState()
            }
            start()
        }

        val state = pairingState
        val did = deviceViewModel.deviceId
        val channel = deviceViewModel.channelNo
        // a new pairing request replaces any still running one
        state.primaryChannel?.let { if (!it.isDisposed) it.dispose() }
        state.secondaryChannel?.let { if (!it.isDisposed) it.dispose() }
        val pairData = ChannelPairData(channel, state.pairMode)
        // Each result and error is passed to pairingState. The returned disposable is kept as
        // primaryChannel, so a later initView can dispose it first.
        state.primaryChannel = CoreManager.instance!!.pairRepository.pairChannel(did, pairData)
            .subscribeWith(LambdaObserver({ state.onPairResult(it) }, { state.onPairError(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }

    /**
     * Can run more than once, from the countdown, the end button or a false status, and repeats
     * the same settings each time. Making the failed stub visible inflates it on first use, which
     * sets failedBinding before the button line reads it.
     */
    fun showFailedState() {
        val titleBar = (binding!! as FragmentPairingBinding).titleBar
        titleBar.layoutStart.visibility = View.GONE
        titleBar.layoutEnd.visibility = View.GONE
        (binding!! as FragmentPairingBinding).layoutPairing.visibility = View.GONE
        (binding!! as FragmentPairingBinding).layoutSuccessful.visibility = View.GONE
        (binding!! as FragmentPairingBinding).layoutFailed.visibility = View.VISIBLE
        pairingBinding.progress.stop()
        failedBinding.button.setOnClickListener {
            doNavigate(PairingFragmentDirections.actionPairingFragmentToHelpFragment())
        }
    }
}
