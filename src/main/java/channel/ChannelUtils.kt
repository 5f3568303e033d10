package channel

import android.graphics.drawable.Drawable
import android.view.View
import app.list.items.CheckItem
import app.list.items.IndicatorSeekBarItem
import app.list.items.InfoBtnItem
import app.list.items.InfoTextItem
import app.list.items.NextItem
import app.list.items.SwitchItem
import com.client.message.R
import util.ResourceUtils

/**
 * Channel keys as devices and the cloud name them: channel number 0 is "CH1", 1 is "CH2" and so
 * on.
 */
object ChannelUtils {

    /** The channel number of [key], e.g. 0 for "CH1". */
    @JvmStatic
    fun parseChannel(key: String): Int = key.removePrefix("CH").toInt() - 1

    /** The key of [channelNo], e.g. "CH1" for 0. */
    @JvmStatic
    fun toChannelKey(channelNo: Int): String = "CH${channelNo + 1}"

    /** The shown name of an alarm message type, e.g. "Line Crossing"; an unknown type as it is. */
    @JvmStatic
    fun getDisplayName(type: String?): String = when (type) {
        "Motion" -> ResourceUtils.getString(R.string.messages_type_motion, null)
        "Person" -> ResourceUtils.getString(R.string.messages_type_person, null)
        "Vehicle" -> ResourceUtils.getString(R.string.messages_type_vehicle, null)
        "Pedestrian Vehicle" -> ResourceUtils.getString(R.string.messages_type_pedestrian_vehicle, null)
        "Sound" -> ResourceUtils.getString(R.string.messages_type_sound, null)
        "Line Crossing" -> ResourceUtils.getString(R.string.messages_type_line_crossing, null)
        "Intrusion" -> ResourceUtils.getString(R.string.messages_type_intrusion, null)
        "Region Entrance" -> ResourceUtils.getString(R.string.messages_type_region_entrance, null)
        "Region Exiting" -> ResourceUtils.getString(R.string.messages_type_region_exiting, null)
        "Package Delivered" -> ResourceUtils.getString(R.string.messages_type_package_delivered, null)
        "Package Taken Away" -> ResourceUtils.getString(R.string.messages_type_package_taken_away, null)
        "Shell Broken" -> ResourceUtils.getString(R.string.messages_type_shell_broken, null)
        "Video Loss" -> ResourceUtils.getString(R.string.messages_type_video_loss, null)
        "Storage" -> ResourceUtils.getString(R.string.messages_type_storage, null)
        "Low Battery" -> ResourceUtils.getString(R.string.messages_type_low_battery, null)
        "Doorbell" -> ResourceUtils.getString(R.string.messages_type_doorbell, null)
        "Unpair" -> ResourceUtils.getString(R.string.messages_type_unpair, null)
        else -> type.orEmpty()
    }

    // Rows of the remote-setting lists. View types: 2 seek bar, 100 switch, 101 next row (5 on the settings home), 14 info
    // text, 15 info with button, 20 grid tile; a check row is type 7.

    /** A switch row; with [subLabel] its tips line shows with [visibilitySubLabel]. */
    @JvmStatic
    fun createSwitchItem(id: Int, label: String, subLabel: String? = null, visibilitySubLabel: Int = View.GONE): SwitchItem =
        if (subLabel == null) SwitchItem(id, label, 100) else app.list.items.SwitchWithTipsItem(id, label, subLabel, 8)

    /** A check row; [subLabel] also identifies the row (a mode name, a channel key). */
    @JvmStatic
    fun createCheckItem(id: Int, label: String, subLabel: String? = null, visibilitySubLabel: Int = View.GONE): CheckItem =
        CheckItem(label, id, visibilitySubLabel, subLabel ?: "")

    /** A row that opens a page, [subLabelForEnd] shown at its end when given. */
    @JvmStatic
    fun createListItem(id: Int, label: String, subLabelForEnd: String = ""): NextItem =
        NextItem(
            id, label, 5, subLabelForEnd = subLabelForEnd,
            visibilitySubLabelForEnd = if (subLabelForEnd.isEmpty()) View.GONE else View.VISIBLE
        )

    /** A row for the page [pageCode] of the settings menu. */
    @JvmStatic
    fun createPageItem(id: Int, label: String, pageCode: String, hasSubPage: Boolean, hasCornerBg: Boolean): NextItem =
        NextItem(id, label, 5, pageCode = pageCode, hasSubPage = hasSubPage, hasCornerBg = hasCornerBg)

    /** A grid tile with [icon] for the page [pageCode]. */
    @JvmStatic
    fun createIconItem(id: Int, label: String, visibilityNext: Int, pageCode: String, icon: Drawable?, hasSubPage: Boolean): NextItem =
        NextItem(id, label, 20, visibilityNext = visibilityNext, pageCode = pageCode, icon = icon, hasSubPage = hasSubPage)

    /** A row with sub labels below and at the end, each shown with its visibility. */
    @JvmStatic
    fun createNextItem(
        label: String, id: Int, subLabelForBottom: String, visibilitySubLabelForBottom: Int,
        subLabelForEnd: String, visibilitySubLabelForEnd: Int
    ): NextItem = NextItem(
        id, label, 101, subLabelForBottom, visibilitySubLabelForBottom, subLabelForEnd, visibilitySubLabelForEnd
    )

