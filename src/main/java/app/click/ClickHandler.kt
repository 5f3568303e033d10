/*
 * Acts as one click listener whose kind picks among five behaviours, casting target and payload to
 * the types that kind expects. Kind 0 syncs tab selection by text. Kind 1 sends a one-channel
 * upgrade request off the main thread and reports the outcome back to the fragment on it. Kind 2
 * forwards the click and then dismisses a dialog. Kind 3 passes input text to a listener, and any
 * other kind confirms a time picker.
 */
package app.click

import android.view.View
import app.jalveza.EmptyDataResultMapper
import app.jalveza.ParseEmptyData
import app.jalveza.UpgradeErrorHandler
import app.jalveza.UpgradeResultHandler
import app.connection.DataApiManager
import app.dialogs.DialogCallback
import app.dialogs.MessageDialog
import app.dialogs.TextInputListener
import app.json.JsonUtils
import app.singleton.SingletonHolder
import app.timepicker.TimePickerDialog
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.personcenter.customview.FlagTextView
import com.module.personcenter.customview.SelectItemTabLayout
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import dialog2.CustomDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.result2.Resource

/**
 * 多场景共用的点击监听，根据 kind 分派：
 * - 0: 标签页切换
 * - 1: 通道升级
 * - 2: 回调后关闭对话框
 * - 3: 文本输入确认
 * - 其他: 时间选择确认
 */
class ClickHandler(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    /**
     * The casts are unchecked, so a caller that pairs a kind with the wrong target or payload
     * types gets a ClassCastException only when the view is clicked.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val layout = target as SelectItemTabLayout
                val tab = payload as FlagTextView
                // 选中与被点击标签文字相同的子项，其余取消选中
                val container = layout.binding.tabContainer
                // Every child is cast to FlagTextView, and matching is by text, so two tabs with
                // equal text would both end up selected.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i) as FlagTextView
                    if (child.text.contentEquals(tab.text)) {
                        child.isSelected = true
                        // childView is nullable, so a tab without one only changes its selected
                        // state.
                        child.childView?.visibility = View.VISIBLE
                    } else {
                        child.isSelected = false
                        child.childView?.visibility = View.GONE
                    }
                }
            }
            1 -> {
                val fragment = target as AboutMultiChannelFragment
                val channelKey = payload as String
                // 对指定通道下发升级配置
                val upgradeData = fragment.channelUpgradeData
                // With no upgrade data or no entry for the key, the click does nothing and the
                // upgrade state is left unchanged.
                if (upgradeData != null) {
                    val item = upgradeData.channelInfo[channelKey]
                    if (item != null) {
                        // The upgrade state is set to false before the request is built, so it
                        // changes even if the request later fails.
                        fragment.updateUpgradeState(false)
                        // Only the clicked channel is wrapped. For example, key "2" yields a map
                        // holding just that entry, even if channelInfo lists four channels.
                        val channelMap = HashMap<String, ChannelUpgradeData.ChannelItem>()
                        channelMap[channelKey] = item
                        val channelUpgrade = ChannelUpgradeData(channelMap)
                        // 确保仓库单例已初始化
                        SingletonHolder.instance
                        val did = fragment.did
                        val request = createDeviceParamRequest(
                            "/API/General/ChannelOTA/Set",
                            DeviceParamRequestBody(data = channelUpgrade)
                        )
                        // The request is serialized to JSON and sent for the fragment's did on the
                        // io scheduler. The response passes through ParseEmptyData and then
                        // EmptyDataResultMapper. Success goes to a new UpgradeResultHandler and
                        // errors to a new UpgradeErrorHandler, both built around the same
                        // fragment.
                        DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(ParseEmptyData)
                            .map(EmptyDataResultMapper)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ UpgradeResultHandler(fragment)(it as Resource<*>) }, { UpgradeErrorHandler(fragment)(it) })
                    }
                }
            }
            2 -> {
                val listener = target as View.OnClickListener
                val dialog = payload as CustomDialog
                // 先回调点击，再关闭对话框
                listener.onClick(v)
                dialog.dismiss()
            }
            3 -> {
                val dialog = target as MessageDialog
                val listener = payload as TextInputListener
                // 获取输入文本并回调
                val edittedText = dialog.binding.editText.text.toString().ifEmpty { "" }
                // A DialogCallback gets the dialog and decides itself whether to close it. Any
                // other listener gets the text only after the dialog has been dismissed.
                if (listener is DialogCallback) {
                    listener.onConfirm(dialog.dialog, edittedText)
                } else {
                    dialog.dialog.dismiss()
                    listener.onConfirm(edittedText)
                }
            }
            else -> {
                val dialog = target as TimePickerDialog
                val confirmListener = payload as TimePickerDialog.ConfirmListener
                // 关闭对话框并返回所选时间
                dialog.dialog.dismiss()
                // The time bean is read after dismissal, so it holds whatever was selected when
                // the button was clicked.
                confirmListener.onConfirm(dialog.mTimeBean)
            }
        }
    }
}

// The tab strip and the input field under the names kinds 0 and 3 use.
private val com.module.personcenter.databinding.SelectItemTapLayoutBinding.tabContainer get() = tapsMenu
private val com.obrora.uikit.databinding.ProgressDialogBinding.editText get() = inputText
