/*
 * Holds the mutable selections that the share-devices screens read and write, and wraps the cloud
 * commands those screens call. Every command goes through request(), which posts a JSON body built
 * from the arguments or from fields such as selectedDevices, pageIndex, selectedChannels and
 * keyword. Most calls subscribe on io and observe on the main thread, then either return the
 * Observable or subscribe the caller's Observer. Accept and reject answers all pass through
 * answer(), which drives loadingLiveData and reports success through a Boolean callback.
 * getShareDevices applies no schedulers, so the caller chooses the threads.
 */
package com.module.device.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.channel.DeviceChannelMapper
import app.json.JsonUtils
import app.request.AppUtils
import app.share.items.SelectPermissionsItem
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

    //分享给我的设备，未接受的设备（/usr/sub_usr_info）
    val acceptedChannels = ArrayList<UserInfoResponseBody.Dev>()
    /**
     * Declared var, so this list can be swapped for a new instance, while the val lists keep a
     * single instance for the ViewModel's lifetime.
     */
    var unacceptedDevices: MutableList<UserInfoResponseBody.Dev> = ArrayList()

    //设备状态（refresh_dev_status）
    val deviceStatusList = ArrayList<DeviceStatusInfo>()

    //每台设备的通道及是否支持云台
    val shareGroups = ArrayList<ShareDeviceGroup>()

    //邀请：选中的设备（did -> 通道）和权限
    val selectedDevices = ArrayList<HashMap<String, List<Int>>>()
    /**
     * invite() also sends this value as the rights mask, as Right(pageIndex).
     */
    var pageIndex: Int = 0

    /** Set when the device selection was confirmed on its page. */
    var isConfirmed = false

    /** Set when a share's permissions were changed and need saving. */
    var hasChanges = false

    /** Set when the user information page is left on purpose (before navigating up). */
    var exitFlag = false

    /** The share flow's page position; leaving the permission page resets it to 0. */
    var position = 0

    //分享设备响应列表，当前查看的用户（邮箱、昵称、uid）及其选中的设备和通道
    var shareDeviceResponses: List<GetShareDevicesResponseBody> = ArrayList()
    /**
     * keyword is sent by changePermissions together with selectedChannels.
     */
    var userId: String = ""
    var userName: String = ""
    var keyword: String = ""
    val selectedUsers = ArrayList<Dev>()

    //已经分享给该用户的设备，添加设备时不再列出
    var devList: List<Dev> = ArrayList()
    val selectedChannels = ArrayList<HashMap<String, List<Int>>>()
    /**
     * Returns the same list instance as selectedChannels, not a copy, so a change made through
     * either name shows through the other.
     */
    val uidList get() = selectedChannels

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

    //接受的设备列表有设备
    val hasDevicesLiveData = MutableLiveData<Boolean>()

    /**
     * No subscribeOn or observeOn is applied, so the request runs on the subscribing thread; map
     * turns the JSON array into a list.
     */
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
    fun buildRight(items: List<SelectPermissionsItem>): Right {
        var bits = 0
        for ((i, item) in items.withIndex()) {
            if (item.isChecked) {
                // Row i sets bit i. For example, with rows 0 and 2 checked, bits = 1 | 4 = 5,
                // giving Right(5).
                bits = bits or (1 shl i)
            }
        }
        return Right(bits)
    }

    /**
     * The body is built when this is called, from selectedChannels and keyword as they are at that
     * moment; the result reaches only the given observer.
     */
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

    /** Stops sharing the ticked devices and channels of the person's page with that person. */
    fun deletePermissions(friendUid: String, nodes: List<BaseNode>, observer: Observer<String>) =
        cancelSharing(listOf(Friend(friendUid, DeviceChannelMapper.buildSelectedDevChannelMaps(nodes))), observer)

    /**
     * One request can stop sharing with several friends, and each Friend carries its own
     * device-channel maps.
     */
    fun cancelSharing(friends: List<Friend>, observer: Observer<String>) {
        request("/usr/cancel_sharing_dev", JsonUtils.toJson(CancelSharingDevRequestBody(friends)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * shareAccept and shareReject send the same command and differ only in the accept flag;
     * DeviceChannelMapper builds the maps from the nodes.
     */
    fun shareAccept(nodes: List<BaseNode>, callback: (Boolean) -> Unit) =
        answer(DeviceChannelMapper.buildSelectedDevChannelMaps(nodes), true, callback)

    fun shareReject(nodes: List<BaseNode>, callback: (Boolean) -> Unit) =
        answer(DeviceChannelMapper.buildSelectedDevChannelMaps(nodes), false, callback)

    /** Declines every listed share at once. */
    fun unReceiveAll(devs: List<UserInfoResponseBody.Dev>) =
        answer(DeviceChannelMapper.buildUnacceptedDevChannelMaps(devs), false) {}

    /**
     * loadingLiveData is set with value, which LiveData requires on the main thread, so this must
     * be called there. Both terminal paths reset it to false before calling the callback.
     */
    private fun answer(nchDids: List<HashMap<String, List<Int>>>, accept: Boolean, callback: (Boolean) -> Unit) {
        loadingLiveData.value = true
        request("/usr/nch_accept_share_dev", JsonUtils.toJson(AcceptShareDevRequestBody(nchDids, accept)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                // Any response payload is ignored; success is reported only when onComplete
                // arrives.
                override fun onNext(t: String) {}
                override fun onError(e: Throwable) {
                    loadingLiveData.value = false
                    // The code comes from a RequestFailedException, and any other throwable passes
                    // an empty code to showErrorToast.
                    AppUtils.showErrorToast((e as? com.module.data.error.RequestFailedException)?.code ?: "")
                    callback(false)
                }

                override fun onComplete() {
                    loadingLiveData.value = false
                    callback(true)
                }
            })
    }

    /**
     * Every command shares the same fixed arguments to postRequest; only the command path and the
     * JSON body vary.
     */
    private fun request(cmd: String, body: String): Observable<String> = AppUtils.postRequest(cmd, 0, body, null, 28)
}
