package com.module.device.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.json.JsonUtils
import app.request.AppUtils
import app.share.items.SelectPermissionsItem
import app.share.node.BaseDeviceNode
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import app.share.node.ShareSingleDeviceNode
import app.share.node.UserInfoChannelNode
import app.ui.click2.ShareDeviceGroup
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.reflect.TypeToken
import com.module.core.bean.AcceptShareDevRequestBody
import com.module.core.bean.CancelSharingDevRequestBody
import com.module.core.bean.Dev
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.Friend
import com.module.core.bean.GetShareDevicesResponseBody
import com.module.core.bean.Right
import com.module.core.bean.SetFriendNickNameRequestBody
import com.module.core.bean.SetUsrRightRequestBody
import com.module.core.bean.ShareDevRequestBody
import com.module.core.bean.UserInfoResponseBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * State shared by the share-devices screens, and the cloud calls they make.
 */
class ShareDevicesViewModel : ViewModel() {

    //分享管理页当前的标签：0 我分享的人，1 分享给我的设备
    var selectedCount: Int = 0

    //分享列表需要重新获取
    var isAllSelected: Boolean = false

    //从哪里进入（share_from），要分享的设备和通道
    var selectedUserId: String = ""
    var remark: String = ""
    var selectedIndex: Int = 0

    //自己的设备，分享给我的设备，未接受的设备（/usr/sub_usr_info）
    val devList = ArrayList<UserInfoResponseBody.Dev>()
    val acceptedChannels = ArrayList<UserInfoResponseBody.Dev>()
    var unacceptedDevices: MutableList<UserInfoResponseBody.Dev> = ArrayList()

    //设备状态（refresh_dev_status）
    val deviceStatusList = ArrayList<DeviceStatusInfo>()

    //每台设备的通道及是否支持云台
    val shareGroups = ArrayList<ShareDeviceGroup>()

    //邀请：选中的设备（did -> 通道）和权限
    val selectedDevices = ArrayList<HashMap<String, List<Int>>>()
    var pageIndex: Int = 0

    //分享设备响应列表，当前查看的用户（邮箱、昵称、uid）及其选中的设备和通道
    var shareDeviceResponses: List<GetShareDevicesResponseBody> = ArrayList()
    var userId: String = ""
    var userName: String = ""
    var keyword: String = ""
    val selectedUsers = ArrayList<Dev>()
    val selectedChannels = ArrayList<HashMap<String, List<Int>>>()

    //查看详情的分享给我的设备 did
    var searchText: String = ""

    //删除模式
    val deleteMode = MutableLiveData(false)

    //加载中
    val loadingLiveData = MutableLiveData(false)

    //结束
    val finishedLiveData = MutableLiveData<Boolean>()

    //错误
    val failedLiveData = MutableLiveData<Boolean>()

    fun getShareDevices(): Observable<List<GetShareDevicesResponseBody>> =
        request("/usr/nch_get_share_devices", "").map {
            JsonUtils.fromJson<List<GetShareDevicesResponseBody>>(
                it, object : TypeToken<List<GetShareDevicesResponseBody>>() {}.type
            )
        }

    /** Shares the chosen devices with the rights in pageIndex to the given account. */
    fun invite(email: String): Observable<String> =
        request("/usr/share_dev", JsonUtils.toJson(ShareDevRequestBody(selectedDevices, email, Right(pageIndex))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** The rights bit mask of the checked rows: row i sets bit i. */
    fun buildRight(items: List<Any>): Right {
        var bits = 0
        for ((i, item) in items.withIndex()) {
            if ((item as SelectPermissionsItem).isChoose) {
                bits = bits or (1 shl i)
            }
        }
        return Right(bits)
    }

    fun changePermissions(right: Right, observer: Observer<String>) {
        request("/usr/nch_set_usr_right", JsonUtils.toJson(SetUsrRightRequestBody(selectedChannels, keyword, right)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun setUserNickname(email: String, nickname: String, observer: Observer<String>) {
        request("/usr/set_friend_nickname", JsonUtils.toJson(SetFriendNickNameRequestBody(email, nickname)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** Nickname of a device shared with me, kept on the device. */
    fun updateNickname(did: String, nickname: String, observer: Observer<String>) {
        request("/usr/set_dev_name", JsonUtils.toJson(hashMapOf("did" to did, "name" to nickname)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Stops sharing with one person: whole devices whose node is ticked, and the ticked channels
     * of the others.
     */
    fun deletePermissions(friendUid: String, nodes: List<BaseNode>, observer: Observer<String>) {
        val nchDids = ArrayList<HashMap<String, List<Int>>>()
        for (node in nodes) {
            if (node !is BaseDeviceNode) continue
            if (node.isChecked) {
                nchDids.add(hashMapOf(node.dev.did to emptyList()))
            } else {
                val chns = node.childNode?.filter { (it as UserInfoChannelNode).isChecked }
                    ?.map { (it as UserInfoChannelNode).channelNo }
                if (!chns.isNullOrEmpty()) nchDids.add(hashMapOf(node.dev.did to chns))
            }
        }
        request("/usr/cancel_sharing_dev", JsonUtils.toJson(CancelSharingDevRequestBody(listOf(Friend(friendUid, nchDids)))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun shareAccept(nodes: List<BaseNode>, callback: (Boolean) -> Unit) = answer(selected(nodes), true, callback)

    fun shareReject(nodes: List<BaseNode>, callback: (Boolean) -> Unit) = answer(selected(nodes), false, callback)

    /** Declines every listed share at once. */
    fun unReceiveAll(devs: List<UserInfoResponseBody.Dev>) {
        val nchDids = devs.map { dev -> hashMapOf(dev.did to (dev.chnInfo?.map { it.chn } ?: emptyList())) }
        answer(nchDids, false) {}
    }

    /** did -> channels of the checked single devices and checked NVR channels. */
    private fun selected(nodes: List<BaseNode>): List<HashMap<String, List<Int>>> {
        val nchDids = ArrayList<HashMap<String, List<Int>>>()
        for (node in nodes) {
            if (node is ShareNvrNode) {
                val chns = node.childNode?.filter { (it as ShareChannelNode).isChecked }
                    ?.map { (it as ShareChannelNode).channelNo }
                if (!chns.isNullOrEmpty()) nchDids.add(hashMapOf(node.did to chns))
            } else if (node is ShareSingleDeviceNode && node.isChecked) {
                nchDids.add(hashMapOf(node.did to emptyList()))
            }
        }
        return nchDids
    }

    private fun answer(nchDids: List<HashMap<String, List<Int>>>, accept: Boolean, callback: (Boolean) -> Unit) {
        loadingLiveData.value = true
        request("/usr/nch_accept_share_dev", JsonUtils.toJson(AcceptShareDevRequestBody(nchDids, accept)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: String) {}
                override fun onError(e: Throwable) {
                    loadingLiveData.value = false
                    AppUtils.showErrorToast((e as? com.module.data.error.RequestFailedException)?.code ?: "")
                    callback(false)
                }

                override fun onComplete() {
                    loadingLiveData.value = false
                    callback(true)
                }
            })
    }

    private fun request(cmd: String, body: String): Observable<String> = AppUtils.sendRequest(cmd, body)
}
