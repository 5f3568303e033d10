/*
 * Shows an introductory screen before the privacy zone editor. The app bar's start control
 * navigates up, and the next button posts an event so the hosting activity can open the editor.
 */
package com.module.fenvatec.general.quavolix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sellevia.EventBus
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentQuavoLixGuideBinding

class PrivacyZoneGuideFragment : BaseFragment() {

    /**
     * Nullable and cleared in onDestroyView, so the fragment holds no view references while it has
     * no view.
     */
    private var binding: FragmentQuavoLixGuideBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentQuavoLixGuideBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the app bar's back action and its title text.
        binding!!.appBar.apply {
            startLayout.setOnClickListener { navigateUp() }
            titleText.setText(R.string.privacy_zoon_tips_title)
        }
        // The activity hosts no navigation graph: it opens the zone editor on this event.
        binding!!.next.setOnClickListener { EventBus.get(Boolean::class.java, "enter_privacy_zone_page").post(true) }
    }
}
