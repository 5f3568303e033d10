/*
 * Colors the toolbar end text by getToolbarTextColor and enables or disables it from a Boolean
 * value; non-Boolean values throw.
 */
package app.elbero.observers

import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment

class TextColorHandler( //更新工具栏文字颜色及可用状态
    val fragment: LineCrossingFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding.appBar.endText.run {
            setTextColor(fragment.getToolbarTextColor(value as Boolean))
            isEnabled = value
        }
    }
}
