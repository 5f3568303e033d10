/*
 * Routes child-view clicks in a list adapter to one of three screens chosen by kind, and casts the
 * fragment to match, so a kind that doesn't fit the fragment throws ClassCastException. Kind 0
 * deletes a schedule from the view model's list and rebuilds the items. Kind 1 applies single
 * selection to power-mode rows and may post a navigation event. Any other kind toggles a watermark
 * checkbox, edits the repository's option list and submits the whole watermark data to the device.
 * Each branch reads adapter.data by position and casts it to the item type it expects.
 */
package app.fenvatec.listeners

import sellevia.EventBus
import android.view.View
import app.connection.DataApiManager
import app.bean.Event
import app.json.JsonUtils
import io.reactivex.rxjava3.functions.Consumer
import app.fenvatec.delete.FunctionConsumer
import app.fenvatec.delete.RemoteSettingConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.base.BaseFragment
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.remotesetting.R
import app.list.items.CheckItem
import app.list.items.RecyclerRoundItem
import app.list.items.ScheduleItem
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.general.watermark.WaterMarkFragment
import watermark.lambdas.EmptyDataParser
import watermark.lambdas.EmptyDataResponseMapper
import watermark.lambdas.WaterMarkFailureHandler
import watermark.lambdas.WaterMarkSaveTrigger
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * 列表子条目点击监听器
 *
 * 功能：处理各个 Fragment 列表中子项（如删除按钮）的点击事件。
 *
 * [kind] 参数用于区分是哪个 Fragment 的点击逻辑：
 * - kind = 0：通道录像（ChannelRecording）页面的排程删除按钮
 * - kind = 1：电源管理（PowerManage）页面的模式项点击和编辑按钮
 * - 其他值：水印（WaterMark）页面的复选框点击
 */
