/*
 * Adds the name of every account with a non-empty name from the view model's login parameters to
 * the fragment's accountNames, then hands that list to the email field's dropdown.
 */
package account

import com.module.usermanager.databinding.FragmentPasswordLoginBinding
import com.module.usermanager.register.data.LoginParam
import com.module.usermanager.register.ui.PasswordLoginFragment

internal class UpdateAccountListAction(val fragment:PasswordLoginFragment):()-> Unit {
    override fun invoke() {
        //更新列表的账号名
        val accounts = ArrayList<LoginParam.Account>()
        for (account in fragment.viewModel.mLoginParam.accounts) {
            if (!account.account.isNullOrEmpty()) {
                accounts.add(account)
            }
        }
        // accountNames is not cleared first, so any entries already in it are kept.
        accounts.forEach { value ->
            fragment.accountNames.add(value.account!!)
        }
        if (!fragment.accountNames.isNullOrEmpty()) {
            val binding =  fragment.binding as FragmentPasswordLoginBinding
            binding.ilLoginEmail.setList(fragment.accountNames)
        }
    }
}
