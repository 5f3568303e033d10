/*
 * Lets the user ask for an emailed verification code and then submit it to log in. onCreate adds
 * the activity to AddressCache.cache, so the login observer can finish it along with the other
 * cached screens on success. It reads the email, regionCode and optional path extras and hands the
 * first two to the send-code and confirm button listeners. The confirm button is enabled only
 * while the numeric input holds text. targetPath stays on the activity for the login observer to
 * navigate to after a successful login.
 */
package com.module.usermanager.register.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import app.geo.AddressCache
import com.module.usermanager.R
import com.module.usermanager.databinding.ActivityVerificationCodeLoginBinding
import com.obrora.uikit.base.UIBaseViewBindingActivity
import app.listener.MultiTypeClickListener
import usermanager.register.VerificationCodeClickListener

class VerificationCodeLoginActivity : UIBaseViewBindingActivity<ActivityVerificationCodeLoginBinding>() {
    val logTag = "VerificationCodeLoginActivity"
    /**
     * Stays null when the extras carry no "path", and then no navigation happens after login.
     */
    var targetPath: String? = null

    override fun createBinding(inflater: LayoutInflater): ActivityVerificationCodeLoginBinding {
        return ActivityVerificationCodeLoginBinding.inflate(inflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AddressCache.cache += this
        binding.loginVerificationCodeInput.touchDisabled = true
        // Clearing the compound drawables removes any icons the input view sets on its inner
        // EditText.
        binding.loginVerificationCodeInput.editTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        val email = intent.getStringExtra("email")
        val regionCode = intent.getStringExtra("regionCode")
        targetPath = intent.getExtras()?.getString("path")

        binding.loginBar.ivStart.setOnClickListener { finish() }
        binding.loginBar.tvTitle.setText(R.string.login_verification_code)

        binding.loginGetVerificationCode.isEnabled
        // The send-code listener gets the same email and regionCode that the confirm listener
        // receives below.
        binding.loginGetVerificationCode.setOnClickListener(VerificationCodeClickListener(this, email, regionCode))
        binding.loginVerificationCodeInput.findViewById<EditText>(R.id.et_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every edit, so the button follows the field. Typing "4" enables it
                // and deleting that digit disables it again.
                binding.btnOk.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Limits the keyboard to digits.
        binding.loginVerificationCodeInput.findViewById<EditText>(R.id.et_input).setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.btnOk.setOnClickListener(
            MultiTypeClickListener(
                email,
                this,
                2,
                regionCode
            )
        )
    }

    override fun initView() {

    }

    override fun initData() {
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
