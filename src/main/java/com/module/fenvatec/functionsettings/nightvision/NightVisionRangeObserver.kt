/*
 * Builds the night-vision option lists on the fragment's screen from a NightVisionBean, and is
 * called with each bean as a plain function. For each non-empty list (LED values first, then mode
 * values), it localizes every raw value. It then inflates one radio button per entry into the
 * matching radio group and attaches a listener that gets the group, the button binding and the
 * fragment. After a group is filled, the fragment is asked to refresh that group's visibility, and
 * the scroll view is shown once either list has entries.
 */
package com.module.fenvatec.functionsettings.nightvision

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.nightvision.InfraredLedListener
import app.nightvision.NightVisionModeListener
import app.fenvatec.RemoteSettingHelper
import com.module.fenvatec.databinding.RemoteRadioButtonBinding
import com.tencent.mars.xlog.Log

/**
 * Holds the fragment to reach its binding, view model and context; implementing Function1 lets an
 * instance stand in wherever a lambda taking the bean is expected.
 */
class NightVisionRangeObserver(private val context: NightVisionFragment) : Function1<NightVisionViewModel.NightVisionBean, Unit> {
    override fun invoke(rangePageData: NightVisionViewModel.NightVisionBean) {

        Log.i("NightVisionFragment", "rangePageData: $rangePageData")

        val ledList = rangePageData.ledList

        if (ledList.isNotEmpty()) {
            //修改布局显示
            with(context.mBinding) {
                val localizedLedList = ledList.map { RemoteSettingHelper.localizeNightMode(it)}
                // Index i is both the view id and the insert position, so a three-entry list gives
                // buttons with ids 0, 1 and 2 in list order.
                repeat(localizedLedList.size) { i ->
                    val binding  = RemoteRadioButtonBinding.inflate(LayoutInflater.from(context.requireContext()))

                    with(binding.radioButton) {
                        id = i
                        text = localizedLedList[i]
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // The label is turned back into its raw value before comparing, because
                        // selectedLed holds raw values; if it matches no entry, no LED button
                        // starts checked.
                        isChecked = RemoteSettingHelper.unlocalizeNightMode(localizedLedList[i]) == this@NightVisionRangeObserver.context.nightVisionViewModel.selectedLed
                        setOnCheckedChangeListener(InfraredLedListener(ledRadioGroup, binding, this@NightVisionRangeObserver.context))
                    }

                    ledRadioGroup.addView(binding.root, i)

                }
                // Runs only after every LED button has been added, so the visibility update sees
                // the full group.
                context.updateLedVisibility()
            }
        } else {
            // With no LED values, the divider and third layout are hidden.
            with(context.mBinding) {
                divider.visibility =  View.GONE
                thirdLayout.visibility = View.GONE
            }

        }

        val modeList = rangePageData.modeList
        if (modeList.isNotEmpty()) {
            with(context.mBinding) {
                val localizedModeList = modeList.map { RemoteSettingHelper.localizeNightMode(it)}
                repeat(localizedModeList.size) { i ->
                    val binding  = RemoteRadioButtonBinding.inflate(LayoutInflater.from(context.requireContext()))

                    with(binding.radioButton) {
                        id = i
                        text = localizedModeList[i]
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Same raw-value check as for LEDs, against selectedMode instead.
                        isChecked = RemoteSettingHelper.unlocalizeNightMode(localizedModeList[i]) == this@NightVisionRangeObserver.context.nightVisionViewModel.selectedMode
                        setOnCheckedChangeListener(NightVisionModeListener(modeRadioGroup, binding, this@NightVisionRangeObserver.context))
                    }

                    modeRadioGroup.addView(binding.root, i)

                }
                context.updateModeVisibility()
            }

        }else {
            with(context.mBinding) {
                divider.visibility =  View.GONE
                thirdLayout.visibility = View.GONE
            }

        }

        // This only ever shows the scroll view; when both lists are empty its visibility is left
        // unchanged.
        if (ledList.isNotEmpty() || modeList.isNotEmpty()){
            context.mBinding.scrollView.visibility = View.VISIBLE
        }



    }

}
