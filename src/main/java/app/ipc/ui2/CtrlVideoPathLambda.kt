/*
 * Stores the recorded video file path on the control fragment's view model; the picture path
 * passed alongside is ignored.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment

class CtrlVideoPathLambda(val fragment: IpcCtrlFragment) : (String, String) -> Unit {
    override fun invoke(videoFilePath: String, @Suppress("unused") picFilePath: String) {
        fragment.viewModel.recordVideoPath = videoFilePath
    }
}
