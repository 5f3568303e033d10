/*
 * Adds a reported download node as a task, in the same way as DownloadItemObserver but with an
 * extra gate and list bookkeeping. The view model's countLive must be under 16, and the node must
 * have failed false and ready true. With no active task the download starts at once and the
 * session is recorded. If that session key is "0", the task is stopped again. Otherwise the node
 * waits while active plus waiting nodes stay under 16. Every accepted node is also appended to
 * selectedItems, and that list is posted to taskListLive.
 */
package app.playback.callbacks

import app.video.adapter.DownloadFileNode
import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import util.ResourceUtils

internal class DownloadTaskAdder(
    private val fragment: BaseDownloadFileFragment
) : (DownloadFileNode) -> Unit {
    override fun invoke(p1: DownloadFileNode) {
        val downloadFileNode = p1
        // countLive rises by one for each node accepted here. At 16 or more every node is refused
        // before any other check, and a limit toast is shown.
        if (fragment.viewModel.countLive.value!! < 16) {
            // Nodes with failed true or ready false are skipped silently. failed must hold a
            // value, or the !! throws.
            if (!downloadFileNode.failed.value!! && downloadFileNode.ready) {
                val activeTasks = fragment.activeTasks
                val message = downloadFileNode.message
                // Only one task runs at a time, so the download starts only while activeTasks is
                // empty.
                if (activeTasks.size < 1) {
                    // The download starts before the view model is touched, so its session key is
                    // ready to store on the node.
                    val startDownload = fragment.startDownload(
                        downloadFileNode.videoInfo,
                        downloadFileNode
                    )
                    fragment.viewModel.run {
                        val viewModel = this
                        val countLive = viewModel.countLive
                        // For example, countLive 5 becomes 6 and statusText shows "6".
                        countLive.value = countLive.value!! + 1
                        viewModel.statusText.value = countLive.value.toString()
                        viewModel.loadingFlag.value = true
                        downloadFileNode.downloaded.value = false
                        downloadFileNode.failed.value = true
                        downloadFileNode.completed.value = false
                        downloadFileNode.downloading.value = false
                        downloadFileNode.selected.value = false
                        downloadFileNode.session = startDownload
                        message.value = "0%"
                        // The same mutable list is changed and then posted. postValue delivers it
                        // to taskListLive observers later, on the main thread.
                        viewModel.selectedItems.run {
                            val mutableList = this
                            mutableList.add(downloadFileNode)
                            viewModel.taskListLive.postValue(mutableList)
                        }
                    }
                    // The node is keyed by the session key returned above.
                    fragment.downloadingTasks[startDownload] = downloadFileNode
                    ToastUtils.showShort(
                        ResourceUtils.getString(
                            R.string.ipc_download_file_list_add_download_task, null
                        )
                    )
                    // The node joins activeTasks before the "0" check, so stopTask sees it as an
                    // active task.
                    activeTasks.add(downloadFileNode)
                    // A session key of "0" stops the node right after it was added, with false and
                    // false as stopTask's flags.
                    if (startDownload == "0") {
                        fragment.stopTask(downloadFileNode, false, false)
                    }
                } else {
                    val waitingTasks = fragment.waitingTasks
                    // The cap counts active and waiting nodes together. For example, 1 active and
                    // 15 waiting nodes make this node be refused.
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
                            // A waiting node is listed in selectedItems and taskListLive as well,
                            // just as a started one is.
                            viewModel.selectedItems.run {
                                val mutableList = this
                                mutableList.add(downloadFileNode)
                                viewModel.taskListLive.postValue(mutableList)
                            }
                        }
                        ToastUtils.showShort(
                            ResourceUtils.getString(
                                R.string.ipc_download_file_list_add_download_task, null
                            )
                        )
                        // No session is assigned on this path.
                        waitingTasks.add(downloadFileNode)
                    } else {
                        // The queue is full, so nothing changes except this toast.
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
        } else {
            // The countLive limit is reached, so no node flags or lists change.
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
