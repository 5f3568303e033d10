/*
 * Turns WorkManager results into a message badge total. Only when the first WorkInfo has succeeded
 * are its alarm_num and system_num outputs (each defaulting to 0) summed and shown. An empty list
 * or any other state leaves the badge as it is.
 */
package app.home

import androidx.work.WorkInfo
import com.module.home.MainActivity

class BadgeWorkObserver(private val activity: MainActivity) : (MutableList<WorkInfo>) -> Unit {
    override fun invoke(workInfos: MutableList<WorkInfo>) {
        if (workInfos.size != 0 && workInfos[0].state == WorkInfo.State.SUCCEEDED) {
            val alarmNum = workInfos[0].outputData.getInt("alarm_num", 0)
            val systemNum = workInfos[0].outputData.getInt("system_num", 0)
            MainActivity.updateMessageBadge(activity, alarmNum + systemNum)
        }
    }
}
