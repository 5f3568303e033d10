/*
 * Shows a three-page swipeable guide with a row of indicator dots, and on back press posts a skip
 * flag chosen by the title the fragment was created with. onCreateView inflates the layout and
 * builds the binding first. onViewCreated then needs that binding to fill the pager, wire the
 * listeners and add the dots. The title travels from newInstance through the fragment arguments
 * into the title field, which applyTitleSkip later reads.
 */
package com.module.fenvatec.guide

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import sellevia.EventBus

import app.bellazo.ClickHandler
import app.listener3.CheckChangeListener
import app.fenvatec.listeners2.DispatchingClickListener
import app.request.AppUtils

import com.google.android.material.button.MaterialButton
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentScheduleGuideBinding
import com.module.fenvatec.databinding.FenvaTecAppbarBinding
import com.tencent.mars.xlog.Log
import com.obrora.uikit.schedule.GuidePageView

class ScheduleGuideFragment : BaseFragment() {
    /**
     * Its size sets both the number of pager pages and the number of indicator dots.
     */
    val guidePages = ArrayList<GuidePageView.GuideData>()
    /**
     * Set only when the "Title" argument exists; a null or empty value makes applyTitleSkip return
     * early.
     */
    var title: String? = null

    companion object Factory {
        const val INITIAL_INDEX = 0

        /**
         * Stores the title under the "Title" key that onViewCreated reads back.
         */
        fun newInstance(title: String) : ScheduleGuideFragment {
            val bundle = Bundle()
            bundle.putString("Title", title)
            return ScheduleGuideFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated; it is lateinit, so reading it
     * before then throws.
     */
    lateinit var binding: FragmentScheduleGuideBinding
    var isGuideDone = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is a field and outlives the view, so clearing first keeps it at three entries
        // when the view is recreated.
        guidePages.clear()
        guidePages.add(GuidePageView.GuideData(
                iv1 = R.drawable.ic_skin_remote_schedule_guide_pic1,
                title1 = R.string.remote_setting_schedule_guide_tap_drag,
                iv2 = R.drawable.ic_skin_remote_schedule_guide_pic2,
                title2 = R.string.remote_setting_schedule_guide_tap_drag))
        guidePages.add(GuidePageView.GuideData(
                iv1 = R.drawable.ic_skin_remote_schedule_guide_pic3,
                title1 = R.string.remote_setting_schedule_guide_tap,
                iv2 = R.drawable.ic_skin_remote_schedule_guide_pic4,
                title2 = R.string.remote_setting_schedule_guide_tap))
        guidePages.add(GuidePageView.GuideData(
                iv1 = R.drawable.ic_skin_remote_schedule_guide_pic5,
                title1 = R.string.remote_setting_schedule_guide_delete_all,
                iv2 = R.drawable.ic_skin_remote_schedule_guide_pic6,
                title2 = R.string.remote_setting_schedule_guide_two_finger))

        binding.appBar.startIcon.setOnClickListener(ClickHandler(13, this))
        val bundle = arguments
        val obj = bundle?.get("Title")
        if (obj != null) {
            title = obj.toString()
            binding.appBar.titleText.setText(obj.toString())
        }

        val guideViewList = ArrayList<GuidePageView>()
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        guidePages.forEach { guidePageData ->
            guideViewList.add(GuidePageView(requireContext(), null).apply {
                layoutParams = params
                setGuideData(guidePageData)
            })
        }
        // The adapter keeps these same view instances, so swiping back re-adds an existing view
        // rather than building a new one.
        val guidePageAdapter = GuidePagerAdapter(guideViewList)
        binding.pager.adapter = guidePageAdapter
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Marks only the dot at the selected position as selected, so the selector drawable on
            // that dot changes. For example, selecting page 2 selects child 2 and clears children
            // 0 and 1. This relies on contentLayout holding exactly one child per guide page,
            // which the loop below provides.
            override fun onPageSelected(position: Int) {
                for (i in 0 until guidePages.size) {
                    if (i == position) {
                        binding.contentLayout.getChildAt(position).isSelected = true
                    } else {
                        binding.contentLayout.getChildAt(i).isSelected = false
                    }
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Adds one dot per page: the first has no left margin and each later dot gets 10 dp,
        // spacing the dots apart.
        for (i in 0 until guidePages.size) {
            val layoutParam = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            if (i < 1) {
                layoutParam.setMargins(0, 0, 0, 0)
            } else {
                layoutParam.setMargins(AppUtils.dipToPx(10), 0, 0, 0)
            }
            val imageView = ImageView(requireContext())
            imageView.layoutParams = layoutParam
            imageView.setBackgroundResource(R.drawable.selector_guide_indicator)
            binding.contentLayout.addView(imageView)
        }
        // Selects the first dot to match the pager's starting page 0 before any swipe happens.
        binding.contentLayout.getChildAt(INITIAL_INDEX).isSelected = true

        binding.actionButton.setOnClickListener(DispatchingClickListener(16, this))


        binding.checkBox.setOnCheckedChangeListener(CheckChangeListener(2, this))
        // On back press, the fragment posts the skip flag that matches its title.
        registerOnBackPressed {
            applyTitleSkip()
        }
    }

    /**
     * Compares the title with three localized strings and sets the matching EventBus channel to
     * true; an unknown title is only logged. Because the strings come from getString, the title
     * given to newInstance must be that same localized text to match.
     */
    fun applyTitleSkip() {
        if (TextUtils.isEmpty(title)) return
        if (title == getString(R.string.remote_setting_deterrence_schedule)) {
            EventBus.get("SKIP_DETERRENCE_HOME_PAGE").value = true
        } else if (title == getString(R.string.remote_setting_mobile_notification_schedule)) {
            EventBus.get("SKIP_MOBILE_NOTIFICATION_HOME_PAGE").value = true
        } else if (title == getString(R.string.remote_setting_continuous_recording_schedule)) {
            EventBus.get("SKIP_RECORDING_HOME_PAGE").value = true
        } else {
            Log.e("ScheduleGuideFragment", "This title is not found!!!")
        }
    }

    /**
     * Inflates the layout without attaching it to the container, and builds the binding only if
     * every required child exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_schedule_guide, container, false)
        // Looks up every required child view; the first missing one is reported by its resource name.
        var id = R.id.app_bar
        val appBarView = ViewBindings.findChildViewById<View>(rootView, id)
        if (appBarView != null) {
            val appBarBinding = FenvaTecAppbarBinding.bind(appBarView)
            id = R.id.btn_got_it
            val gotItButton = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
            if (gotItButton != null) {
                id = R.id.cb_not_show_again
                val notShowAgainBox = ViewBindings.findChildViewById<CheckBox>(rootView, id)
                if (notShowAgainBox != null) {
                    id = R.id.guideline1
                    // The guideline is only checked for presence; the binding does not take it.
                    if (ViewBindings.findChildViewById<Guideline>(rootView, id) != null) {
                        id = R.id.ll_indicator_layout
                        val indicatorLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                        if (indicatorLayout != null) {
                            id = R.id.vp_pager
                            val pager = ViewBindings.findChildViewById<ViewPager>(rootView, id)
                            if (pager != null) {
                                // The cast requires the layout's top element to be a
                                // ConstraintLayout, otherwise it throws ClassCastException.
                                val root = rootView as ConstraintLayout
                                binding = FragmentScheduleGuideBinding(root, appBarBinding, gotItButton,
                                        notShowAgainBox, indicatorLayout, pager)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the checkbox is missing, id is
        // R.id.cb_not_show_again and the later lookups never run.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
