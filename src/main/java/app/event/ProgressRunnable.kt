/*
 * When run, shows or hides the PDF loader's progress bar according to show, then sets its progress
 * to pr.
 */
package app.event

import android.view.View
import com.module.base.PdfLoaderFragment

class ProgressRunnable(val pr: Int, val fragment: PdfLoaderFragment, val show: Boolean) : Runnable  {
    override fun run() {
        val pbView = fragment.fragmentPdfLoaderBinding.progressBar
        if (show) pbView.visibility = View.VISIBLE
        else pbView.visibility = View.GONE

        pbView.progress = pr
    }
}
