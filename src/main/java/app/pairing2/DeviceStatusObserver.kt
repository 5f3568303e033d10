package app.pairing2

import android.view.View
import com.module.core.bean.DeviceStatusInfo
import com.module.device.add.pair.PairingFragment
import com.module.device.databinding.FragmentPairingBinding
import app.ui.clicks.ClickDispatcher

internal class DeviceStatusObserver(private val fragment: PairingFragment): Function1<Array<DeviceStatusInfo>, Unit> {

    override fun invoke(list: Array<DeviceStatusInfo>) {
        // This takes the first entry whose did equals the view model's deviceId. When there is no
        // match, the null chain below returns early.
        val status = list.find { it.did == fragment.deviceViewModel.deviceId }

        // A channel status of 1 means the device reported a successful pairing
        val paired = status?.status?.channelStatus?.let {
            it[fragment.deviceViewModel.channelNo] == 1
        } ?: return

        // A null status or channelStatus has already returned. Any channel value other than 1
        // leaves the screen as it is.
        if (paired) {
            (fragment.binding!! as FragmentPairingBinding).titleBar.ivStart.visibility = View.GONE
            (fragment.binding!! as FragmentPairingBinding).titleBar.tvEnd.visibility = View.GONE
            (fragment.binding!! as FragmentPairingBinding).layoutFailed.visibility = View.GONE
            (fragment.binding!! as FragmentPairingBinding).layoutSuccessful.visibility = View.VISIBLE
            (fragment.binding!! as FragmentPairingBinding).layoutPairing.visibility = View.GONE

            // pairingBinding must already be set by the first stub's inflate listener, or reading
            // it fails here.
            fragment.pairingBinding.progress.stopAnimation()

            // This runs after thirdStub is made visible, so successfulBinding is assigned by the
            // success layout's inflate listener before it is read.
            fragment.successfulBinding.btnFinish.setOnClickListener(ClickDispatcher(12, fragment))
        }
    }
}
