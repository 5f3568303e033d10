/*
 * Routes taps on the account settings list to the screen for the tapped row. The row's itemName is
 * compared against string resources resolved through the fragment, so the row labels and these
 * resources must come from the same strings. Three matches navigate inside the fragment with
 * navigateWithAnim, and the password entry opens an ARouter route instead.
 */
package account

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.module.usermanager.R
import com.module.usermanager.register.ui.AccountSettingFragment
import accountsettings.AccountSettingItem
import navigation.ArouterNavigator.navigate

class AccountItemClickListener(
    private val accountList: List<AccountSettingItem>,
    private val fragment: AccountSettingFragment
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // i is the adapter position, so accountList must be ordered the same way as the adapter
        // rows; a name that matches no branch does nothing.
        val itemName = accountList[i].itemName
        // 根据点击项的名称进行导航
        when (itemName) {
            fragment.getString(R.string.person_center_nickname) ->
                fragment.navigateWithAnim(R.id.action_account_setting_to_nickname_setting)

            fragment.getString(R.string.register_email_address) ->
                fragment.navigateWithAnim(R.id.action_account_to_delete_account)

            fragment.getString(R.string.login_change_password) -> {
                val postcard = ARouter.getInstance().build("/user/change_password")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                navigate(fragment.requireContext(), postcard)
            }

            fragment.getString(R.string.authentication_title) -> {
                fragment.navigateWithAnim(R.id.action_account_setting_to_authentication)
            }
        }
    }

}
