/*
 * Writes the received boolean into the given ItemConfig's checked flag.
 */
package app.ipc.ui2

import app.devicesettings.ui.ItemConfig

class FlagSetterLambda(val holder: ItemConfig) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        holder.checked = value
    }
}
