/*
 * Handles several unrelated clicks with one listener class, choosing the behaviour by kind and
 * casting arg1 and arg2 to that branch's types. The branches forward adapter child clicks, close a
 * doorbell retry state, select an album, and toggle video group selection. They also dismiss a
 * guide overlay, hide a view and refresh device info, change or delete a trusted terminal, or
 * dismiss a button dialog. A kind paired with the wrong arguments throws a ClassCastException when
 * clicked.
 */
package app.ui.listener

import app.connection.DataApiManager

import android.view.View
import util.ConfigReader
import app.album.AlbumInfo
import androidx.recyclerview.widget.RecyclerView
import app.authentication.TerminalTrustCallback
import app.authentication.TerminalTrustUpdateCallback
import app.viewstate.ViewState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.client.doorbell.DoorbellActivity
import com.module.albums.adapter.AlbumsAdapter
import com.module.core.bean.DelTerminalRequestBody
import com.module.core.bean.SetTerminalTrustRequestBody
import com.module.device.devicelist.DeviceListFragment
import com.module.guide.core.GuidePageManager
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import com.module.usermanager.register.ui.AuthenticationFragment
import app.config.ConfigStore
import app.connection.CoreManager
import terminal.model.TerminalEntry
import app.json.JsonUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import buttondialog.ButtonDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.video.adapter.VideoImageNode
import app.video.adapter.VideoTimeNode
import app.video.adapter.VideoTimeNodeProvider

// ===== 多类型点击处理器 =====
class MultiClickListener(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { // BaseQuickAdapter 子项点击
                val holder = arg1 as BaseViewHolder
                val adapter = arg2 as BaseQuickAdapter<*, *>
                // The position is read at click time; a holder with no adapter position is
                // ignored.
                val p = holder.bindingAdapterPosition
                if (p != RecyclerView.NO_POSITION) {
                    adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, v, p)
                }
            }
            1 -> { // DoorbellActivity 关闭重试状态
                val x1 = arg1 as Function0<Unit>
                val activity = arg2 as DoorbellActivity
                x1()
                // The !! throws if the ui LiveData has no value yet, and by then x1 has already
                // run.
                val state = activity.viewModel.ui.value!!
                state.openRetry.value = false
            }
            2 -> { // AlbumsAdapter 相册条目点击
                val adapter = arg1 as AlbumsAdapter
                val item = arg2 as AlbumInfo
                // The index is looked up from the item at click time, so it follows any reordering
                // of the adapter's data.
                val index = adapter.getItemPosition(item)
                adapter.onItemSelectListener.onSelect(index)
            }
            3 -> { // VideoTimeNodeProvider 切换分组及其图片的选择状态
                val n = arg1 as BaseNode
                val x = arg2 as VideoTimeNodeProvider
                if (n is VideoTimeNode) {
                    // Children copy the group's new flag instead of each flipping their own. For
                    // example, a group at false with children [true, false] becomes true with
                    // children [true, true].
                    n.isSelect = !n.isSelect
                    val children = n.childNode
                    if (children != null) {
                        for (iTreeNode in children) {
                            if (iTreeNode is VideoImageNode) {
                                iTreeNode.isSelect = n.isSelect
                            }
                        }
                    }
                    // The whole adapter is refreshed because the group and any number of children
                    // changed; a null adapter skips the refresh, and nodes that are not
                    // VideoTimeNode are left unchanged.
                    x.getAdapter()?.notifyDataSetChanged()
                }
            }
            4 -> { // DeviceListFragment 关闭引导
                val x = arg1 as GuidePageManager?
                val fragment = arg2 as DeviceListFragment
                // A null manager just skips dismissing the overlay.
                x?.dismiss()
                // If ConfigStore.getInstance() returns null, the version read here is not saved.
                val version = ConfigReader.getValue("rs_guide_version")
                // The current guide version is stored in the signed-in user's configuration.
                ConfigStore.getInstance()?.putValue("guide_version", version)
                // The device list may lay out again from here, and guideController is cleared
                // after the overlay has been dismissed.
                fragment.mBinding.deviceList.suppressLayout(false)
                fragment.guideController = null
            }
            5 -> { // AboutMultiChannelFragment 隐藏视图并刷新
                val x = arg1 as View
                val fragment = arg2 as AboutMultiChannelFragment
                // GONE also frees the view's layout space before the device info is requested
                // again.
                x.visibility = View.GONE
                fragment.requestDeviceInfo()
            }
            6 -> { // AuthenticationFragment 取消信任或删除终端
                val childNode = arg1 as TerminalEntry
                val fragment = arg2 as AuthenticationFragment
                // A checked entry has its trust set to false, and an unchecked one is deleted;
                // both show the loading state first.
                if (childNode.checked) {
                    val model = fragment.viewModel
                    // The body is sent as a JSON string built from the terminal number and the
                    // trust flag.
                    val body = JsonUtils.toJson(SetTerminalTrustRequestBody(childNode.terminalNo, false))
                    // Idle shows the loading dialog before the request, and the callback runs on
                    // the main thread.
                    model.stateLiveData.value = ViewState.Idle
                    // TerminalTrustUpdateCallback keeps the view model and the entry so it can act
                    // on the result.
                    DataApiManager.apiManager.userService.setTerminalTrust(body)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TerminalTrustUpdateCallback(model, childNode))
                } else {
                    val model = fragment.viewModel
                    val body = JsonUtils.toJson(DelTerminalRequestBody(childNode.terminalNo))
                    model.stateLiveData.value = ViewState.Idle
                    // The result of a deletion goes to TerminalTrustCallback rather than the
                    // update callback.
                    DataApiManager.apiManager.userService.deleteTerminal(body)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TerminalTrustCallback(model, childNode))
                }
            }
            else -> { // ButtonDialog 按钮点击
                val dlg = arg1 as ButtonDialog
                val listener = arg2 as View.OnClickListener?
                dlg.dialog.dismiss()
                if (listener != null) {
                    listener.onClick(v)
                }
            }
        }
    }
}

/** An album item tap opens the preview at its index through the page's progress listener. */
private val AlbumsAdapter.onItemSelectListener get() = listener
/**
 * onSelect passes the index unchanged to onProgress.
 */
private fun progress.ProgressListener.onSelect(index: Int) = onProgress(index)
