/*
 * Declares a leaf setting row with text, upgrade and sub-page fields, all defaulting to null, zero
 * or false; clicking it does nothing.
 */
package personcenter.setting

data class SettingSingleTextNode(
    override val id: Int = 0, override val title: String? = null,
    override val type: Int = 0, override val singleText: String? = null,
    override val isUpgradeSupport: Boolean = false, override val pageCode: String? = null,
    override val hasSubPage: Boolean = false
) : SettingItemNode() {
    override fun onClicked() {}
}
