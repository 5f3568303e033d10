/*
 * Stores each received Disposable in SharedHelpers.lastTimer, replacing any earlier one, so
 * CancelTimerAction can dispose it later.
 */
package app.noop

import com.bumptech.glide.manager.SharedHelpers
import io.reactivex.rxjava3.disposables.Disposable

object SetTimerAction : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        SharedHelpers.lastTimer = disposable
    }
}
