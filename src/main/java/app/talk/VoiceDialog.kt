/*
 * Shows a centered dialog with a three-column voice grid, sized as a fraction of the screen that
 * depends on orientation.
 */
package app.talk

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.module.basicfunction.R
import com.module.basicfunction.databinding.VoiceDialogBinding

class VoiceDialog(context: Context): Dialog(context, R.style.VoiceDialog) {
    lateinit var binding: VoiceDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set only here, so reading it before the dialog is created throws.
        binding = VoiceDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels
        // For a 1080 by 2340 portrait screen, the window is 928 by 608; for 2340 by 1080 in
        // landscape, it is 982 by 496, because toInt truncates.
        if (width < height) {
            window?.let { window ->
                val layoutParams = window.attributes
                window.setGravity(Gravity.CENTER)
                layoutParams.width = (width * 0.86).toInt()
                layoutParams.height = (height * 0.26).toInt()
                window.attributes = layoutParams
            }
        } else {
            window?.let { window ->
                val layoutParams = window.attributes
                window.setGravity(Gravity.CENTER)
                layoutParams.width = (width * 0.42).toInt()
                layoutParams.height = (height * 0.46).toInt()
                window.attributes = layoutParams
            }
        }
        binding.voiceRv.layoutManager = GridLayoutManager(context, 3)
    }
}
