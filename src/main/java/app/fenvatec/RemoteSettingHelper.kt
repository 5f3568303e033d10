/*
 * Turns a server-supplied settings menu tree into the rows of a remote device settings screen, and
 * keeps a few related helpers: page-code titles, night-vision mode text in both directions, and a
 * file cache under a "pdf" folder. buildSettingItems walks topClass, then firstMenus with their
 * secondMenus, and maps each known pageCode to a ChannelUtils item tagged with a private integer
 * key. It then puts the name and debug rows at the front and publishes the list to a
 * MutableLiveData. For cloud devices it also starts an async settings fetch that hands the same
 * list to MountingGuideAppender. copyAssetToCache and downloadToFile both take their target path
 * from getCacheFile, so a URL always maps to the same hashed file name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenvatec

import android.content.Context
import com.chad.library.adapter.base.entity.MultiItemEntity
import channel.ChannelUtils
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.R
import com.module.fenvatec.bean.SettingsPageData
import com.module.fenvatec.bean.SettingsPageRangeData
import com.tencent.mars.xlog.Log
import app.fenvatec.delete.MountingGuideAppender
import app.fenvatec.delete.RemoteSettingConfig
import io.reactivex.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.Response as HttpResponse
import io.reactivex.internal.observers.LambdaObserver
import app.device.DeviceRepository
import util.ResourceUtils
import app.list.items.RecyclerGridItem
import app.list.items.RecyclerListItem
import app.list.items.SwitchWithTipsItem
import okio.BufferedSink
import okio.buffer
import okio.sink
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class RemoteSettingHelper {
    companion object {
        /**
         * The class body holds nothing but this companion, so these two separate instances carry
         * no state of their own.
         */
        @JvmField
        val INSTANCE = RemoteSettingHelper()

        @JvmField
        val SHARED_INSTANCE = RemoteSettingHelper()

        @JvmStatic
        fun getPageTitle(pageCode: String, titleName: String): String {
            // Codes with no match log a warning and fall back to the server's titleName: the
            // message string is built, logged in also, then replaced by titleName in let. Several
            // codes share one resource, for example page_storage and page_sd_card_storage,
            // page_message_notification and page_alarm_notification, and
            // page_motion_detection_switch and page_motion_detection.
            val name: String = when (pageCode) {
                "page_power_management" -> ResourceUtils.getString(R.string.remote_setting_power_management, null)
                "page_about_camera" -> ResourceUtils.getString(R.string.remote_setting_about_camera, null)
                "page_about_device" ->  ResourceUtils.getString(R.string.remote_setting_about_device, null)
                "page_smart_event" ->  ResourceUtils.getString(R.string.remote_setting_smart_event, null)
                "page_message_notification" -> ResourceUtils.getString(R.string.remote_setting_mobile_notification_title, null)
                "page_watermark" -> ResourceUtils.getString(R.string.remote_setting_watermark, null)
                "page_normal_event" -> ResourceUtils.getString(R.string.remote_setting_normal_event, null)
                "page_storage" -> ResourceUtils.getString(R.string.remote_setting_storage, null)
                "page_motion_detection_switch" -> ResourceUtils.getString(R.string.remote_setting_motion_detection, null)
                "page_low_battery" -> ResourceUtils.getString(R.string.remote_setting_exception_low_battery, null)
                "page_event_linkage" -> ResourceUtils.getString(R.string.remote_setting_event_linkage, null)
                "page_auto_maintenance" -> ResourceUtils.getString(R.string.remote_setting_automatic_maintenance, null)
                "page_continuous_recording", "page_channel_continuous_recording" ->ResourceUtils.getString(R.string.remote_setting_continuous_recoding, null)
                "page_record" ->ResourceUtils.getString(R.string.remote_setting_record, null)
                "page_video_loss" -> ResourceUtils.getString(R.string.remote_setting_exception_video_loss, null)
                "page_voice_assistant" -> ResourceUtils.getString(R.string.remote_setting_voice_assistant, null)
                "page_deterrence" -> ResourceUtils.getString(R.string.remote_setting_deterrence, null)
                "page_intelligent_setting" -> ResourceUtils.getString(R.string.remote_setting_intelligent, null)
                "page_disk_error" -> ResourceUtils.getString(R.string.remote_setting_exception_disk_error, null)
                "page_anti_theft_siren" -> ResourceUtils.getString(R.string.remote_setting_anti_theft_siren, null)
                "page_sound_detection" ->ResourceUtils.getString(R.string.remote_setting_sound_detection, null)
                "page_intrusion" -> ResourceUtils.getString(R.string.remote_setting_smart_detection_intrusion_title, null)
                "page_line_crossing_detection" -> ResourceUtils.getString(R.string.remote_setting_smart_detection_line_crossing, null)
                "page_night_vision" -> ResourceUtils.getString(R.string.remote_setting_night_vision_mode, null)
                "page_time_settings" -> ResourceUtils.getString(R.string.remote_setting_time_settings, null)
                "page_region_exiting" -> ResourceUtils.getString(R.string.remote_setting_smart_detection_region_exiting, null)
                "page_auto_calibration" -> ResourceUtils.getString(R.string.remote_setting_auto_calibration, null)
                "page_alarm_notification" -> ResourceUtils.getString(R.string.remote_setting_mobile_notification_title, null)
                "page_exception" -> ResourceUtils.getString(R.string.remote_setting_exception, null)
                "page_general" -> ResourceUtils.getString(R.string.remote_setting_general, null)
                "page_selected_channel" -> ResourceUtils.getString(R.string.remote_setting_selected_channel, null)
                "page_doorbell_audio_settings" -> ResourceUtils.getString(R.string.remote_setting_doorbell_audio_settings, null)
                "page_change_wifi" -> ResourceUtils.getString(R.string.remote_setting_change_wifi, null)
                "page_region_entrance" -> ResourceUtils.getString(R.string.remote_setting_smart_detection_region_entrance, null)
                "page_audio_settings", "page_prompt_volume_settings" -> ResourceUtils.getString(R.string.remote_setting_audio_settings, null)
                "page_sd_card_storage" -> ResourceUtils.getString(R.string.remote_setting_storage, null)
                "page_wdr" -> ResourceUtils.getString(R.string.remote_setting_wdr, null)
                "page_status_led","page_status_led_doorbell" -> ResourceUtils.getString(R.string.remote_setting_status_led, null)
                "page_function_settings" -> ResourceUtils.getString(R.string.remote_setting_function_settings, null)
                "page_motion_detection" -> ResourceUtils.getString(R.string.remote_setting_motion_detection, null)
                "page_package_detection" -> ResourceUtils.getString(R.string.remote_setting_package_detection_beta, null)
                "page_pedestrian_vehicle_detection" -> ResourceUtils.getString(R.string.remote_setting_smart_detection_pedestrian_vehicle, null)
                "page_channel" -> ResourceUtils.getString(R.string.remote_setting_channel, null)
                "page_modify_channel_name" -> ResourceUtils.getString(R.string.remote_setting_modify_channel_name, null)
                "page_event" -> ResourceUtils.getString(R.string.remote_setting_event, null)
                "page_privacy_zone" -> ResourceUtils.getString(R.string.remote_setting_privacy_zone, null)
                "page_device_debug" -> ResourceUtils.getString(R.string.remote_setting_debug_mode, null)
                "page_alert_detection" -> ResourceUtils.getString(R.string.remote_setting_alert_detection, null)
                "page_alarm_manage" -> ResourceUtils.getString(R.string.remote_setting_alarm_management, null)
                "page_ring_notification" -> ResourceUtils.getString(R.string.remote_setting_ring_notification, null)
                else ->"matchLocalString NOT Found, pageCode: $pageCode, default titleName: $titleName".also { Log.w("FenvaTecHelper", it) }.let { titleName }
            }
            return name
        }

        /**
         * Builds the full row list and assigns it to settingItems synchronously. Because
         * MutableLiveData.setValue must run on the main thread, callers must be on it. The final
         * order puts the debug row (if any) first, then the selected-channel or device-name row,
         * the top icon grid, the first-menu rows and groups, and the Wi-Fi row last. did drives
         * the name and device lookup, while cloudId is used only for the settings fetch.
         */
        @JvmStatic
        fun buildSettingItems(
            rangeData: SettingsPageRangeData? = null,
            pageData: SettingsPageData? = null,
            settingItems: MutableLiveData<List<MultiItemEntity>>,
            did: String,
            cloudId: String,
            isCloud : Boolean = true,
            showAboutDevice: Boolean = true,
            showAboutCamera: Boolean = true,
        ) {
            // Every branch below appends to this one list, which is published at the end and also
            // handed to the async settings callback.
            val list: ArrayList<MultiItemEntity> = ArrayList()

            // Whenever topClass is non-null, exactly one grid item is added, even if the list is
            // empty or none of its codes match. Only five page codes produce icons, and any other
            // code is skipped without a row.
            rangeData?.topClass?.let { topMenus ->
                val topMenuList = ArrayList<MultiItemEntity>()
                val topMenuItem = RecyclerGridItem()
                val topMenuInItems = ArrayList<MultiItemEntity>()
                topMenus.forEachIndexed { index, thirdMenu ->
                    Log.i("FenvaTecHelper", "topMenu:  ${thirdMenu.pageCode} -- ${thirdMenu.titleName}")
                    // The anti-theft siren icon passes View.GONE and is seeded with
                    // forceAlarmEnable. The alarm-notification icon forwards hasSubPage, while the
                    // other three pass false.
                    when (thirdMenu.pageCode) {
                        "page_power_management" ->
                            topMenuInItems.add(
                                ChannelUtils.createIconItem(
                                    KEY_POWER,
                                    getPageTitle(thirdMenu.pageCode, thirdMenu.titleName), 0, thirdMenu.pageCode, ResourceUtils.getDrawable(R.drawable.ic_power_manager), false )
                            )

                        "page_deterrence" ->
                            topMenuInItems.add(
                                ChannelUtils.createIconItem(
                                    KEY_DETERRENCE,
                                    getPageTitle(thirdMenu.pageCode, thirdMenu.titleName), 0, thirdMenu.pageCode, ResourceUtils.getDrawable(R.drawable.ic_deterrence), false)
                            )

                        "page_intelligent_setting" ->
                            topMenuInItems.add(
                                ChannelUtils.createIconItem(
                                    KEY_INTELLIGENT_SETTING,
                                    getPageTitle(thirdMenu.pageCode, thirdMenu.titleName), 0, thirdMenu.pageCode, ResourceUtils.getDrawable(R.drawable.ic_intelligent_setting), false)
                            )


                        "page_anti_theft_siren" ->
                            topMenuInItems.add(
                                ChannelUtils.createIconItem(
                                    KEY_ANTI_THEFT_SIREN,
                                    getPageTitle(thirdMenu.pageCode, thirdMenu.titleName), View.GONE, thirdMenu.pageCode, ResourceUtils.getDrawable(R.drawable.ic_anti_theft_alarm), false)
                                    .apply { liveData.value = pageData?.forceAlarmEnable })

                        "page_alarm_notification" ->
                            topMenuInItems.add(
                                ChannelUtils.createIconItem(
                                    KEY_ALARM_NOTIFICATION,
                                    getPageTitle(thirdMenu.pageCode, thirdMenu.titleName),
                                    0, thirdMenu.pageCode, ResourceUtils.getDrawable(R.drawable.ic_notification_settting), thirdMenu.hasSubPage
                                )
                            )
                    }
                }
                // The grid's children go into its LiveData before the grid joins the list, so an
                // observer sees the filled grid.
                topMenuItem.liveData.value = topMenuInItems
                topMenuList.add(topMenuItem)
                list.addAll(topMenuList)
            }

            // Set by a first menu with page_device_debug in either branch below, since the check
            // runs after the branch. The debug row itself is inserted only after the loop, so it
            // lands at index 0.
            var hasDebugPage = false
            rangeData?.firstMenus?.forEachIndexed { index, firstMenu ->
                Log.i("FenvaTecHelper", "firstMenu:  ${firstMenu.pageCode} -- ${firstMenu.titleName}")
                val allSecondMenuList = ArrayList<MultiItemEntity>()
                // A first menu with no second menus becomes one flat row in the top-level list.
                // One with second menus becomes a RecyclerListItem group holding its children.
                if (firstMenu.secondMenus.isNullOrEmpty()) {
                    // The time row appears only with a non-empty timeZone, shown in parentheses,
                    // so "UTC+8" becomes "(UTC+8)". If timeZone is empty, page_time_settings falls
                    // to the else branch, gets key -1 and adds nothing.
                    if (firstMenu.pageCode == "page_time_settings" && pageData?.timeZone.isNullOrEmpty().not()) {
                        list.add(ChannelUtils.createListItem(KEY_TIME_SETTING, getPageTitle(firstMenu.pageCode, firstMenu.titleName), "(${pageData?.timeZone})"))
                    } else if (firstMenu.pageCode == "page_about_device") {
                        // The row is always added, and showAboutDevice only switches its
                        // visibilityUpgrade between VISIBLE and GONE.
                        list.add(ChannelUtils.createListItem(KEY_ABOUT_DEVICE, getPageTitle(firstMenu.pageCode, firstMenu.titleName))
                            .apply { visibilityUpgrade = if (showAboutDevice) View.VISIBLE else View.GONE })
                    } else {
                        // Only these six codes become flat page rows. Any other code yields the
                        // sentinel -1 and is dropped.
                        val itemKey = when (firstMenu.pageCode) {
                            "page_storage" -> KEY_STORAGE
                            "page_auto_maintenance" -> KEY_AUTO_MAINTENANCE
                            "page_exception" -> KEY_EXCEPTION
                            "page_audio_settings" -> KEY_AUDIO_SETTING
                            "page_prompt_volume_settings" -> KEY_PROMPT_VOLUME_SETTINGS
                            "page_modify_channel_name" -> KEY_MODIFY_CHANNEL_NAME
                            else -> -1
                        }
                        // First-level page rows pass true as the last argument, while second-level
                        // rows below pass false.
                        if (itemKey != -1) list.add(ChannelUtils.createPageItem(itemKey, getPageTitle(firstMenu.pageCode, firstMenu.titleName), firstMenu.pageCode, firstMenu.hasSubPage, true))
                    }
                } else {
                    // The group takes the first menu's position in firstMenus and its title.
                    val listItem = RecyclerListItem(index, getPageTitle(firstMenu.pageCode, firstMenu.titleName))
                    val listInItems = ArrayList<MultiItemEntity>()

                    firstMenu.secondMenus.forEach { secondMenu->
                        Log.i("FenvaTecHelper", "    secondMenu: ${secondMenu.pageCode} -- ${secondMenu.titleName}")

                        // Each second menu goes through two lookups: this one builds special rows
                        // (summaries, switches) and the next maps navigation pages to keys. The
                        // two code sets do not overlap, so each second menu adds at most one row.
                        when (secondMenu.pageCode) {
                            "page_about_device" -> listInItems.add(
                                ChannelUtils.createListItem(KEY_ABOUT_DEVICE, getPageTitle(secondMenu.pageCode, secondMenu.titleName))
                                .apply { visibilityUpgrade = if (showAboutDevice) View.VISIBLE else View.GONE })

                            "page_about_camera" -> listInItems.add(
                                ChannelUtils.createListItem(KEY_ABOUT_CAMERA, getPageTitle(secondMenu.pageCode, secondMenu.titleName))
                                .apply { visibilityUpgrade = if (showAboutCamera) View.VISIBLE else View.GONE })

                            "page_watermark" -> {
                                // The label favours time+logo over time+osd_name, so marks holding
                                // all three show the timestamp-and-logo text. Marks with logo and
                                // osd_name but no time show only the logo text, and no match
                                // leaves an empty summary.
                                val marks = pageData?.waterMarkEnable.orEmpty()
                                val watermark =
                                    if ("time" in marks && "logo" in marks) {
                                        ResourceUtils.getString(R.string.remote_setting_timestamp_and_logo, null)
                                    } else if ("time" in marks && "osd_name" in marks) {
                                        ResourceUtils.getString(R.string.remote_setting_timestamp_and_channel, null)
                                    } else if ("time" in marks) {
                                        ResourceUtils.getString(R.string.remote_setting_timestamp, null)
                                    } else if ("logo" in marks) {
                                        ResourceUtils.getString(R.string.remote_setting_logo, null)
                                    } else if ("osd_name" in marks) {
                                        ResourceUtils.getString(R.string.remote_setting_channel_name, null)
                                    } else {
                                        ""
                                    }
                                // The watermark row is added even when its summary is empty.
                                listInItems.add(ChannelUtils.createListItem(KEY_WATERMARK, getPageTitle(secondMenu.pageCode, secondMenu.titleName), watermark))
                            }

                            "page_time_settings" -> if (pageData?.timeZone.isNullOrEmpty().not()) {
                                // When timeZone is null or empty, no time row is added to the
                                // group.
                                listInItems.add(ChannelUtils.createListItem(KEY_TIME_SETTING, getPageTitle(secondMenu.pageCode, secondMenu.titleName), "(${pageData?.timeZone})"))
                            }

                            "page_status_led" -> listInItems.add(
                                ChannelUtils.createSwitchItem(KEY_SWITCH_STATUS_LED, getPageTitle(secondMenu.pageCode, secondMenu.titleName), null, View.GONE)
                                .apply { liveData.value = pageData?.ledStatusEnable })

                            "page_status_led_doorbell" -> listInItems.add(ChannelUtils.createListItem(KEY_STATUS_LED_DOORBELL, getPageTitle(secondMenu.pageCode, secondMenu.titleName)))

                            "page_night_vision" -> if (pageData?.nightVisionMode.isNullOrEmpty().not()) {
                                // Only "Auto", "Color" and "Smart" get a summary. Any other
                                // non-empty mode still adds the row with an empty summary, and
                                // these strings differ from the ones localizeNightMode uses.
                                val mode = when (pageData?.nightVisionMode) {
                                    "Auto" -> ResourceUtils.getString(R.string.remote_setting_night_vision_detail_automatic, null)
                                    "Color" -> ResourceUtils.getString(R.string.remote_setting_night_vision_detail_color, null)
                                    "Smart"-> ResourceUtils.getString(R.string.remote_setting_night_vision_detail_smart, null)
                                    else -> ""
                                }
                                // The summary is the localized mode text chosen just above.
                                listInItems.add(ChannelUtils.createListItem(KEY_NIGHT_VISION, getPageTitle(secondMenu.pageCode, secondMenu.titleName), mode))
                            }

                            "page_ring_notification" -> listInItems.add(
                                ChannelUtils.createSwitchItem(KEY_RING_NOTIFICATION, getPageTitle(secondMenu.pageCode, secondMenu.titleName), null, View.GONE)
                                .apply { liveData.value = pageData?.bellNoticeEnable })

                            "page_anti_theft_siren" -> listInItems.add(
                                SwitchWithTipsItem(
                                    KEY_ANTI_THEFT_SIREN,
                                    getPageTitle(secondMenu.pageCode, secondMenu.titleName),
                                    ResourceUtils.getString(R.string.remote_setting_anti_theft_siren_tips, null),
                                    View.GONE)
                                    .apply { liveData.value = pageData?.forceAlarmEnable })
                        }

                        // Second lookup, for pages reached by navigation. A code not listed here
                        // and not handled above gives -1 and adds nothing.
                        val itemKey = when (secondMenu.pageCode) {
                            "page_power_management" -> KEY_POWER
                            "page_smart_event" -> KEY_SMART_EVENT
                            "page_message_notification" -> KEY_MESSAGE_NOTIFICATION
                            "page_normal_event" -> KEY_NORMAL_EVENT
                            "page_storage" -> KEY_STORAGE
                            "page_auto_maintenance" -> KEY_AUTO_MAINTENANCE
                            "page_continuous_recording" -> KEY_CONTINUOUS_RECORDING
                            "page_voice_assistant" -> KEY_VOICE_ASSISTANT
                            "page_deterrence" -> KEY_DETERRENCE
                            "page_sound_detection" -> KEY_SOUND_DETECTION
                            "page_auto_calibration" -> KEY_AUTO_CALIBRATION
                            "page_alarm_notification" -> KEY_ALARM_NOTIFICATION
                            "page_doorbell_audio_settings" -> KEY_DOORBELL_AUDIO_SETTING
                            "page_audio_settings" -> KEY_AUDIO_SETTING
                            "page_sd_card_storage" -> KEY_SD_CARD_STORAGE
                            "page_wdr" -> KEY_WDR
                            "page_motion_detection" -> KEY_MOTION_DETECTION
                            "page_package_detection" -> KEY_PACKAGE_DETECTION
                            "page_privacy_zone" -> KEY_PRIVACY_ZONE
                            "page_channel_continuous_recording" -> KEY_CHANNEL_CONTINUOUS_RECORDING
                            else -> -1
                        }
                        // Page rows carry hasSubPage from the server entry.
                        if (itemKey != -1) listInItems.add(ChannelUtils.createPageItem(itemKey, getPageTitle(secondMenu.pageCode, secondMenu.titleName), secondMenu.pageCode, secondMenu.hasSubPage, false))
                    }
                    android.util.Log.d("TAG", "-------generateFenvaTecItemsNew: ${firstMenu.titleName},  ${listInItems.size}")
                    // A group is published and added even when none of its second menus matched,
                    // leaving an empty group.
                    listItem.liveData.value = listInItems
                    allSecondMenuList.add(listItem)
                    list.addAll(allSecondMenuList)
                }

                // Checked for every first menu regardless of branch, so a debug page with or
                // without second menus still triggers the debug row.
                if (firstMenu.pageCode == "page_device_debug") {
                    hasDebugPage = true
                }
            }
            // RemoteSettingConfig.flag chooses between the selected-channel row and the device name row as
            // the first entry.
            if (RemoteSettingConfig.flag) list.add(0, ChannelUtils.createListItem(SHOW_SELECTED_CHANNEL, ResourceUtils.getString(R.string.remote_setting_selected_channel, null), RemoteSettingConfig.channelTag))
            else list.add(0, ChannelUtils.createListItem(KEY_DEVICE_NAME, ResourceUtils.getString(R.string.remote_setting_device_name, null), DeviceRepository.getDeviceName(did, false)))
            // Inserted after the name row, so it pushes that row to index 1. For example, [grid,
            // A] becomes [name, grid, A] and then [debug, name, grid, A].
            if (hasDebugPage) list.add(0, ChannelUtils.createListItem(KEY_DEBUG_MODE, ResourceUtils.getString(R.string.remote_setting_debug_mode, null),))

            // When isCloud is false, neither the Wi-Fi row nor the async settings fetch happens.
            if (isCloud) {
                DeviceRepository.getDeviceByDid(did)?.let {
                    // The Wi-Fi row is appended at the end only for devices found by did that
                    // report supportWifi. Its summary is empty when pageData or wifiSsid is null.
                    if (it.supportWifi) list.add(
                        ChannelUtils.createListItem(KEY_SHOW_WIFI_CONFIG, ResourceUtils.getString(R.string.remote_setting_wifi_config, null), pageData?.wifiSsid ?: ""))
                }
                // Receives the same list instance and LiveData that are published below, and is
                // invoked with each fetched settings result.
                val onSettingsLoaded = MountingGuideAppender(list, settingItems)
                // The result is observed on the Android main thread, so the callback may set
                // LiveData values directly. Errors are only logged, and completion and
                // subscription use no-op handlers.
                DeviceRepository.getDeviceSettings(cloudId).toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        LambdaObserver(
                            { onSettingsLoaded(it) },
                            { e: Throwable -> Log.e("FenvaTecHelper", "getDeviceSettings failed: $e") },
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                        )
                    )

            }
            // This runs before the fetch above can deliver, so the screen first shows the list
            // without anything the callback adds.
            settingItems.value = list
        }


        /**
         * Maps protocol mode names to display text, and unknown names pass through unchanged.
         */
        @JvmStatic
        fun localizeNightMode(mode: String): String {
            return when (mode) {
                "Visible" -> ResourceUtils.getString(R.string.remote_night_led_visible, null)
                "Invisible" -> ResourceUtils.getString(R.string.remote_night_led_invisible, null)
                "Auto" -> ResourceUtils.getString(R.string.remote_night_auto_mode, null)
                "Color" -> ResourceUtils.getString(R.string.remote_night_color_mode, null)
                "Smart" -> ResourceUtils.getString(R.string.remote_night_smart_mode, null)
                else -> mode
            }

        }

        /**
         * Inverse of localizeNightMode. Branch values are looked up from resources on each call,
         * so localizeNightMode("Auto") fed back in returns "Auto", while unmatched text is
         * returned as is.
         */
        @JvmStatic
        fun unlocalizeNightMode(mode: String): String {
            return when (mode) {
                ResourceUtils.getString(R.string.remote_night_led_visible, null) -> "Visible"
                ResourceUtils.getString(R.string.remote_night_led_invisible, null) -> "Invisible"
                ResourceUtils.getString(R.string.remote_night_auto_mode, null) -> "Auto"
                ResourceUtils.getString(R.string.remote_night_color_mode, null) -> "Color"
                ResourceUtils.getString(R.string.remote_night_smart_mode, null) -> "Smart"
                else -> mode
            }
        }

        /**
         * The asset name is the URL's last path segment, and the copy goes to the hashed cache
         * file. A failure in assets.open throws IOException before the try. Errors during the copy
         * are only logged, and the file is still returned, possibly partial.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyAssetToCache(context: Context, url: String): File {
            val assetName = url.substring(url.lastIndexOf("/") + 1)
            val file = getCacheFile(context, url)
            if (!file.exists()) {
                file.createNewFile()
            }
            val input = context.assets.open(assetName)
            var output: FileOutputStream? = null
            try {
                // Copies in 2048-byte chunks until read reports end of stream with -1.
                // FileOutputStream truncates any earlier content first.
                val buffer = ByteArray(2048)
                output = FileOutputStream(file)
                while (true) {
                    val read = input.read(buffer)
                    if (read <= -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
            } catch (e: Exception) {
                Log.e("FileUtils", "Exception: $e")
            } finally {
                input.close()
                output?.close()
            }
            return file
        }

        /**
         * Deletes any earlier copy, then streams the whole response body to the hashed cache path.
         * The File is returned even when writing failed, so it may be missing or partial. Null
         * comes back only if getCacheFile itself threw.
         */
        @JvmStatic
        fun downloadToFile(context: Context, url: String, response: HttpResponse): File? {
            var sink: BufferedSink? = null
            var file: File? = null
            try {
                file = getCacheFile(context, url)
                Log.d("FileUtils", "url: %s, filename: %s", url, file.path)
                if (file.exists() && !file.delete()) {
                    Log.e("FileUtils", "delete [%s] failed", file.name)
                }
                sink = file.sink().buffer()
                // writeAll drains the body source to its end. A null body throws at the non-null
                // assertion, which the catch below logs.
                sink.writeAll(response.body!!.source())
                sink.close()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("FileUtils", "download failed: " + e.message)
            } finally {
                sink?.close()
            }
            return file
        }

        /**
         * Picks the external cache directory when storage is mounted and that directory has a
         * path, else the internal files directory, each with a "pdf" subfolder.
         */
        @JvmStatic
        fun getCacheFile(context: Context, url: String): File {
            // "mounted" is the value of Environment.MEDIA_MOUNTED.
            val dirPath = if ("mounted" == Environment.getExternalStorageState() && context.externalCacheDir != null
                && !TextUtils.isEmpty(context.externalCacheDir!!.absolutePath)) {
                context.externalCacheDir!!.absolutePath + "/pdf/"
            } else {
                context.filesDir.absolutePath + "/pdf/"
            }
            val dir = File(dirPath)
            if (!dir.exists()) {
                // mkdir creates only the last level, which is enough because the parent cache or
                // files directory already exists.
                dir.mkdir()
            }
            var fileName = url.substring(url.lastIndexOf("/") + 1)
            // The extension is taken from the last segment only, and a segment with no dot gives
            // an empty extension.
            val extension = if (fileName.contains(".")) fileName.substring(fileName.lastIndexOf(".") + 1) else ""
            val builder = StringBuilder()
            try {
                // The 16-byte MD5 of the full URL becomes 32 lowercase hex characters, with %02x
                // padding each byte to two digits. For example, ".../manual.pdf" becomes "<32
                // hex>.pdf". A last segment with no dot still gets the dot, so the name ends in
                // "<32 hex>.".
                val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray(StandardCharsets.UTF_8))
                for (b in digest) {
                    builder.append(String.format("%02x", b))
                }
                fileName = builder.append(".").append(extension).toString()
            } catch (e: NoSuchAlgorithmException) {
                // Keeps the plain file name from the url.
            }
            return File(dirPath, fileName)
        }

        /** The same as [disposeQuietly]. */
        @JvmStatic
        fun disposeIfActive(disposable: Disposable?) = disposeQuietly(disposable)

        /**
         * Does nothing for null or already-disposed handles, so calling it twice is harmless.
         */
        @JvmStatic
        fun disposeQuietly(disposable: Disposable?) {
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
        }


        /**
         * Integer keys passed to ChannelUtils to tag each row. Both itemKey lookups use -1 as the
         * "no row" sentinel, so none of these may take that value. The shown values are all
         * distinct.
         */
        private const val KEY_DEVICE_NAME = 0
        private const val KEY_TIME_SETTING = 1
        private const val KEY_SWITCH_STATUS_LED = 2
        private const val KEY_WATERMARK = 3
        private const val KEY_WDR = 4
        private const val KEY_PRIVACY_ZONE = 5
        private const val KEY_STORAGE = 6
        private const val KEY_ABOUT_DEVICE = 7
        private const val KEY_MOTION_DETECTION = 8
        private const val KEY_SOUND_DETECTION = 9
        private const val KEY_ANTI_THEFT_SIREN = 10
        private const val KEY_DETERRENCE = 11
        private const val KEY_ALARM_NOTIFICATION = 12
        private const val KEY_RING_NOTIFICATION = 13
        private const val KEY_CONTINUOUS_RECORDING = 14
        private const val KEY_AUDIO_SETTING = 15
        private const val KEY_DOORBELL_AUDIO_SETTING = 16
        private const val KEY_POWER = 17
        private const val KEY_SHOW_WIFI_CONFIG = 18
        private const val KEY_VOICE_ASSISTANT = 19
        private const val KEY_AUTO_MAINTENANCE = 21
        private const val KEY_AUTO_CALIBRATION = 22
        private const val KEY_NIGHT_VISION = 23
        private const val KEY_PACKAGE_DETECTION = 24
        private const val KEY_DEBUG_MODE = 25
        private const val KEY_STATUS_LED_DOORBELL = 26
        private const val KEY_EXCEPTION = 27
        private const val SHOW_SELECTED_CHANNEL = 28
        private const val KEY_NORMAL_EVENT = 29
        private const val KEY_SMART_EVENT = 30
        private const val KEY_PROMPT_VOLUME_SETTINGS = 31
        private const val KEY_SD_CARD_STORAGE = 32
        private const val KEY_ABOUT_CAMERA = 33
        private const val KEY_MESSAGE_NOTIFICATION = 34
        private const val KEY_MODIFY_CHANNEL_NAME = 35
        private const val KEY_CHANNEL_CONTINUOUS_RECORDING = 40
        private const val KEY_INTELLIGENT_SETTING = 46
    }
}
