/*
 * Shows two kinds of snapshot overlay over an activity: an image placed at an anchor's on-screen
 * position, and a preview card with an optional label. Both are drawn inside frameLayout, which
 * the activity exposes as container and mounts into the anchor's hostGroup through attachSnapshot.
 * The frame is created in onResume. On pause or configuration change it is removed and emptied,
 * after the overlay helpers are torn down. Both host and frameLayout must be set before
 * showFileSnapshot can draw anything, and attach and detach do nothing without them.
 */
package com.module.base.snapshot

import android.content.Context
import com.blankj.utilcode.util.BarUtils
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.module.base.BaseActivity
import com.module.base.R
import com.module.base.databinding.LayoutSnapshotViewBinding
import image.ImageLoader
import snapshot.SnapshotAnchor
import snapshot.SnapshotHost
import app.snapshot.ui.SnapshotOverlayManager
import app.snapshot.ui.SnapshotViewController
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 提供截图视图的展示与移除能力。
 */
abstract class BaseSnapshotActivity : BaseActivity(), SnapshotHost {
    // 当前可用的画布容器
    var host: SnapshotAnchor? = null

    // 记录默认填充的容器视图
    var frameLayout: FrameLayout? = null

    // 截屏图片管理器
    private val imageSnapshot by lazy {
        // Created on first use with this activity. onPause and onConfigurationChanged call
        // onDestroy on it, so those calls create it even if no file snapshot was ever shown.
        SnapshotOverlayManager(this)
    }

    // 动态截图辅助类
    private val picSnapshot by lazy {
        SnapshotViewController(this)
    }

    /**
     * Takes the frame out of the anchor's hostGroup and drops every overlay view inside it. It
     * does nothing unless both host and frameLayout are set.
     */
    final override fun detachSnapshot() {
        if (host != null && frameLayout != null) {
            host?.hostGroup?.removeView(frameLayout)
            frameLayout?.removeAllViews()
        }
    }

    final override fun attachSnapshot() {
        if (host != null && frameLayout != null) {
            // A view can have only one parent, and addView throws if it already has one. So the
            // frame is first removed from wherever it is mounted, including this same hostGroup on
            // a repeated call.
            if (frameLayout?.parent != null) {
                (frameLayout?.parent as ViewGroup).removeView(frameLayout)
            }
            //复原view
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // The frame fills the hostGroup, so overlay margins inside it are measured from the
            // hostGroup's top-left corner.
            host?.hostGroup?.addView(frameLayout, lp)
        }
    }

    /**
     * 配置变化时移除截图视图。
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The overlay helpers are cleared before the frame is detached, and detachSnapshot then
        // empties the frame, so nothing shown before the change remains.
        imageSnapshot.onDestroy()
        picSnapshot.dismiss()
        detachSnapshot()
    }

    /**
     * 界面暂停时移除截图视图。
     */
    override fun onPause() {
        super.onPause()
        imageSnapshot.onDestroy()
        picSnapshot.dismiss()
        detachSnapshot()
    }

    /**
     * 界面恢复后重新创建截图容器。
     */
    override fun onResume() {
        super.onResume()
        // A fresh, empty frame replaces the one emptied at pause. It stays unmounted here until a
        // show method calls attachSnapshot on its helper's host.
        frameLayout = FrameLayout(this)
    }


    /**
     * Hook for subclasses. showPicSnapshot hands it to the preview controller as its text
     * callback, which receives a saved path.
     */
    open fun onSnapshotSaved(filePath: String) {}

