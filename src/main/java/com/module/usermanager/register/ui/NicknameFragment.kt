/*
 * Lets the user edit their nickname, prefilled from the user config, with a save action that is
 * enabled only for non-blank input. A text watcher keeps the save button and the empty-name error
 * tip in step with the field. Pressing save skips an unchanged name and otherwise passes the click
 * to ClickHandler with code 18. The back icon closes the hosting activity.
 */
package com.module.usermanager.register.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import app.fenvatec.delete.ClickHandler
import com.module.usermanager.R
import com.module.usermanager.databinding.NickNameFragmentBinding
import com.obrora.uikit.base.UIBaseViewBindingFragment
import app.config.ConfigStore

class NicknameFragment : UIBaseViewBindingFragment<NickNameFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater): NickNameFragmentBinding {
        return NickNameFragmentBinding.inflate(inflater)
    }

    override fun initView() {
        binding.appBar.apply {
            tvTitle.setText(R.string.person_center_change_nickname)
            ivStart.setOnClickListener {
                activity?.finish()
            }
        }
        binding.saveTv.setOnClickListener {
            // Trimmed before the comparison, so " Bob " matches a stored "Bob" and is not sent.
            val newNickname = binding.nicknameEdit.text.toString().trim()
            // An unchanged, non-blank name is not sent again; anything else is saved.
            // With no userConfig the comparison is false, so the name is saved.
            if(ConfigStore.userConfig?.getString("nickname").equals(newNickname)
                && !newNickname.isBlank()){
                return@setOnClickListener
            }
            ClickHandler(18, this).onClick(it)
        }

        var nicknameStr=ConfigStore.userConfig?.getString("nickname")
        if(nicknameStr.isNullOrBlank()){
            nicknameStr=ConfigStore.userConfig?.getString("nickname")
        }
        // The text is set before the watcher is attached, so prefilling does not run
        // afterTextChanged; the save button keeps its layout state until the first edit.
        binding.nicknameEdit.setText(nicknameStr)

        binding.nicknameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty: "   " disables save and shows the tip.
                if (s.toString().isBlank()) {
                    binding.saveTv.isEnabled = false
                    binding.textinputErrorTip.setText(R.string.person_center_error_message_nickName_cannot_be_empty)
                    binding.textinputErrorTip.visibility = View.VISIBLE
                } else {
                    binding.saveTv.isEnabled = true
                    binding.textinputErrorTip.visibility = View.GONE
                }
            }
        })
    }

    companion object {
        const val EMPTY_FLAG: Int = 0
    }
}
