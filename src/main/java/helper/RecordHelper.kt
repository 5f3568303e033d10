package helper

import app.playback4.PreviewPlayer
import app.video.RecordUtil
import com.module.basicfunction.BasePreviewViewModel

/** The record item of the doorbell live menu (see [RecordUtil.handlePreviewRecord]). */
object RecordHelper {
    /**
     * Starts or stops recording on session into the model's record paths; the video path of a
     * started recording is kept in the model, so the stop can check the file.
     */
    fun processRecord(
        session: PreviewPlayer,
        model: BasePreviewViewModel,
        onStart: () -> Unit,
        onRecordChanged: (Boolean) -> Unit,
        onStop: () -> Unit,
        onDone: () -> Unit
    ) {
        RecordUtil.handlePreviewRecord(session, model.videoFilePath, model::buildVideoPaths, onRecordChanged, { video, picture ->
            model.videoFilePath = video
            model.picFilePath = picture
            onStart()
        }, onStop)
        onDone()
    }
}
