/*
 * Turns firmware upgrade status reports into observable UI text: updateProgress writes
 * progressText and, on a closing report, finished, while the three localized strings load lazily
 * on first use.
 */
package app.devicesettings.ui

import androidx.lifecycle.MutableLiveData
import util.ResourceUtils
import com.module.basicfunction.R

class FirmwareUpgradeProgress {
    val progressText = MutableLiveData<String>("")
    val messageText = MutableLiveData<String>("")
    val finished = MutableLiveData<Boolean>(false)
    var text = ""
    var lastStatus = -1
    /** The channel this progress belongs to; -1 is the whole device. */
    var channel = 0
    private val upgradingText by lazy {
        ResourceUtils.getString(
            R.string.firmware_upgrade_upgrading,
            null
        )
    }
    private val downloadingText by lazy {
        ResourceUtils.getString(
            R.string.firmware_upgrade_downloading,
            null
        )
    }
    private val finishedText by lazy {
        ResourceUtils.getString(
            R.string.firmware_upgrade_finished,
            null
        )
    }

    /**
     * Example: status 3 with speed 42 shows the downloading text plus "42%", and speed 100 shows
     * the upgrading text. Statuses 0 to 2 show "0%". Any other status, null included, changes
     * nothing unless close is true.
     */
    fun updateProgress(status: Int?, speed: Int?, close: Boolean) {
        when (status) {
            3 -> if (speed != 100) {
                // Setting LiveData.value requires the main thread.
                progressText.value = downloadingText + "${speed}%"
            } else {
                progressText.value = (upgradingText)
            }
            0, 1, 2 -> {
                progressText.value = (downloadingText + "0%")
            }
            else -> {
                if (close) {
                    finished.value = (true)
                    progressText.value = (finishedText)
                }
            }
        }
    }
}
