package app.factory

import android.view.View
import app.list.items.IndicatorSeekBarItem
import app.list.items.NextItem

/**
 * Rows of the doorbell audio settings list.
 */
object ListFactory {
    /** A volume slider from valueMin to valueMax in valueStep steps, its value shown with valueUnit. */
    @JvmStatic
    fun createSeekBarItem(
        id: Int, title: String, valueMin: Int, valueMax: Int, valueUnit: String, valueStep: Int
    ): IndicatorSeekBarItem =
        IndicatorSeekBarItem(id, title, 103, "", View.GONE, valueMin, valueMax, "", "", valueUnit, valueStep, true)

    /**
     * A row that opens a page; tips sits below the title with the tipsGravity visibility, and
     * defaultValue at the end with the endIconRes visibility.
     */
    @JvmStatic
    fun createNextItem(
        id: Int, title: String, endIconRes: Int, tips: String, tipsGravity: Int, defaultValue: String
    ): NextItem = NextItem(id, title, 5, tips, tipsGravity, defaultValue, endIconRes)

    /** Like createNextItem, with the view type given as startIconRes. */
    @JvmStatic
    fun createLabeledNextItem(
        id: Int, title: String, startIconRes: Int, tips: String, tipsGravity: Int, subLabelForEnd: String,
        endIconRes: Int
    ): NextItem = NextItem(id, title, startIconRes, tips, tipsGravity, subLabelForEnd, endIconRes)
}
