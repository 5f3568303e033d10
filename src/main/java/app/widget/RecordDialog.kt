/*
 * Shows a recording dialog: onCreate inflates RecordDialogBinding, sets the record state
 * (new-record title, delete and save labels, timer, icon and seek bar visible, text input hidden)
 * and sizes the window to the screen's orientation. getSeekBar and resetTimer reach into the
 * binding, so they need onCreate to have run.
 */
package app.widget

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.module.basicfunction.R
import com.module.basicfunction.databinding.RecordDialogBinding

class RecordDialog(context: FragmentActivity) : Dialog(context, R.style.RecordDialog) {
    /**
     * Set only in onCreate; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecordDialogBinding
    /**
     * The labels are read from the activity's resources once, when the dialog is constructed.
     */
    val newUserRecordText = context.getString(R.string.custom_record_new_user_record)
    val recordNameText = context.getString(R.string.custom_record_record_name)
    val deleteText = context.getString(R.string.remote_setting_delete)
    val saveText = context.getString(R.string.remote_setting_save)
    val cancelText = context.getString(R.string.dialog_cancel_text)
    val confirmText = context.getString(R.string.dialog_confirm_text)
    var enabled = false

    /** True while the dialog plays the recording back; confirm then returns to naming it. */
    var isPlayState = false

    init {
        enabled = true
    }

    fun getSeekBar() = binding.progressSeekBar

    /**
     * Moving the base to the current elapsed time makes the chronometer show zero, and stop keeps
     * it from ticking.
     */
    fun resetTimer() {
        binding.timerChronometer.base = SystemClock.elapsedRealtime()
        binding.timerChronometer.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecordDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleText.text = newUserRecordText
        binding.cancelButton.text = deleteText
        binding.confirmButton.text = saveText
        binding.timerChronometer.visibility = View.VISIBLE
        binding.iconView.visibility = View.VISIBLE
        binding.progressSeekBar.visibility = View.VISIBLE
        binding.inputEdit.visibility = View.GONE

        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels

        // Portrait (width < height) gets 86% x 26% of the screen, otherwise 42% x 56%, and a
        // square screen takes the landscape branch. For 1080x2400 that is 928x624 pixels, and for
        // 2400x1080 it is 1008x604, with toInt truncating.
        if (width < height) {
            window?.apply {
                setGravity(Gravity.CENTER)
                attributes.apply {
                    setAttributes(
                        this.apply {
                            this.width = (width * 0.86).toInt()
                            this.height = (height * 0.26).toInt()
                        })
                }
            }

        } else {
            window?.apply {
                setGravity(Gravity.CENTER)
                attributes.apply {
                    setAttributes(
                        this.apply {
                            this.width = (width * 0.42).toInt()
                            this.height = (height * 0.56).toInt()
                        })
                }
            }
        }
    }
}
