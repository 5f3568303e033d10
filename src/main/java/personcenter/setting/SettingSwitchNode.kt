/*
 * Declares a switch setting row with only id, title and type; clicks do nothing.
 */
package personcenter.setting

data class SettingSwitchNode(override val id: Int = 0, override val title: String? = null, override val type: Int = 0) :
    SettingItemNode() {
    override fun onClicked(){}
}