    /** A row with [subLabelForBottom] shown below its label. */
    @JvmStatic
    fun createNextItem(id: Int, label: String, subLabelForBottom: String): NextItem =
        NextItem(id, label, 101, subLabelForBottom, View.VISIBLE)

    /** A seek bar row from [min] to [max] in [tickCount] steps, labelled at both ends. */
    @JvmStatic
    fun createSliderItem(
        id: Int, label: String, subLabel: String?, visibilitySubLabel: Int, min: Int, max: Int,
        minText: String?, maxText: String?, unit: String, tickCount: Int, showThumb: Boolean
    ): IndicatorSeekBarItem = IndicatorSeekBarItem(
        id, label, 2, subLabel ?: "", visibilitySubLabel, min, max, minText ?: "", maxText ?: "", unit,
        tickCount, showThumb
    )

    /** A schedule row: a next row opening the schedule editor. */
    @JvmStatic
    fun createScheduleItem(
        label: String, id: Int, subLabelForBottom: String, visibilitySubLabelForBottom: Int,
        subLabelForEnd: String, visibilitySubLabelForEnd: Int
    ): NextItem = createNextItem(
        label, id, subLabelForBottom, visibilitySubLabelForBottom, subLabelForEnd, visibilitySubLabelForEnd
    )

    /** A next row with [subLabelForBottom] below its label, e.g. the zone row of the event pages. */
    @JvmStatic
    fun createTextItem(id: Int, label: String, subLabelForBottom: String): NextItem =
        createNextItem(id, label, subLabelForBottom)

    /** The slider row as the split handlers call it, with the default-argument mask last (ignored). */
    @JvmStatic
    fun createSliderItem(
        id: Int, label: String, subLabel: String?, visibilitySubLabel: Int, min: Int, max: Int,
        minText: String?, maxText: String?, unit: String, tickCount: Int, showThumb: Boolean, mask: Int
    ): IndicatorSeekBarItem =
        createSliderItem(id, label, subLabel, visibilitySubLabel, min, max, minText, maxText, unit, tickCount, showThumb)

    /** The detection-zone row of the event pages: a next row with a line below its label. */
    @JvmStatic
    fun createZoneItem(id: Int, label: String, subLabelForBottom: String): NextItem =
        createNextItem(id, label, subLabelForBottom)

    /** The same slider row under the name the region-entrance page uses. */
    @JvmStatic
    fun createSeekBarItem(
        id: Int, label: String, subLabel: String?, visibilitySubLabel: Int, min: Int, max: Int,
        minText: String?, maxText: String?, unit: String, tickCount: Int, showThumb: Boolean, mask: Int
    ): IndicatorSeekBarItem =
        createSliderItem(id, label, subLabel, visibilitySubLabel, min, max, minText, maxText, unit, tickCount, showThumb)

    /** A menu row opening another screen, e.g. the schedule: a next row. */
    @JvmStatic
    fun createMenuItem(
        label: String, id: Int, subLabelForBottom: String, visibilitySubLabelForBottom: Int,
        subLabelForEnd: String, visibilitySubLabelForEnd: Int
    ): NextItem = createNextItem(
        label, id, subLabelForBottom, visibilitySubLabelForBottom, subLabelForEnd, visibilitySubLabelForEnd
    )

    /** The interval slider of the notification pages: a slider row. */
    @JvmStatic
    fun createIntervalItem(
        id: Int, label: String, subLabel: String?, visibilitySubLabel: Int, min: Int, max: Int,
        minText: String?, maxText: String?, unit: String, tickCount: Int, showThumb: Boolean, mask: Int
    ): IndicatorSeekBarItem =
        createSliderItem(id, label, subLabel, visibilitySubLabel, min, max, minText, maxText, unit, tickCount, showThumb)

    /** A slider row without sub label, [total] steps from [min] to [max]. */
    @JvmStatic
    fun createSliderItem(
        id: Int, label: String, min: Int, minText: String, max: Int, maxText: String, unit: String, total: Int
    ): IndicatorSeekBarItem =
        createSliderItem(id, label, null, View.GONE, min, max, minText, maxText, unit, total, false)

    /** The same row under the argument names of the intrusion page, [i] steps. */
    @JvmStatic
    fun createSliderItem(
        id: Int, label: String, _min: Int, labelLeft: String, _max: Int, labelRight: String, unitText: String,
        i: Int, showThumb: Boolean = false
    ): IndicatorSeekBarItem =
        createSliderItem(id, label, null, View.GONE, _min, _max, labelLeft, labelRight, unitText, i, showThumb)

    /** An info row; its value goes into liveData. */
    @JvmStatic
    fun createInfoItem(label: String): InfoTextItem = InfoTextItem(label)

    /** An info row with a button, [data] naming what the button acts on. */
    @JvmStatic
    fun createInfoButtonItem(id: Int, label: String, data: String): InfoBtnItem = InfoBtnItem(id, label, data)
}
