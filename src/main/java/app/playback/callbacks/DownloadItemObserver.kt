/*
 * Queues a reported download node whose failed flag is false. With no active task it starts the
 * download at once and keeps the returned session. Otherwise it puts the node on the waiting list
 * while active plus waiting nodes stay under 16. Past that cap it only shows a toast. Each
 * accepted node raises the view model's countLive by one, copies the count to statusText, sets
 * loadingFlag and resets the node's status flags. The failed flag is then true, so a later report
 * of the same node is skipped by the first check.
 */
package app.playback.callbacks

import app.video.adapter.DownloadFileNode
import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import util.ResourceUtils

internal class DownloadItemObserver(
    private val fragment: BaseDownloadFileFragment
) : (DownloadFileNode) -> Unit {
    override fun invoke(p1: DownloadFileNode) {
        val downloadFileNode = p1
        // failed must hold a value, or the !! throws. A node whose failed flag is already true is
        // ignored without a toast.
        if (!downloadFileNode.failed.value!!) {
            val activeTasks = fragment.activeTasks
            val message = downloadFileNode.message
            // Only one task runs at a time, so the node starts only while activeTasks is empty.
            if (activeTasks.size < 1) {
                fragment.viewModel.run {
                    val viewModel = this
                    val countLive = viewModel.countLive
                    // countLive must hold a value. For example, 3 becomes 4 and statusText then
                    // shows "4".
                    countLive.value = countLive.value!! + 1
                    viewModel.statusText.value = countLive.value.toString()
                    viewModel.loadingFlag.value = true
                    // The returned session key is stored on the node and used below to map the key
                    // back to this node in downloadingTasks.
                    val startDownload = fragment.startDownload(
                        downloadFileNode.videoInfo,
                        downloadFileNode
                    )
                    message.value = "0%"
                    downloadFileNode.failed.value = true
                    downloadFileNode.completed.value = false
                    downloadFileNode.downloading.value = false
                    downloadFileNode.selected.value = false
                    downloadFileNode.session = startDownload
                    fragment.downloadingTasks[startDownload] = downloadFileNode
                    downloadFileNode.downloaded.value = false
                    ToastUtils.showShort(
                        ResourceUtils.getString(
                            R.string.ipc_download_file_list_add_download_task, null
                        )
                    )
                    // The node joins activeTasks only after it has started, so the next accepted
                    // node sees one active task and waits.
                    activeTasks.add(downloadFileNode)
                }
            } else {
                val waitingTasks = fragment.waitingTasks
                // The cap of 16 counts active and waiting nodes together. For example, 1 active
                // and 15 waiting nodes refuse a new one.
                if (activeTasks.size + waitingTasks.size < 16) {
                    fragment.viewModel.run {
                        val viewModel = this
                        val countLive = viewModel.countLive
                        countLive.value = countLive.value!! + 1
                        viewModel.statusText.value = countLive.value.toString()
                        viewModel.loadingFlag.value = true
                        downloadFileNode.failed.value = true
                        downloadFileNode.completed.value = false
                        downloadFileNode.downloading.value = false
                        downloadFileNode.selected.value = false
                        message.value = ResourceUtils.getString(
                            R.string.ipc_download_file_list_waiting, null
                        )
                        downloadFileNode.downloaded.value = false
                        ToastUtils.showShort(
                            ResourceUtils.getString(
                                R.string.ipc_download_file_list_add_download_task, null
                            )
                        )
                    }
                    // No session is assigned on this path; the node only waits in waitingTasks.
                    waitingTasks.add(downloadFileNode)
                } else {
                    // The limit 16 is formatted into the message. Counters and node flags stay
                    // unchanged.
                    ToastUtils.showShort(
                        String.format(
                            ResourceUtils.getString(
                                R.string.ipc_download_file_max_downloads_reached, null
                            ), 16
                        )
                    )
                }
            }
        }
    }
}
