/*
 * Parses a user info JSON body. For each device whose did equals the fragment's
 * devInfo.deviceAlias, it posts whether cloud recording is available and rebuilds the fragment's
 * deviceChannels filter list. Each recognized playbackRecType string becomes one FilterItem
 * holding its label from AppUtils.matchFilterString, the raw type, an icon and a flag. Strings
 * that match no branch of the when are dropped, since it has no else. The list is cleared for each
 * matching device, so when several devices match, the last one's types remain.
 */
package com.module.basicfunction.fragment

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.module.basicfunction.R
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.core.bean.UserInfoResponseBody
import com.tencent.mars.xlog.Log
import app.devicesettings.ui.FilterItem
import app.json.JsonUtils
import net.zalvadex.RegionPortDelegate
import app.util.AppUtils
import util.ResourceUtils

class RecordTypeParser(val fragment: BaseVideoLineFragment) : (String) -> Unit {
    override fun invoke(json: String) {
        // TypeToken is Gson's; the anonymous subclass captures UserInfoResponseBody as a Type for
        // JsonUtils.
        val bodyType = object : TypeToken<UserInfoResponseBody>() {}.type
        // The as cast needs a non-null UserInfoResponseBody, so a null result throws here.
        val data = JsonUtils.fromJson(json, bodyType) as UserInfoResponseBody

        // All devices are checked, and the loop does not stop at the first match.
        data.devs.forEach {
            if (it.did == fragment.devInfo.deviceAlias) {
                val devSupports = it.devInfo.deviceInfo.support
                // With no support list, cloudRecordSupport is not posted and keeps its previous
                // value.
                if (devSupports != null) {
                    // The posted flag is true only when support contains "cloud_record" and
                    // RegionPortDelegate.isSecure() returns true. postValue hands it to the main
                    // thread, so observers see it after this call returns.
                    Log.d(fragment.TAG, "_______devSupports: ${devSupports}")
                    ((fragment.viewModel as BaseVideoLineViewModel).cloudRecordSupport.value as MutableLiveData<Boolean>)
                        .postValue(
                            devSupports.contains("cloud_record")
                                    && RegionPortDelegate.isSecure()
                        )
                }
                // Cleared even when playbackRecType is null, which leaves an empty filter list in
                // that case.
                fragment.deviceChannels.clear()
                // Items are added in the order the types appear. A repeated type adds a repeated
                // item, and matching is exact and case-sensitive.
                it.devInfo.deviceInfo.playbackRecType?.forEach { recType ->
                    when (recType) {
                        "Motion" -> {
                            // Branches differ only in their drawable; each label comes from
                            // AppUtils.matchFilterString for the raw type name.
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_motion),
                                    false
                                )
                            )
                        }

                        "Normal" -> {
                            // Every branch except "All" passes false as the last FilterItem
                            // argument.
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_normal),
                                    false
                                )
                            )
                        }

                        "Person" -> {
                            // The fully qualified R here is the same class as the imported R.
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(com.module.basicfunction.R.drawable.ic_filter_person),
                                    false
                                )
                            )
                        }

                        "PackageTakenAway" -> {
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_package_taken_away),
                                    false
                                )
                            )
                        }

                        "ShellBroken" -> {
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_separate),
                                    false
                                )
                            )
                        }

                        "AnsweredCall" -> {
                            // For example, the types ["All", "Motion", "Foo"] give two items: All
                            // with no icon, then Motion with ic_motion, while Foo is skipped.
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_connected),
                                    false
                                )
                            )
                        }

                        "All" -> {
                            // This is the only item with no drawable and the only one that passes
                            // true.
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    null,
                                    true
                                )
                            )
                        }

                        "Pet" -> {
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_pet),
                                    false
                                )
                            )
                        }

                        "Sound" -> {
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_sound_gray),
                                    false
                                )
                            )
                        }

                        "PackageDelivered" -> {
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_package_delivered),
                                    false
                                )
                            )
                        }

                        "MissedCall" -> {
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_noconnected),
                                    false
                                )
                            )
                        }

                        "Vehicle" -> {
                            fragment.deviceChannels.add(
                                FilterItem(
                                    AppUtils.matchFilterString(recType),
                                    recType,
                                    ResourceUtils.getDrawable(R.drawable.ic_vehicle),
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
