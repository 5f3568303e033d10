/*
 * Observer for the pairing-failed flag: on true it shows the fragment's failed state, and false is
 * ignored.
 */
package app.pairing2

import com.module.device.add.pair.PairingFragment

internal class PairFailedObserver(private val fragment: PairingFragment): Function1<Boolean, Unit> {

    override fun invoke(isPairedFailed: Boolean) {
        if (isPairedFailed) {
            fragment.showFailedState()
        }
    }
}
