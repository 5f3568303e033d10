/*
 * Builds a new MutableLiveData seeded from the stored device_grid_mode flag, which defaults to
 * false.
 */
package app.devicelist

import androidx.lifecycle.MutableLiveData
import app.config.ConfigStore

object GridModeLiveDataProvider : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> =
        MutableLiveData(ConfigStore.getInstance()?.getBoolean("device_grid_mode", false) ?: false)
}
