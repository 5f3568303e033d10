/*
 * Handles download status messages for the fragment's running tasks. Each result carries a JSON
 * payload, whose status string selects the action, and a session that keys the task in
 * downloadingTasks. Percent updates feed the task's progress and message values. Success removes
 * the entry from the view model's selected items, then stops the task with both flags true. Close
 * and error statuses stop the task with both flags false, and any other status is ignored.
 */
package app.playback.callbacks

import app.video.adapter.DownloadFileResultParam
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel
import org.json.JSONObject

class DownloadStatusHandler(
    private val fragment: BaseDownloadFileFragment
) : (DownloadFileResultParam) -> Unit {
    override fun invoke(result: DownloadFileResultParam) {
        val fragment = this.fragment
        // JSONObject throws JSONException on a payload that is not valid JSON, so a malformed
        // param ends this call with an exception.
        val jsonObject = JSONObject(result.param)
        val string = jsonObject.optString("status")
        if (string != null) {
            val tasks = fragment.downloadingTasks
            val session = result.session
            when (string) {
                "download percent" -> {
                    // optInt yields 0 when percent is missing, so the label then reads 0%.
                    val percent = jsonObject.optInt("percent")
                    val task = tasks.get(session)
                    val progress = task?.progress
                    if (progress != null) {
                        progress.value = percent
                    }
                    val node = tasks.get(session)
                    val message = node?.message
                    if (message != null) {
                        message.value = "$percent%"
                    }
                }
                "download ok" -> {
                    val task = tasks.get(session)
                    if (task != null) {
                        // This second lookup is keyed by the task's own session. The entry it
                        // finds is the one removed from selectedItems.
                        val other = tasks.get(task.session)
                        if (other != null) {
                            val vm = fragment.viewModel as BaseDownloadFileViewModel
                            val list = vm.selectedItems
                            list.remove(other)
                            // postValue lets the new list be delivered to observers on the main
                            // thread, whatever thread this runs on.
                            vm.taskListLive.postValue(list)
                        }
                        fragment.stopTask(task, true, true)
                    }
                }
                "download close" -> {
                    val task = tasks.get(session)
                    if (task != null) {
                        fragment.stopTask(task, false, false)
                    }
                }
                "unknown error" -> {
                    val task = tasks.get(session)
                    if (task != null) {
                        fragment.stopTask(task, false, false)
                    }
                }
                "storage record file err" -> {
                    val task = tasks.get(session)
                    if (task != null) {
                        fragment.stopTask(task, false, false)
                    }
                }
                else -> {}
            }
        }
    }
}
