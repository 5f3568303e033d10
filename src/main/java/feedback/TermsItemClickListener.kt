/*
 * Turns a tap on a terms list row into a navigation from TermsConditionsFragment, picking the
 * action by the row's text and passing a Bundle whose "loading_url" value comes from
 * RegionPortDelegate.
 */
package feedback

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.personcenter.R
import com.module.personcenter.ui.TermsConditionsFragment
import net.zalvadex.RegionPortDelegate
import com.chad.library.adapter.base.listener.OnItemClickListener

class TermsItemClickListener(
    private val termsArray: Array<String>,
    private val fragment: TermsConditionsFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val params = Bundle()
        // The row text is compared with the localized terms-of-service string; every other row,
        // whatever its text, opens the privacy action with getBaseUrl() instead of getVersion().
        if (termsArray[position] == fragment.getString(R.string.person_center_terms_of_service)) {
            params.putString("loading_url", RegionPortDelegate.getVersion())
            params.putBoolean("use_nav_controller_for_intent", true)
            fragment.navigateWithAnim(
                R.id.action_terms_condition_to_terms, params
            )
        } else {
            params.putString("loading_url", RegionPortDelegate.getBaseUrl())
            params.putBoolean("use_nav_controller_for_intent", true)
            fragment.navigateWithAnim(
                R.id.action_terms_condition_to_privacy, params
            )
        }
    }
}
