/*
 * Runnable that, for action 0, resets the view model's player to default conditions if both exist;
 * any other action calls resumeDelayed.
 */
package app.doorbell.ui

import app.alert.state.BasePlayViewModel

class ItemActionRunnable(private val itemInfo: BasePlayViewModel?, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                itemInfo?.player?.setDefaultConditions()
            }
            else -> {
                // Here itemInfo must be non-null: a null value throws NullPointerException, unlike
                // action 0, which skips silently.
                itemInfo!!.resumeDelayed()
            }
        }
    }
}
