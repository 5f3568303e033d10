/*
 * Builds the icon strip for one device channel: construction turns alarmTypes into drawable ids,
 * hands them to an AlarmTypeAdapter and routes icon clicks through AdapterClickHandler type 0,
 * which passes this selector to the listener.
 */
package app.devicesettings.ui

import androidx.annotation.DrawableRes
import com.module.basicfunction.FunctionApplicationHelper
import com.module.basicfunction.R
import com.module.basicfunction.adapter.AlarmTypeAdapter

class AlarmTypeSelector(
    val did: String,
    val channel: Int,
    val name: String,
    var alarmTypes: List<String>,
    @DrawableRes var iconRes: Int,
    alarmTypeListener: FunctionApplicationHelper.AlarmTypeListener,
) {

    val adapter: AlarmTypeAdapter = AlarmTypeAdapter(R.layout.item_image_type)

    val selectedIcons = arrayListOf<Int>()
    val deviceId: String get() = did

    val itemChildClickListener = AdapterClickHandler(0, alarmTypeListener, this)

    /**
     * Runs once, so later changes to alarmTypes do not refresh selectedIcons; "Manual" gets no
     * icon, and a repeated type gives a repeated icon.
     */
    init {
        alarmTypes.forEach { type ->
            if (type != "Manual") {
                selectedIcons.add(AlarmTypeIcons.iconForAlarmType(type))
            }
        }
        adapter.addChildClickViewIds(R.id.iv_type)
        adapter.setOnItemChildClickListener(itemChildClickListener)
        adapter.setNewInstance(selectedIcons)
    }

}
