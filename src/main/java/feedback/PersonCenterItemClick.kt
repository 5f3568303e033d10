/*
 * Routes a tap on a person-center list row to its screen by matching the row's label text against
 * localized string resources. Rows for account, albums, sharing and purchase pages go through
 * ArouterNavigator with a route path. Help, about and feedback use the fragment's NavController
 * actions instead. The labels in stringArray must equal the getString values exactly, since that
 * is the only link between a row and its destination.
 */
package feedback

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.module.personcenter.R
import com.module.personcenter.ui.PersonCenterFragment
import android.view.View
import net.zalvadex.RegionPortDelegate
import navigation.ArouterNavigator
import com.blankj.utilcode.util.LanguageUtils

class PersonCenterItemClick(private val stringArray:ArrayList<String>,private val fragment: PersonCenterFragment): OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // when takes the first equal branch, and a label that matches none of them does nothing.
        when (stringArray[position]) {
            fragment.getString(R.string.account_setting_title) -> {
                // Router branches need a Context and are skipped silently when the fragment has
                // none, e.g. after it is detached.
                fragment.context?.let {
                    ArouterNavigator.navigate(it, "/user/account_settings")
                }
            }
            fragment.getString(R.string.albums_fragment_title) -> {
                fragment.context?.let {
                    ArouterNavigator.navigate(it, "/albums/albums")
                }
            }
            fragment.getString(R.string.share_devices_title) -> {
                fragment.context?.let {
                    ArouterNavigator.navigate(it, "/share/devices")
                }
            }
            fragment.getString(R.string.person_center_help) -> {
                // The help URL is the region scheme with the system language appended, e.g. a
                // language of en gives scheme + "?language=en". The URL is passed to the help
                // destination under loading_url.
                val oldUrl = RegionPortDelegate.getScheme()
                val suffix = "?language=" + LanguageUtils.getSystemLanguage().language
                val url = oldUrl + suffix
                val bundle = Bundle()
                bundle.putString("loading_url", url)
                bundle.putBoolean("use_nav_controller_for_intent", true)
                fragment.findNavController()
                    .navigate(R.id.action_navigation_person_center_to_help, bundle)
            }
            fragment.getString(R.string.person_center_about) -> {
                fragment.findNavController()
                    .navigate(R.id.action_navigation_person_center_to_about)
            }
            fragment.getString(R.string.person_center_feedback) -> {
                fragment.findNavController()
                    .navigate(R.id.action_navigation_person_center_to_feedback)
            }
            // Cloud storage and my service open the same purchase route and differ only in the
            // page extra, Subscribe versus Service.
            fragment.getString(R.string.person_center_cloud_storage) -> {
                fragment.context?.let {
                    val postCard =
                        ARouter.getInstance().build("/Purchase/Purchase_Main").withString("page", "Subscribe")
                    ArouterNavigator.navigate(
                        it,
                        postCard
                    )
                }
            }
            fragment.getString(R.string.person_center_my_service) -> {
                fragment.context?.let {
                    val postCard = ARouter.getInstance().build("/Purchase/Purchase_Main").withString("page", "Service")
                    ArouterNavigator.navigate(
                        it,
                        postCard
                    )
                }
            }
        }
    }
}
