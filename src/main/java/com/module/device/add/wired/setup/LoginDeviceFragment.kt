/*
 * Shows the device login step of the wired setup flow: a password field, a forgot-password link,
 * an app bar end action and a next button, with a click handler on each of the last three.
 * onCreate registers a back-press block before any view exists. createBinding inflates
 * fragment_login_device, checks ten required children in a fixed order and keeps the button,
 * password field, app bar and forgot-password text; the first missing view aborts with its
 * resource name. initView then hides the app bar's start icon and attaches the listeners through
 * _binding, which needs createBinding to have returned.
 */
package com.module.device.add.wired.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.databinding.FragmentLoginDeviceBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding
import com.obrora.uikit.edittext.CustomEditLayout
import com.obrora.uikit.textview.UnderlineTextView
import app.doorbell.handlers.ClickHandler
import app.ui.clicks.ClickDispatcher
import core.rx.DoorbellLiveMultiClickListener

/**
 * file LoginDeviceFragment
 */
class LoginDeviceFragment : BaseViewBindingFragment<ViewBinding>() {

    /**
     * The !! throws NullPointerException if the base class's binding is null when accessed.
     */
    private val _binding get() = binding!! as FragmentLoginDeviceBinding

    val viewModel by activityViewModels<AddDeviceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block passed to registerOnBackPressed is empty, so this fragment adds no back-press
        // action of its own.
        registerOnBackPressed { }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated with no parent and not attached, so the returned root stands alone.
        val root = inflater.inflate(R.layout.fragment_login_device, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.btn_next
        val button = ViewBindings.findChildViewById<MaterialButton>(root, id)
        if (button != null) {
            id = R.id.ed_login_password
            val passwordEdit = ViewBindings.findChildViewById<CustomEditLayout>(root, id)
            if (passwordEdit != null) {
                id = R.id.ll_login_password
                // The password row, the user-name row and the four labels checked after the title
                // bar are required only as a presence check; none of them is kept in the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(root, id) != null) {
                    id = R.id.rl_user_name
                    if (ViewBindings.findChildViewById<RelativeLayout>(root, id) != null) {
                        id = R.id.title_bar
                        val titleBar = ViewBindings.findChildViewById<View>(root, id)
                        if (titleBar != null) {
                            val appBar = LayoutAddDeviceAppbarBinding.bind(titleBar)
                            id = R.id.tv_forgot_password
                            val forgotPasswordText = ViewBindings.findChildViewById<UnderlineTextView>(root, id)
                            if (forgotPasswordText != null) {
                                id = R.id.tv_login_device
                                if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                                    id = R.id.tv_login_password
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                                        id = R.id.tv_user_name
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, id) != null) {
                                            id = R.id.tv_user_name_content
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                                                != null) {
                                                // Fails with ClassCastException if the layout root
                                                // is not a RelativeLayout, before any binding is
                                                // returned.
                                                return FragmentLoginDeviceBinding(root as RelativeLayout, button,
                                                    passwordEdit, appBar, forgotPasswordText)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; for example a missing tv_login_password leaves id at
        // R.id.tv_login_password, so its resource name goes into the exception.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // The start icon is hidden, so unlike the two LED steps this screen gives it no listener;
        // the end action is shown instead.
        _binding.appBar.ivStart.visibility = View.GONE
        _binding.appBar.tvEnd.setOnClickListener(ClickHandler(16, this))
        _binding.appBar.tvEnd.visibility = View.VISIBLE
        // The end action and the forgot-password link get different handler types built with the
        // same number 16, each receiving this fragment.
        _binding.forgotPasswordText.setOnClickListener(ClickDispatcher(16, this))
        // The next button's listener takes the fragment first and the number second, the reverse
        // order of the other handlers here.
        _binding.button.setOnClickListener(DoorbellLiveMultiClickListener(this, 11))
    }

    companion object {
        const val initialFlag: Int = 0
    }
}