    /**
     *  展示截图预览
     */
    fun showPicSnapshot(picPath: String, text2: String?, text3: String?) {
        val onSaved: (String) -> Unit = { path -> onSnapshotSaved(path) }
        val controller = picSnapshot
        val snapshotHost = controller.manager
        // The helper's host mounts its container before the card is inflated into it. If that
        // container is still null, no card is shown.
        snapshotHost.attachSnapshot()
        controller.textCallback = onSaved
        controller.defaultText = picPath
        controller.pendingText = text2
        val context = snapshotHost as Context
        val binding = controller.binding
        val hideRunnable = controller.dismissRunnable
        // The first call inflates the card. Later calls, while the controller still holds a
        // binding, reuse it: they refresh the image and label and restart the hide timer.
        if (binding == null) {
            if (snapshotHost.container != null) {
                // 加载预览卡片并挂到容器上
                val newBinding = LayoutSnapshotViewBinding.inflate(
                    LayoutInflater.from(context),
                    snapshotHost.container,
                    true
                )
                controller.binding = newBinding
                val timeView = newBinding.label
                if (text3 == null) {
                    timeView.visibility = View.GONE
                } else {
                    timeView.text = text3
                    timeView.visibility = View.VISIBLE
                }
                if (picPath != "") {
                    ImageLoader.load(context, picPath, newBinding.image)
                }
                val root = newBinding.root
                root.setOnTouchListener(controller.touchListener)
                // A newly inflated card fades to full opacity over 200 ms.
                val animator = root.animate().alpha(1.0f)
                animator.duration = 200L
                animator.start()
                // 3 秒后自动隐藏
                root.postDelayed(hideRunnable, 3000L)
            }
        } else {
            if (picPath != "") {
                ImageLoader.load(context, picPath, binding.image)
            }
            val timeView = binding.label
            if (text3 == null) {
                timeView.visibility = View.GONE
            } else {
                timeView.text = text3
                timeView.visibility = View.VISIBLE
            }
            val root = binding.root
            // 重新计时自动隐藏
            root.removeCallbacks(hideRunnable)
            controller.animator?.cancel()
            // Removing the pending hide before posting a new one restarts the countdown. For
            // example, a card shown at 0 s and refreshed at 2 s hides at 5 s instead of 3 s.
            root.postDelayed(hideRunnable, 3000L)
        }
    }

    /**
     *  展示图片截图
     */
    fun showFileSnapshot(filePath: String) {
        if (host != null && frameLayout != null) {
            // size is read as [width, height] and position as [x, y].
            val hostSize = host!!.size
            val location = host!!.position
            val width = hostSize[0]
            val height = hostSize[1]
            var x = location[0]
            var y = location[1]
            val position = intArrayOf(x, y)
            // 全屏时扣除状态栏高度
            if (ScreenUtils.isFullScreen(this)) {
                // Example: an anchor at y = 300 with a 60-pixel status bar in full screen gives a
                // top margin of 240. x is never adjusted.
                y -= BarUtils.getStatusBarHeight()
                position[1] = y
            }
            val manager = imageSnapshot
            manager.currentPath = filePath
            manager.cellWidth = width
            manager.cellHeight = height
            manager.lastPosition = position
            val snapshotHost = manager.host
            snapshotHost.attachSnapshot()
            if (snapshotHost.container != null) {
                manager.container = snapshotHost.container
                val params = FrameLayout.LayoutParams(manager.cellWidth, manager.cellHeight)
                val margins = manager.lastPosition
                params.leftMargin = margins[0]
                // Left and right margins both take x, and top and bottom both take y, so the image
                // sits at the anchor's offset inside the frame.
                params.rightMargin = margins[0]
                params.topMargin = margins[1]
                params.bottomMargin = margins[1]
                val imageView = ImageView(snapshotHost as Context)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                val item = SnapshotOverlayManager.SnapshotOverlayItem(imageView, params, manager.currentPath)
                // The path is recorded in pendingViews and the item in recycledViews before its
                // animation starts.
                manager.pendingViews.value.add(manager.currentPath)
                val color = ColorUtils.getColor(R.color.white)
                val itemView = item.imageView!!
                itemView.setBackgroundColor(color)
                manager.container!!.addView(itemView, item.layoutParams)
                manager.recycledViews.value.add(item)
                // Posting runs the animation on a later main-thread pass, after the image view has
                // been added to the container.
                itemView.post { manager.startAnimation(item) }
            }
        }
    }

    /**
     * Returns the current frame, so it is null before the first onResume.
     */
    final override val container: FrameLayout?
        get() = frameLayout
}
