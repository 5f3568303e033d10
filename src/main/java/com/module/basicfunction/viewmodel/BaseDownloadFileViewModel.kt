/*
 * Holds the LiveData for a download screen (the file tree, the task list, the selection count, the
 * status text, and the loading, empty and expanded flags) and sends stop-download requests either
 * to cloud storage or to the device SDK. actViewModel and downloadRepo are lateinit, so both must
 * be assigned before stopDownload or devInfo is used; otherwise the access throws
 * UninitializedPropertyAccessException.
 */
package com.module.basicfunction.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.module.basicfunction.BaseActViewModel
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.device.state2.DeviceState
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import app.video.adapter.DownloadFileNode

open class BaseDownloadFileViewModel(application: Application) : AndroidViewModel(application) {

    val fileListLive = MutableLiveData<List<BaseExpandNode>>()
    /**
     * fileListView holds a reference to the same MutableLiveData object as fileListLive, so
     * posting to either updates both.
     */
    val fileListView = fileListLive

    val taskListLive = MutableLiveData<List<DownloadFileNode>>()
    val taskListView = taskListLive

    val selectedItems = ArrayList<DownloadFileNode>()
    val countLive = MutableLiveData(0)
    val statusText = MutableLiveData<String>("0")

    val loadingFlag = MutableLiveData(false)
    val emptyFlag = MutableLiveData(false)

    val expanded by lazy { MutableLiveData(false) }

    lateinit var actViewModel: BaseActViewModel
    val tag = "DownloadFileViewModel"

    lateinit var downloadRepo: DeviceState
    val devInfo get() = downloadRepo

    fun stopDownload(fileId: Long) {
        // Only an explicit true chooses cloud storage; a null or false value falls through to the
        // SDK path.
        if (actViewModel.isCloudStorage().value == true) {
            CoreManager.instance!!.cloudStorage.cloudStorageStopDownload(fileId)
        } else {
            val feedbackOwner = CoreManager.instance!!.feedbackOwner
            Log.d(feedbackOwner.tag, "stopDownload: $fileId")
            SdkManager.sdk.stopDownload(fileId)
        }
    }
}
