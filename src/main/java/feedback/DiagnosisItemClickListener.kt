/*
 * Routes taps in the diagnosis list by comparing the tapped row's text with localized strings: the
 * upload-log row opens the upload screen, the help row opens the help page, and any other row does
 * nothing.
 */
package feedback

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.personcenter.R
import com.module.personcenter.ui.DiagnosisFragment
import com.blankj.utilcode.util.LanguageUtils
import net.zalvadex.RegionPortDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener

class DiagnosisItemClickListener(
    private val arrays: Array<String>,
    private val fragment: DiagnosisFragment,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The arrays must match the adapter's rows, because position indexes them directly.
        if (arrays[position] == fragment.getString(R.string.person_center_upload_log)) {
            fragment.navigateWithAnim(R.id.action_navigation_diagnosis_to_upload)
        } else if (arrays[position] == fragment.getString(R.string.person_center_help)) {
            // The help URL is the region scheme followed by the app's language code, for example
            // scheme + "?language=en", and the bundle passes it as loading_url.
            val str = RegionPortDelegate.getScheme() + "?language=" + LanguageUtils.getAppContextLanguage().language
            val bundle = Bundle().apply {
                putString("loading_url", str)
                putBoolean("use_nav_controller_for_intent", true)
            }
            fragment.navigateWithAnim(R.id.action_navigation_diagnosis_to_help, bundle)
        }
    }
}
