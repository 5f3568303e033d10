package com.client.ipc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.stream.SnapshotManager
import com.client.ipc.R

/**
 * State of the live function grid under the IPC video. The lazy fields are read by the data
 * binding of fragment_ipc_ctrl.
 */
class IpcCtrlViewModel : ViewModel() {
    /**
     * Rows of the grid, five items a row.
     */
    @JvmField
    val modeState = lazy { MutableLiveData(1) }

    /**
     * Whether a click on the grid may collapse it.
     */
    @JvmField
    val toggleState = lazy { MutableLiveData(true) }

    /**
     * True when the grid has more than one row, which shows the expand handle.
     */
    @JvmField
    val playingState = lazy { MutableLiveData(false) }

    /**
     * Set when the video is touched while the grid is collapsed; it then expands.
     */
    @JvmField
    val hiddenState = lazy { MutableLiveData(false) }

    @JvmField
    val expandedState = lazy { MutableLiveData(false) }

    val iconLiveData = MutableLiveData(R.drawable.ic_expand)

    /**
     * True once the stream delivers frames; until then the grid ignores clicks.
     */
    var expanded = false

    var recordVideoPath = ""

    val snapshotManager = SnapshotManager()

    /** The handle offers to collapse the grid while it is expanded, else to expand it. */
    fun refreshExpandIcon() {
        iconLiveData.value = if (expandedState.value.value == true) R.drawable.ic_collapse else R.drawable.ic_expand
    }

    fun refreshExpandIconInvalid() {
        iconLiveData.value = R.drawable.ic_expand_invalid
    }
}
