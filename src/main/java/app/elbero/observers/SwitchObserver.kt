package app.elbero.observers

import androidx.lifecycle.Observer
import com.module.usermanager.databinding.ChooseFragmentBinding
import com.module.usermanager.register.data.CountryRegion
import com.module.usermanager.register.ui.ChooseRegionFragment
import kotlin.Pair

/**
 * Types 0, 1, 3, 4 and 5 treat fragment as a callback. Any other type, 2 included, expects a
 * ChooseRegionFragment.
 */
class SwitchObserver( //按类型分发：多数转交回调，其余更新所选地区
    val type: Int,
    val fragment: Any
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                fragment as (Any?) -> Unit
                // The callback gets the emitted value unchanged, and that value may be null.
                with(fragment) { invoke(t) }
            }
            1 -> {
                fragment as (Any?) -> Unit
                with(fragment) { invoke(t) }
            }
            3 -> {
                fragment as (Any?) -> Unit
                with(fragment) { invoke(t) }
            }
            4 -> {
                fragment as (Any?) -> Unit
                with(fragment) { invoke(t) }
            }
            5 -> {
                fragment as (Any?) -> Unit
                with(fragment) { invoke(t) }
            }
            else -> {
                fragment as ChooseRegionFragment
                // A null value throws here. The value must be a Pair whose s holds a
                // CountryRegion.
                fragment.regionName = ((t!! as Pair<*, *>).second as CountryRegion).name
                // The region field is filled with the newly chosen region name.
                with(fragment) { (binding!! as ChooseFragmentBinding).locationName.setText(regionName) }
            }
        }
    }
}
