/*
 * Describes one account settings row with a callback returning an Int, name, content text and an
 * optional switch.
 */
package accountsettings

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import com.module.usermanager.R

data class AccountSettingItem(
    val startIntent: () -> Int,
    val itemName: String,
    val itemContent: String,
    val hasSwitch: SwitchCompat?
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    @DrawableRes
    var backgroundRes: Int = R.drawable.shape_skin_contrast_item_bg_middle

}
