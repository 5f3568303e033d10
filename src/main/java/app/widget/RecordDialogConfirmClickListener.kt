/*
 * Handles the record dialog's confirm button in two modes. During playback it returns the dialog
 * to the naming layout and stops playback. Otherwise it hands the recording to the recorder's
 * callback.
 */
package app.widget

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

class RecordDialogConfirmClickListener(
    val dialog: RecordDialog,
    cancelPlay: RecordStopLambda,
    val recorder: RecorderBuilder,
    nameEt: AppCompatEditText
) : View.OnClickListener {
    val cancelPlay: () -> Unit = cancelPlay
    val nameEt: EditText = nameEt

    override fun onClick(v: View) {
        // In play state, confirm acts as a return to naming. The play widgets are hidden, the name
        // input is shown, and only then is playback stopped.
        if (dialog.isPlayState) {
            dialog.isPlayState = false
            dialog.binding.titleText.setText(dialog.recordNameText)
            dialog.binding.cancelButton.setText(dialog.cancelText)
            dialog.binding.confirmButton.setText(dialog.confirmText)
            dialog.binding.timerChronometer.visibility = View.GONE
            dialog.binding.iconView.visibility = View.GONE
            dialog.binding.progressSeekBar.visibility = View.GONE
            dialog.binding.inputEdit.visibility = View.VISIBLE
            cancelPlay()
        } else {
            // The name is trimmed, so "  door " becomes "door". With no callback, as after
            // release(), the click does nothing.
            recorder.callback?.onRecordComplete(dialog, recorder.recordFilePath, nameEt.text.toString().trim())
        }
    }
}
