/*
 * Applies a chosen account index to the login view model, saving that account's region code and
 * region name and showing the name in the country field.
 */
package account

import app.util.AppUtils
import com.module.usermanager.databinding.FragmentPasswordLoginBinding
import com.module.usermanager.register.ui.PasswordLoginFragment

internal class OnRegionSelectedAction(val fragment:PasswordLoginFragment):(Int)->Unit {
    override fun invoke(value: Int) {
        val index = value
        fragment.viewModel.selectedAccountIndex = index
        // Throws unless loginParamLiveData holds a value and index lies inside accounts.
        val regionCode =
            fragment.viewModel.loginParamLiveData.value!!.accounts[index].regionCode
        // A null region code, or a lookup with no match, leaves the name empty, so the field is
        // cleared and lastRegion becomes empty.
        var name = ""
        if (regionCode != null) {
            val countryRegion = AppUtils.findCountryRegion(
                fragment.requireContext(),
                "",
                regionCode
            )
            name = countryRegion?.name?.toString() ?: ""
        }
        fragment.viewModel.loginParamLiveData.value!!.lastRegionCode = regionCode ?: ""
        fragment.viewModel.loginParamLiveData.value!!.lastRegion = name
        val binding = fragment.binding as FragmentPasswordLoginBinding
        binding.ilLoginCountry.setText(name)
    }
}
