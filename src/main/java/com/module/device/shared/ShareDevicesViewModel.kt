package com.module.device.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.Dev
import com.module.core.bean.GetShareDevicesResponseBody
import com.module.core.bean.UserInfoResponseBody

/**
 * State shared by the share-devices screens. The lists typed Any hold item objects that the
 * adapters cast back to their own item types.
 */
class ShareDevicesViewModel : ViewModel() {


    //所有设备数量
    var devicesCount: Int = 0

    //已经选中
    var selectItems: Int = 0

    //全选
    var selectAllDevices: Boolean = false

    var shareFrom: String = ""

    //所有的设备列表
    var deviceList = mutableListOf<Dev>()

    //选中的设备
    val selectDevices = ArrayList<Any>()

    //被选择的用户列表
    val selectUser = ArrayList<Any>()

    //已经被选择的通道列表
    val selectChannel = ArrayList<Any>()

    var deviceId: String = ""

    var channelId: String = ""

    //分享设备响应列表
    var shareDeviceResponse = mutableListOf<GetShareDevicesResponseBody>()

    //分享给邮箱
    var mEmailPost: String = ""

    var userName: String = ""

    //选择列表的下标
    var choosePerToOtherPosition: Int = -1

    //修改的权限
    val changePermissions = ArrayList<Any>()

    //加载中
    val loadingLiveData = MutableLiveData(false)

    //结束
    val completeLiveData = MutableLiveData(false)

    //错误
    val errLiveData = MutableLiveData(false)

    //未接受的设备
    var unacceptedDevices: List<UserInfoResponseBody.Dev> = ArrayList()

    //分享给别人分享通道的额列表
    val shareUsers = ArrayList<Any>()

    //允许共享的列表
    val allowDevice = ArrayList<Any>()

    //搜索内容
    var searchContent: String = ""

    //等待
    val receiptList = ArrayList<Any>()
}