class ItemChildClickHandler(val fragment: BaseFragment, val kind: Int) : OnItemChildClickListener {
    /**
     * position is the adapter position of the tapped row, and every branch reads
     * adapter.data[position] first, so it must be in range.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // =====================================================================
                // 通道录像页面：点击排程项上的删除按钮
                // 流程：判断点击的是否为删除按钮 → 遍历列表找到对应排程项 → 移除对应的排程 → 重新构建列表项
                // =====================================================================
                (fragment as ChannelRecordingFragment).apply {
                    // Clicks on any other child view of a schedule row are ignored.
                    if ((view.id == R.id.iv_schedule_delete)) {
                        val item = adapter.data[position] as ScheduleItem
                        // index counts only ScheduleItem rows, so it maps an adapter row to its
                        // place in the schedule list. For example, with data [SwitchItem,
                        // ScheduleItem A, ScheduleItem B], a tap on B at position 2 gives index 1
                        // when B is reached.
                        var index = 0
                        for (i in adapter.data) {
                            // Rows are matched with equals, not by identity, so the item type's
                            // equality decides which row is the clicked one.
                            if ((i is ScheduleItem) && item == i) {
                                // The removal goes to the view model's schedule list, not to
                                // adapter.data. The rows change only through the rebuild from
                                // repository.data, and the !! on it throws if that is null.
                                val viewModel = viewModel
                                // 获取排程数据列表，移除被点击的那一项
                                val data = viewModel.getScheduleList2()!! as MutableList<*>
                                // The !! throws when scheduleList2 is null, and removeAt(index) throws
                                // IndexOutOfBoundsException when the list is too short.
                                data.removeAt(index)
                                // 重新构建列表项以刷新 UI
                                viewModel.buildItems(viewModel.repository.data!!)
                            }
                            // The count goes up after the match check, so the clicked row's index
                            // is the number of ScheduleItem rows before it.
                            if (i is ScheduleItem) index++
                        }
                    }
                }
            }
            // Every row in this adapter must be a RecyclerRoundItem, because both loops cast each
            // one.
            1 -> {
                // =====================================================================
                // 电源管理页面：点击模式项或编辑按钮
                // 流程：点击项目区域 → 切换选中状态（单选）；点击编辑按钮 → 如果还没选中则先选中，然后发出跳转事件
                // =====================================================================
                (fragment as PowerManageFragment).apply {
                    when (view.id) {
                        // Tapping a row that is already selected does nothing: there is no
                        // callback and no refresh.
                        R.id.round_rect_cl -> {
                            val item = adapter.data[position] as RecyclerRoundItem
                            if (!item.selected) {
                                // Single selection: after this loop only rows equal to the tapped
                                // one are selected, and only those are reported through
                                // onItemSelected.
                                adapter.data.forEach {
                                    // 单选逻辑：选中当前项，取消选中其他项
                                    (it as RecyclerRoundItem).let {
                                        if (it == item) {
                                            it.selected = true
                                            viewModel.onItemSelected(it)
                                        } else {
                                            it.selected = false
                                        }
                                    }
                                }
                                // A full refresh is needed because the previously selected row,
                                // wherever it is in the list, must redraw too.
                                adapter.notifyDataSetChanged()
                            }
                        }
                        // The edit button first selects its row the same way a row tap does, then
                        // posts the event whether or not the selection changed.
                        R.id.iv_edit -> {
                            val item = adapter.data[position] as RecyclerRoundItem
                            if (!item.selected) {
                                adapter.data.forEach {
                                    (it as RecyclerRoundItem).let {
                                        if (it == item) {
                                            it.selected = true
                                            viewModel.onItemSelected(it)
                                        } else {
                                            it.selected = false
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged()
                            }
                            // 发射跳转到编辑页面的事件
                            EventBus.get(Boolean::class.java, "SKIP_POWER_MODE_PAGE").post(true)
                        }
                    }
                }
            }
            else -> {
                // =====================================================================
                // 水印页面：点击复选框
                // 流程：判断点击的是否为复选框 → 切换复选框状态 → 更新仓库中的水印选项 → 通过 API 提交
                // =====================================================================
                (fragment as WaterMarkFragment).apply {
                    // Tapping either the icon or the text of a check row toggles it.
                    if ((view.id == R.id.iv_check || view.id == R.id.tv_check)) {
                        // The state is read once, before the loop, and the !! below throws if the
                        // row's LiveData has no value yet.
                        val item = adapter.data[position] as CheckItem
                        // 获取当前复选状态并反转
                        val isChecked = item.liveData.value
                        // Only the row equal to the tapped one is changed; the others are visited
                        // but left as they are.
                        adapter.data.forEach {
                            (it as CheckItem).let {
                                if (it == item) {
                                    // Writing the LiveData notifies its observers at once, before
                                    // the repository is updated below.
                                    it.liveData.value = !isChecked!!
                                    // ===== 复选框状态变更 → 保存到仓库 =====
                                    val model = waterMarkViewModel
                                    val liveData = it.liveData
                                    val repository = model.repository
                                    // Ids 1, 2 and 4 each map to one option tag. A row with any
                                    // other id changes no tag but still goes on to submit the
                                    // current data.
                                    val id = it.id
                                    // 时间水印开关：修改 channelInfo 中水印选项列表的 time 标记
                                    if ((id == 1)) {
                                        if (liveData.value == true) {
                                            // The safe calls make each step a no-op when the
                                            // watermark data, the channel entry for
                                            // RemoteSettingConfig.channelTag or its option list is
                                            // missing.
                                            repository.waterMarkData?.channelInfo?.get(RemoteSettingConfig.channelTag)?.watarMarkOption?.add("time")
                                        } else {
                                            repository.waterMarkData?.channelInfo?.get(RemoteSettingConfig.channelTag)?.watarMarkOption?.remove("time")
                                        }
                                    }
                                    // LOGO 水印开关：修改 channelInfo 中水印选项列表的 logo 标记
                                    if ((id == 2)) {
                                        if (liveData.value == true) {
                                            repository.waterMarkData?.channelInfo?.get(RemoteSettingConfig.channelTag)?.watarMarkOption?.add("logo")
                                        } else {
                                            repository.waterMarkData?.channelInfo?.get(RemoteSettingConfig.channelTag)?.watarMarkOption?.remove("logo")
                                        }
                                    }
                                    // 名称水印开关：修改 channelInfo 中水印选项列表的 osd_name 标记
                                    if ((id == 4)) {
                                        if (liveData.value == true) {
                                            repository.waterMarkData?.channelInfo?.get(RemoteSettingConfig.channelTag)?.watarMarkOption?.add("osd_name")
                                        } else {
                                            repository.waterMarkData?.channelInfo?.get(RemoteSettingConfig.channelTag)?.watarMarkOption?.remove("osd_name")
                                        }
                                    }
                                    // 水印数据为空时发送错误事件
                                    if (repository.waterMarkData == null) {
                                        // No request is sent in this case. return@forEach ends
                                        // only the current lambda call, so the loop moves on to
                                        // the remaining rows, which do nothing.
                                        repository.errorEvent.value = Event("TimeSettings data is null")
                                        return@forEach
                                    }
                                    // 通知 UI 显示加载动画
                                    repository.changesEnableLiveData.value = Event(true)
                                    DataApiManager.apiManager
                                    // 获取设备 ID
                                    val deviceId = repository.deviceId
                                    // The null check above makes this !! hold.
                                    val waterMarkData = repository.waterMarkData!!
                                    // 将请求内容转为 JSON 字符串，使用水印设置 API 路径
                                    val request = createDeviceParamRequest("/API/General/WaterMark/Set", DeviceParamRequestBody(data = waterMarkData))
                                    // The call runs on the io scheduler, and its results are
                                    // delivered on the main thread, where the handlers write
                                    // LiveData.
                                    val single = DataApiManager.apiManager.deviceService.setDeviceParam(deviceId, JsonUtils.toJson(request))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                    // Two map stages turn the raw response into the value passed
                                    // to the success consumer: EmptyDataParser runs first, then
                                    // EmptyDataResponseMapper.
                                    val parsed = ObservableMap(single, EmptyDataParser)
                                    // The LambdaObserver below is RxJava's observer class. Its
                                    // explicit import takes priority over this package's class of
                                    // the same name. Its four arguments are the next, error,
                                    // complete and subscribe handlers, and the last two do
                                    // nothing.
                                    val mapped = ObservableMap(parsed, EmptyDataResponseMapper)
                                    // 成功与失败分别交给仓库的回调处理
                                    mapped.subscribe(
                                        LambdaObserver(
                                            FunctionConsumer(10, WaterMarkSaveTrigger(repository)),
                                            Consumer<Throwable> { WaterMarkFailureHandler(repository)(it) },
                                            Functions.EMPTY_ACTION,
                                            Functions.emptyConsumer()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
