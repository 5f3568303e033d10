/*
 * For kind 4, treats target as a RecorderBuilder and opens the record dialog once capture ends;
 * any other kind does nothing. The dialog is stored on the builder. Its play, confirm and cancel
 * buttons share one stop-playback lambda. The builder's callback gets onRecordingChanged(false)
 * first, and onRecordCancel if the user cancels.
 */
package androidx.activity

import android.view.View
import app.widget.RecordDialog
import app.widget.RecordDialogConfirmClickListener
import app.widget.RecordDialogDismissListener
import app.widget.RecordPlayToggleClickListener
import app.widget.RecordStopLambda
import app.widget.RecorderBuilder

/** Runnable that picks its work by kind and casts target for it. */
class ShowRecordDialogRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                // Capture has ended: the recording is offered in the record dialog to be played
                // back, then named and saved, or deleted.
                val builder = target as RecorderBuilder
                builder.callback?.onRecordingChanged(false)
                val dialog = RecordDialog(builder.activity)
                builder.dialog = dialog
                dialog.setOnDismissListener(RecordDialogDismissListener(builder))
                dialog.show()
                dialog.isPlayState = true
                val binding = dialog.binding
                // Filters are applied only when the builder supplies them; otherwise the edit
                // field keeps its own.
                builder.inputFilters?.let { binding.inputEdit.filters = it }
                val stopPlay = RecordStopLambda(builder, dialog)
                binding.playIv.setOnClickListener(
                    RecordPlayToggleClickListener(builder, binding.playIv, dialog, binding.progressSeekBar)
                )
                binding.confirmButton.setOnClickListener(
                    RecordDialogConfirmClickListener(dialog, stopPlay, builder, binding.inputEdit)
                )
                // Cancel stops playback before dismissing, so playback does not go on after the
                // dialog closes.
                binding.cancelButton.setOnClickListener { _: View ->
                    stopPlay()
                    dialog.dismiss()
                    builder.callback?.onRecordCancel()
                }
            }
        }
    }
}
