/*
 * Shows the wired-device success screen. Its action button navigates to the main route with
 * new-task and clear-top flags. The binding is built by hand from the inflated layout, and three
 * views must exist before it is used.
 */
package com.module.fenvatec.init.successful

import android.content.Intent
import android.os.Bundle
import navigation.ArouterNavigator
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentAddWiredDeviceSuccessfulBinding

class AddWiredDeviceSuccessfulFragment : BaseViewBindingFragment<FragmentAddWiredDeviceSuccessfulBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler passed is an empty block, so any back press that reaches it runs no code.
        registerOnBackPressed { }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentAddWiredDeviceSuccessfulBinding {
        val view = inflater.inflate(R.layout.fragment_add_wired_device_successful, null, false)
        // id always holds the view being checked, so when a lookup fails the exception below names
        // the first missing view. For example, a missing tv_successful leaves id at
        // R.id.tv_successful.
        var id = R.id.btn_finish
        val button = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (button != null) {
            id = R.id.tv_add_successful
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.tv_successful
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return FragmentAddWiredDeviceSuccessfulBinding(view as ConstraintLayout, button)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        binding.actionButton.setOnClickListener {
            // activity is null once the fragment is detached, and then the tap does nothing.
            activity?.let { ArouterNavigator.navigate(it, "/app/Main", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, true) }
        }
    }
}
