/*
 * Floating panel that shows a recycler list in a fixed-size box pinned to the top end of a
 * FrameLayout parent. The constructor inflates and binds the list layout and gives the recycler a
 * linear layout manager. Callers attach an adapter through setAdapter and place the view with
 * getFloatingLayoutParams. On rotation, onConfigurationChanged rewrites the top margin in the
 * existing params, and the base class's posted layout pass applies it.
 */
package com.obrora.uikit.floating

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.obrora.uikit.R
import com.obrora.uikit.databinding.FloatingAlarmListBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils

class FloatingListView(context: Context) : FloatingLayout(context) {


    @JvmField
    val binding: FloatingAlarmListBinding

    init /*ConstructorInitializer*/ {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.floating_alarm_list, this, false)
        addView(rootView)
        // Bind the list layout by hand, failing if the recycler is missing
        val rootLayout = rootView as ConstraintLayout
        val recyclerId = R.id.recycler
        val recycler = ViewBindings.findChildViewById<RecyclerView>(rootView, recyclerId)
        if (recycler == null) {
            val resourceName = rootView.resources.getResourceName(recyclerId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = FloatingAlarmListBinding(rootLayout, recycler)
        val layoutManager =
            LinearLayoutManager(context)
        // Stacking from the end keeps items against the bottom of the list area when they don't
        // fill it.
        layoutManager.setStackFromEnd(true)

        recycler.layoutManager = layoutManager
    }


    fun getFloatingLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams =
            FrameLayout.LayoutParams(
                SizeUtils.dp2px(200f),
                SizeUtils.dp2px(222f)
            )
        // Landscape puts the top edge a quarter of the screen height down and portrait puts it
        // halfway; a 2000 px screen gives 500 or 1000.
        val topMargin: Int =
            if (!ScreenUtils.isPortrait()) ScreenUtils.getScreenHeight() / 4 else ScreenUtils.getScreenHeight() / 2
        layoutParams.gravity = Gravity.END or Gravity.TOP
        layoutParams.topMargin = topMargin
        // Unlike the dp-converted size, this margin is 8 raw pixels.
        layoutParams.marginEnd = 8
        return layoutParams
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        // The base class only posts its layout request, so that pass still runs after the margins
        // below are changed.
        super.onConfigurationChanged(configuration)
        if (configuration == null) return

        // Only landscape takes the quarter offset; every other orientation value falls to the
        // half-height branch.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val top = ScreenUtils.getScreenHeight() / 4
            // The params are edited in place and must be FrameLayout params, otherwise the cast
            // throws.
            val layoutParams = getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.END or Gravity.TOP
            layoutParams.topMargin = top
        } else {
            val top = ScreenUtils.getScreenHeight() / 2
            val layoutParams = getLayoutParams() as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.END or Gravity.TOP
            layoutParams.topMargin = top
        }
    }

    fun <VM : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<VM>) {
        binding.listItem.adapter = adapter
    }


    val recyclerView: RecyclerView
        get() = binding.listItem
}
