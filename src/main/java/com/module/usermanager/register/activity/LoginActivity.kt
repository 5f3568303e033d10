/*
 * A login host screen wrapping a layout whose only required child is the navigation host. On setup
 * it passes the optional "path" extra into the navigation graph as the default value of a "bundle"
 * argument, so the graph's destinations can read it.
 */
package com.module.usermanager.register.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.geo.AddressCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.usermanager.R
import com.module.usermanager.databinding.ActivityLoginBinding
import com.obrora.uikit.base.UIBaseViewBindingActivity

@Route(path = "/login/Login")
class LoginActivity : UIBaseViewBindingActivity<ActivityLoginBinding>() {
    /**
     * Holds the "path" extra from the launching intent, which is null when there are no extras or
     * no such key.
     */
    private var mPath: String? = null

    override fun createBinding(inflater: LayoutInflater): ActivityLoginBinding {
        val view = inflater.inflate(R.layout.activity_login, null, false)
        val id = R.id.login_fragment
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, id) == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ActivityLoginBinding(view as ConstraintLayout)
    }

    override fun initView() {
        val bd = intent.extras
        mPath = bd?.getString("path")

        val bundle = Bundle().apply {
            putString("path", mPath)
        }
        AddressCache.cache.add(this)

        // The cast throws if login_fragment does not host a NavHostFragment, and the argument is
        // added to the graph already set on its controller.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.login_fragment) as NavHostFragment
        navHostFragment.navController.graph.addArgument(
            "bundle",
            NavArgument.Builder().setDefaultValue(bundle).build()
        )

    }

    override fun initData() {
    }



}
