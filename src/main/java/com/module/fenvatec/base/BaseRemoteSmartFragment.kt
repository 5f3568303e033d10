/*
 * Base for the smart-detection settings fragments, giving them shared lists and a confirm dialog
 * for detections that exclude each other. The dialog text maps each detection code to its display
 * string. It names the detection being switched on, then every detection in the given list, and
 * reports the user's choice through a callback.
 */
package com.module.fenvatec.base

import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.tencent.mars.xlog.Log
import dialog.AlertDialogBuilder
import util.ResourceUtils

/**
 * 远程设置模块 智能检测相关Fragment基类
 */
open class BaseRemoteSmartFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * 全局公用数据
     */
    val list = ArrayList<Any>()

    /** The detections that exclude the one being switched on, refilled from the channel per tap. */
    val exclusionList = ArrayList<String>()

    /** The same as [showMutualExclusionDialog]. */
    fun checkMutualExclusion(name: String?, list: ArrayList<String>, callback: ((Boolean) -> Unit)?) =
        showMutualExclusionDialog(name, list, callback)

    /**
     * 智能检测类型对应的显示名称，未知类型原样返回
     */
    protected fun getSmartDetectionName(code: String?) =
        when (code) {
            "PVD" -> ResourceUtils.getString(
                R.string.remote_setting_smart_detection_pedestrian_vehicle, null
            )
            "LCD" -> ResourceUtils.getString(
                R.string.remote_setting_smart_detection_line_crossing,
                null
            )
            "Intrusion" -> ResourceUtils.getString(
                R.string.remote_setting_smart_detection_intrusion,
                null
            )
            "JaltaVel" -> ResourceUtils.getString(
                R.string.remote_setting_smart_detection_region_exiting,
                null
            )
            "VelleNex" -> ResourceUtils.getString(
                R.string.remote_setting_smart_detection_region_entrance,
                null
            )
            "Motion" -> ResourceUtils.getString(
                R.string.remote_setting_smart_detection_motion,
                null
            )
            else -> code
        }

    /**
     * 智能护检测管控弹窗提示
     */
    fun showMutualExclusionDialog(
        currentSwitchOnItemName: String?,
        list: ArrayList<String>,
        konwnCallBack: ((Boolean) -> Unit)?
    ) {
        // Example: name "Motion" with list ["PVD", "LCD"] gives the Motion string, then tips1,
        // then the PVD string with a comma, then the LCD string, then tips2, with the parts
        // separated by spaces.
        val messageStr = StringBuilder()
        //当前开启的项
        messageStr.append(
            "${
                getSmartDetectionName(currentSwitchOnItemName)
            } ${
                ResourceUtils.getString(
                    R.string.remote_setting_smart_mutual_exclusion_tips1,
                    null
                )
            } "
        )
        //需要关闭的项
        val tempSize = list.size
        for (i in 0 until tempSize) {
            // Only the last entry gets a trailing space instead of a comma. An empty list skips
            // the loop and leaves just the current name, tips1 and tips2.
            if (i == list.lastIndex) {
                messageStr.append("${getSmartDetectionName(list[i])} ")
            } else {
                messageStr.append("${getSmartDetectionName(list[i])}, ")
            }
        }
        messageStr.append(
            ResourceUtils.getString(
                R.string.remote_setting_smart_mutual_exclusion_tips2,
                null
            )
        )
        Log.d("BaseRemoteSmartFragment", "messageStr = $messageStr")
        // requireContext throws when the fragment is not attached, so this must only be called
        // while it is attached.
        AlertDialogBuilder(requireContext()).apply {
            create()
            setMessage(messageStr)
            // Confirm passes true and cancel passes false. With a null callback, neither button
            // reports anything.
            setPositiveButton(R.string.dialog_confirm_text, { konwnCallBack?.invoke(true) })
            setNegativeButton(R.string.dialog_cancel_text, { konwnCallBack?.invoke(false) })
            show()
        }
    }
}
