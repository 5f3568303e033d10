/*
 * Shows the person-center layout with a contrasting status bar and passes the routed origin string
 * to its view model as the title.
 */
package com.module.personcenter

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseActivity
import app.device.util.setStatusBarContrastColor
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/personcenter", extras = 401)
class PersonCenterActivity : BaseActivity() {

  private val viewModel: PersonCenterViewModel by viewModels()

  /**
   * The ARouter injector assigns this directly, so it must stay a public JvmField.
   */
  @Autowired(name = "person_center_from")
  @JvmField var personCenterFrom: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.person_center_activity)
    setStatusBarContrastColor(this)

    ARouter.getInstance()
    ARouter.getInstance().inject(this)

    // This runs after inject, so the title gets the extra and not the empty default.
    viewModel.title = personCenterFrom
  }
}
