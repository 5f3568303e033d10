/*
 * Runs the PTZ control screen for one device channel. onCreate reads the device id and channel
 * from the arguments. onViewCreated hands them to PTZCtrlViewModel, sets click listeners on the
 * set-position and go-to-position views, and switches the direction pad to state-change callbacks
 * handled by PtzDirectionListener. It also observes the "ptz_not_set_position" boolean on EventBus
 * through PtzPositionTipsBinder. The view model is created as a PTZCtrlViewModel and cast back
 * wherever it is used.
 */
package com.module.basicfunction.fragment.ptz

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sellevia.EventBus
import com.module.basicfunction.BaseFunctionFragment
import com.module.basicfunction.R
import com.module.basicfunction.databinding.FragmentPtzCtrlBinding
import com.obrora.uikit.ptzcontrol.DirectionControlView
import app.doorbell.handlers.ClickActionListener
import app.doorbell.handlers.MultiViewClickListener
import app.ptz.PtzDirectionListener
import app.ptz.PtzPositionTipsBinder

class PTZCtrlFragment : BaseFunctionFragment<ViewDataBinding, ViewModel>() {

    companion object {
        const val DEFAULT_ARG: Int = 0

        @JvmStatic
        fun getPtzViewModel(fragment: PTZCtrlFragment) = fragment.viewModel as PTZCtrlViewModel
    }

    /**
     * These defaults are replaced in onCreate. A missing "did" argument becomes "0", and a missing
     * "Channel" argument becomes "CH1".
     */
    var did: String = ""
    var channel: String = "CH1"
    val directionState = DirectionControlView.DirectionState()
    /** Repeats the last PTZ move while the pad is held; read by PtzDirectionListener. */
    @JvmField
    var directionListener: DirectionControlView.RepeatTimer? = DirectionControlView.RepeatTimer()
    /**
     * Returns the same timer object that directionListener holds.
     */
    val directionRepeater: DirectionControlView.RepeatTimer? get() = directionListener

    public override fun getLayoutId(): Int = R.layout.fragment_ptz_ctrl

    /** Confirm of the "set position" tip: the device keeps the current view as its watch position. */
    fun setPtzPosition() = (viewModel as PTZCtrlViewModel).sendKeepWatch("set_position")

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        did = requireArguments().getString("did", "0")
        channel = requireArguments().getString("Channel", "CH1")
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentPtzCtrlBinding).setPositionView.setOnClickListener(ClickActionListener(5, this))

        (binding as FragmentPtzCtrlBinding).goToPositionView.setOnClickListener(MultiViewClickListener(7, this))

        (viewModel as PTZCtrlViewModel).rsChannel = channel
        (viewModel as PTZCtrlViewModel).did = did
        val mDirectionControlView = (binding as FragmentPtzCtrlBinding).ptzDirectionControl
        mDirectionControlView.setCallBackMode(DirectionControlView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE)
        // This local shadows the directionListener field. The field's repeat timer is left as it
        // is.
        val directionListener = PtzDirectionListener(this)
        mDirectionControlView.stateIndex = 4
        mDirectionControlView.listener = directionListener

        val switchObserver = EventBus.get(Boolean::class.java, "ptz_not_set_position")
        // Observation stops when the view lifecycle ends.
        switchObserver.observe(viewLifecycleOwner, PtzPositionTipsBinder(this))

    }

    override fun initView() {
    }

    /**
     * Scoped to this fragment. PTZCtrlViewModel is an AndroidViewModel, so the provider supplies
     * the Application.
     */
    override fun createViewModel(): ViewModel =
        ViewModelProvider(this).get(PTZCtrlViewModel::class.java)
}
