/*
 * Hosts the installation guide web page for a device and reports the mount type the page returns.
 * ARouter injects deviceType, guide_from and did in initData, which builds the page URL and passes
 * it to an InstallationGuideWebFragment together with the origin route. The fragment calls
 * reportMounted when the page signals it is done. That sends a DeviceMounted request for the did
 * and then leaves the screen without waiting for the reply. The status bar colour follows night
 * mode whenever the configuration changes.
 */
package com.module.device.add.guide

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.connection.DataApiManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseViewBindingActivity
import com.module.core.bean.DeviceMountedRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.device.R
import com.module.device.databinding.ActivityGuideWebBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import app.json.JsonUtils
import navigation.ArouterNavigator
import net.zalvadex.RegionPortDelegate
import app.client.MountedResponseParser
import app.client.MountedResultMapper
import com.alibaba.android.arouter.launcher.ARouter
import statusbar.StatusBarUtils.setStatusBarColor
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LanguageUtils

@Route(path = "/device/web/guide")
class InstallationGuideWebActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Filled by ARouter inject in initData, so reading this or the other lateinit fields before
     * that throws.
     */
    @Autowired(name = "deviceType")
    lateinit var deviceType: String

    @Autowired(name = "guide_from")
    lateinit var fromAction: String

    @Autowired(name = "did")
    lateinit var did: String

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the night bits of uiMode are compared, so an undefined night mode leaves the status
        // bar colour unchanged.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                setStatusBarColor(this, ColorUtils.getColor(R.color.grey_900))
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                setStatusBarColor(this, ColorUtils.getColor(R.color.white))
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivityGuideWebBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun initData() {
        // Must run first, since deviceType and fromAction are read just below.
        ARouter.getInstance().inject(this)
        // Example: with a base of B, app language en and deviceType "cam", the URL becomes
        // B?os=phone&language=en&type=CAM.
        val loadingUrl = StringBuilder()
            .append(RegionPortDelegate.getName())
            .append("?os=phone&language=")
            .append(LanguageUtils.getAppContextLanguage().language)
            .append("&type=")
            .append(deviceType.uppercase(Locale.ROOT))
            .toString()
        val args = Bundle()
        args.putString("loading_url", loadingUrl)
        // The fragment reads From_Action to decide whether to show its skip action.
        args.putString("From_Action", fromAction)
        val fragment = InstallationGuideWebFragment().apply {
            arguments = args
        }
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, fragment)
            .commit()
    }

    @SuppressLint("CheckResult")
    fun reportMounted(type: String) {

        // Wraps the install type in a request body and posts it as /API/DeviceMounted/Set to this
        // did.
        val requestBody = DeviceParamRequestBody(data = DeviceMountedRequest(type))
        val requestBodyString = JsonUtils.toJson(createDeviceParamRequest("/API/DeviceMounted/Set", requestBody))

        DataApiManager.apiManager.deviceService.setDeviceParam(did, requestBodyString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(MountedResponseParser)
            .map(MountedResultMapper)
            .subscribe()

        // The page is left right away; the result of the request is not awaited
        if (fromAction == "/device/add") {
            // Coming from /device/add, navigation goes to /app/Main with FLAG_ACTIVITY_CLEAR_TOP;
            // any other origin just closes this screen.
            ArouterNavigator.navigate(this, "/app/Main", Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
        } else {
            finish()
        }
    }
}
