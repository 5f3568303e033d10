/*
 * Hosts a navigation graph whose first screen is chosen by the keyNavType extra. After ARouter
 * injection, onCreate takes the NavHostFragment from the layout and inflates the graph. It picks
 * help, about or feedback as the start destination. For help, it also attaches the page URL and an
 * intent flag as graph-level default arguments. The graph is given to the controller only after
 * all these edits.
 */
package com.module.personcenter

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseActivity
import com.alibaba.android.arouter.launcher.ARouter
import net.zalvadex.RegionPortDelegate
import com.blankj.utilcode.util.LanguageUtils

@Route(path = "/home/personcenter/container", extras = 401)
class PersonCenterContainerActivity: BaseActivity() {

  @Autowired(name = "keyNavType")
  @JvmField var navType: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ARouter.getInstance()
    ARouter.getInstance().inject(this)

    // The layout from getLayoutResId must hold a NavHostFragment with this id. Otherwise the cast
    // throws.
    val container = supportFragmentManager.findFragmentById(R.id.person_center_container) as NavHostFragment
    val navController = container.navController
    val navInflater: NavInflater = navController.navInflater
    val graph = navInflater.inflate(R.navigation.person_center_container_navigation)
    // Any other value, including the empty default, keeps the start destination from the
    // navigation XML.
    when(navType) {
      "help" -> {
        val scheme = RegionPortDelegate.getScheme()
        val region = LanguageUtils.getAppContextLanguage().language
        val uri = "$scheme?language=$region"
        val uriArg: NavArgument = NavArgument.Builder().setDefaultValue(uri).build()
        val intentArg: NavArgument = NavArgument.Builder().setDefaultValue(true).build()
        // These are graph-level defaults, so no explicit bundle is needed. The keys match the ones
        // HelpActivity puts in its fragment arguments.
        graph.addArgument("loading_url", uriArg)
        graph.addArgument("use_nav_controller_for_intent", intentArg)
        graph.setStartDestination(R.id.help)
      }
      "about" -> graph.setStartDestination(R.id.about)
      "feedback" -> graph.setStartDestination(R.id.feedback)
    }
    // Setting the graph navigates to its start destination, so all argument and start changes must
    // come before this line.
    navController.graph = graph

  }

  override fun getLayoutResId(): Int {
    return R.layout.person_center_container_activity
  }
}
