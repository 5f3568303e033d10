/*
 * Sizes the video area and the small picture-in-picture card from the screen dimensions reported
 * by ScreenUtils. computeVideoSize also records the screen's height-to-width ratio in aspectRatio,
 * which stays 1.0 until the first call. layoutCard and resetCard rewrite the same set of card
 * fields in opposite ways.
 */
package app.doorbell.video

import android.view.Gravity
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import android.widget.FrameLayout
import com.tencent.mars.xlog.Log
import app.request.AppUtils
import com.blankj.utilcode.util.ScreenUtils

object VideoSizeUtil {

    var aspectRatio = 1.0f

    // return width, height
    fun computeVideoSize(): Array<Int> {
        val w = ScreenUtils.getScreenWidth()
        val h = ScreenUtils.getScreenHeight()
        aspectRatio = (h * 1.0f / w)
        Log.d(
            "VideoSizeUtil",
            "[$h x $w] == $aspectRatio"
        )
        // Portrait height comes from the screen width using integer math that multiplies before
        // dividing, so a 1080-wide screen gives 1080 * 12 / 9 = 1440. In landscape both entries
        // are MATCH_PARENT.
        return if (!ScreenUtils.isLandscape()) {
            // 保持竖屏的计算
            val height =
                (ScreenUtils.getScreenWidth() - 0).let {
                    if (aspectRatio <= 1.3333334f) {
                        it * 12 / 9
                    } else if (aspectRatio <= 16f / 9) {
                        it * 12 / 9
                    } else {
                        it * 4 / 3
                    }
                }

            arrayOf(ViewGroup.LayoutParams.MATCH_PARENT, height)
        } else {
            arrayOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun layoutCard(card: CardView) {
        // The card's params must be FrameLayout.LayoutParams, or this cast throws.
        val lp = card.layoutParams as FrameLayout.LayoutParams
        lp.let {
            // Width scales with the screen: at 1080 px it is 1080 * 96 / 360 = 288, and the height
            // is 288 * 54 / 96 = 162. The card is pinned to the bottom-end corner with 34dp and
            // 16dp margins.
            val w = (ScreenUtils.getScreenWidth() - 0) * 96 / 360
            it.width = w
            it.height = w * 54 / 96
            it.gravity = Gravity.END or Gravity.BOTTOM
            it.bottomMargin = AppUtils.dipToPx(34)
            it.rightMargin = AppUtils.dipToPx(16)
            it.topMargin = 0
            it.leftMargin = 0
            AppUtils.dipToPx(3).let { padding ->
                card.setContentPadding(
                    padding,
                    padding,
                    padding,
                    padding,
                )
                card.radius = (padding * 2).toFloat()
            }
        }
    }

    fun resetCard(card: CardView) {
        card.setContentPadding(0, 0, 0, 0)
        card.radius = 0f
        val lp = card.layoutParams as FrameLayout.LayoutParams

        lp.width = 1
        lp.height = 1
        lp.bottomMargin = 0
        lp.rightMargin = 0
        lp.leftMargin = 0
        lp.topMargin = 0

        lp.gravity = Gravity.BOTTOM
    }
}
