/*
 * Callback that stores the received video file path on the view model's videoFilePath.
 */
package app.video.viewmodel

import com.module.basicfunction.viewmodel.BaseVideoLineViewModel

class SetVideoPathAction(private val viewModel: BaseVideoLineViewModel) : (String, String) -> Unit {
    override fun invoke(videoFilePath: String, picFilePath: String) {
        viewModel.videoFilePath = videoFilePath
    }
}
