/*
 * Time zone page opened at "/remote/timezone" for one device. The "did" extra is injected into its
 * field and then copied into a DevInitViewModel scoped to this activity. A SetTimeZoneFragment is
 * shown in R.id.container. initView reads did, so it depends on injection having run first.
 */
package com.module.fenvatec.init

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseViewBindingActivity
import com.module.fenvatec.R
import com.module.fenvatec.databinding.ActivitySetTimezoneBinding
import com.blankj.utilcode.util.FragmentUtils
import com.alibaba.android.arouter.launcher.ARouter

/**
 * [BaseViewBindingActivity] subclass.
 */
@Route(path = "/remote/timezone", extras = 401)
class SetTimeZoneActivity : BaseViewBindingActivity<ViewBinding>() {
    /**
     * This view model belongs to this activity alone and is separate from the one used by
     * InitDeviceActivity's flow.
     */
    private val viewModel by viewModels<DevInitViewModel>()

    @Autowired(name = "did")
    lateinit var did: String
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ActivitySetTimezoneBinding.inflate(inflater)
    }

    /** Back leaves the page without saving. */
    fun setBackClick() = finish()

    override fun initView() {
        viewModel.deviceId = did
    }

    override fun initData() {
        ARouter.getInstance()
        // Sets did from the extras; the generated injector assigns it only when "did" is present.
        ARouter.getInstance().inject(this)
        // A new SetTimeZoneFragment is put into the container only when it is empty, so a
        // restored one is kept.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            FragmentUtils.replace(
                supportFragmentManager,
                SetTimeZoneFragment(), R.id.container, null as String?
            )
        }
    }
}
