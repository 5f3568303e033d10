/*
 * Shows the album items from the activity-scoped repository as a swipeable full-screen pager, with
 * one video or image page per item chosen by file type. The repository's `count` doubles as the
 * current page index: the pager opens at it, and refreshPageStatus writes each selected position
 * back into it. Each page change updates the preview view model's title, hint and selected flag,
 * and reattaches the photo tap listener. Bar visibility and orientation state are driven by
 * observer classes that are handed this fragment. `binding` must be inflated before onViewCreated
 * or any companion helper runs, because they all read it.
 */
package com.module.albums.fragment

import android.content.pm.ActivityInfo
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.color.MaterialColors
import com.module.albums.R
import com.module.albums.adapter.AlbumsPagerAdapter
import com.module.albums.databinding.FragmentAlbumsPreviewBinding
import com.module.albums.fragment.viewpager.ImagePagerFragment
import com.module.albums.fragment.viewpager.VideoPagerFragment
import com.module.albums.utils.AlbumsPreviewModelFactory
import com.module.base.EventObserver
import com.module.albums.viewmodel.AlbumsActViewModel
import com.module.albums.viewmodel.AlbumsPreviewViewModel
import com.tencent.mars.xlog.Log
import com.obrora.uikit.R.attr
import sellevia.EventBus
import app.doorbell.handlers.PageEventObserver
import albums.observer.PagerAttachListener
import albums.observer.PagerInputBinder
import albums.observer.PreviewBarsObserver
import albums.observer.PreviewCompleteObserver
import albums.observer.PreviewDataLoadObserver
import albums.observer.PreviewOrientationObserver
import albums.observer.PreviewPageRemoveObserver
import albums.observer.PreviewUpdateBinder
import statusbar.StatusBarUtils
import com.blankj.utilcode.util.ScreenUtils
import uk.co.senab.photoview.PhotoViewAttacher
import app.album.model.FileTypeChecker
import app.event.ValueHolder

/**
 * The companion helpers take the fragment as an argument, so the observer classes can reach its
 * binding and view models from outside.
 */
class AlbumsPreviewFragment : AlbumsBaseFragment() {

    lateinit var binding: FragmentAlbumsPreviewBinding
    val actViewModel: AlbumsActViewModel by activityViewModels()
    /**
     * The factory reads actViewModel.albumRepository and requireContext(), so the first access
     * must come after the fragment is attached.
     */
    val previewViewModel: AlbumsPreviewViewModel by viewModels {
        AlbumsPreviewModelFactory(requireContext(), actViewModel.albumRepository, this)
    }
    /**
     * Stays null until onViewCreated builds the pages; updatePhotoTapListener returns early while
     * it is null.
     */
    var pagerAdapter: AlbumsPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentAlbumsPreviewBinding>(inflater, R.layout.fragment_albums_preview, container, false).apply {
            viewModel = previewViewModel
            // Binding to the view lifecycle stops the layout's LiveData observers when the view is
            // destroyed, even if the fragment itself survives.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actViewModel.isPermissionRequested = false
        // 预览时允许随传感器旋转屏幕
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // 初始化布局
        updateLayoutState()
        // 构建ViewPager 2
        val fragmentList = ArrayList<AlbumsBaseFragment>(actViewModel.albumRepository.items.map { album ->
            val isVideo = FileTypeChecker.isVideoFile(album.fileType)
            // Pages are built in repository order, so pager position N is always item N; the page
            // receives only the file path under the "file_path" key.
            val filePath = album.filePath
            if (isVideo) {
                VideoPagerFragment().apply {
                    arguments = Bundle().apply { putString("file_path", filePath) }
                }
            } else {
                ImagePagerFragment().apply {
                    arguments = Bundle().apply { putString("file_path", filePath) }
                }
            }
        })
        pagerAdapter = AlbumsPagerAdapter(this, fragmentList)
        binding.viewPager.adapter = pagerAdapter

        // 初始化数据
        previewViewModel.checkedState.value = actViewModel.albumRepository.loaded
        // The page-change callback is registered further down, so the first page's status is
        // applied here by hand. For example, count = 3 shows page 3 without animation, and
        // refreshPageStatus(3) keeps count at 3 and fills the title. If the pager is not attached
        // yet, the jump is handed to PagerAttachListener.
        if (ViewCompat.isAttachedToWindow(binding.viewPager)) {
            val initialIndex = actViewModel.albumRepository.count
            binding.viewPager.setCurrentItem(initialIndex, false)
            refreshPageStatus(this, actViewModel.albumRepository.count)
        } else {
            binding.viewPager.addOnAttachStateChangeListener(PagerAttachListener(binding.viewPager, this))
        }
        // 绑定事件
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d("AlbumsPreviewFragment", "onPageSelected: position=$position")
                refreshPageStatus(this@AlbumsPreviewFragment, position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                Log.d("AlbumsPreviewFragment", "onPageScrolled: position=$position")
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Only a user drag reaches SCROLL_STATE_DRAGGING, so the setCurrentItem jump above
                // leaves isFirstLoad and firstItemPath untouched.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    Log.d("AlbumsPreviewFragment", "onPageScrollStateChanged: state=$state")
                    actViewModel.isFirstLoad = false
                    actViewModel.firstItemPath = ""
                }
            }
        })
        // ViewPager 是否允许滑动
        EventBus.get(Boolean::class.java, "viewpager_touch_enable").observe(viewLifecycleOwner, PagerInputBinder(this))
        // 图片控件点击事件处理
        EventBus.get(Boolean::class.java, "show_menu_tools").observe(viewLifecycleOwner, PreviewUpdateBinder(this))
        // 监听业务的逻辑处理
        previewViewModel.progressState.observe(viewLifecycleOwner, EventObserver(PreviewBarsObserver(this)))
        previewViewModel.eventStateRef.observe(viewLifecycleOwner, EventObserver(PreviewPageRemoveObserver(this)))
        // 屏幕方向变化
        previewViewModel.saveResultState.observe(viewLifecycleOwner, EventObserver(PreviewOrientationObserver(this)))
        previewViewModel.dismissState.observe(viewLifecycleOwner, EventObserver(PreviewDataLoadObserver(this)))
        previewViewModel.deleteEnabled.observe(
            viewLifecycleOwner, PageEventObserver(15, PreviewCompleteObserver(this))
        )
        // A back press goes through closePreview rather than the default pop.
        registerOnBackPressed { closePreview(this) }
        // onDestroy sets the activity-scoped isLoading to true. A fragment created again while in
        // landscape therefore starts with the status and navigation bars hidden.
        if (actViewModel.isLoading && ScreenUtils.isLandscape()) {
            previewViewModel.selectedState.value = true
            activity?.let { BarUtils.setStatusBarVisibility(it, false); BarUtils.setNavBarVisibility(it, false) }
        }
    }

    /**
     * Rotation can swap which photo view is used, so the landscape state and the tap listener are
     * both re-applied.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutState()
        updatePhotoTapListener()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("AlbumsPreviewFragment", "onDestroy: attention Sum Pad destroy fragment and activity!!!")
        actViewModel.isLoading = true
    }

    /**
     * Restores the theme's toolbar and content colours to the status and navigation bars, falling
     * back to white. This undoes the dark colours set in onResume.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let {
            val toolbarColor = MaterialColors.getColor(requireContext(), attr.app_skin_contrast_toolbar_bg_color, Color.WHITE)
            StatusBarUtils.setStatusBarColor(requireActivity(), toolbarColor)
            StatusBarUtils.setNavigationBarColor3(
                it,
                MaterialColors.getColor(it, attr.app_skin_contrast_content_bg_color, Color.WHITE)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The dark colour is applied on every resume, so it returns after another screen has
        // changed the bars.
        StatusBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_111111))
        StatusBarUtils.setNavigationBarColor3(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_111111))

    }

    /**
     * Both states carry the same landscape flag. saveResultState is wrapped in ValueHolder so it
     * reaches PreviewOrientationObserver through EventObserver.
     */
    private fun updateLayoutState() {
        // 判断横竖屏，更新控制状态
        previewViewModel.selectedState.value = ScreenUtils.isLandscape()
        previewViewModel.saveResultState.value = ValueHolder(ScreenUtils.isLandscape())
    }

    private fun updatePhotoTapListener() {
        if (pagerAdapter == null) return
        // Relies on refreshPageStatus having stored the current position in count. getOrNull
        // yields null for an out-of-range index, and then no listener is set.
        val index = actViewModel.albumRepository.count
        val fragment = pagerAdapter!!.fragments.getOrNull(index)
        if (fragment is ImagePagerFragment) {
            if (fragment.isAdded) {
                // Landscape and portrait layouts use different photo views, so only the one for
                // the current orientation gets the listener. Pages not yet added are skipped.
                val moonImageView = if (ScreenUtils.isLandscape()) fragment.binding.secondPhotoView else fragment.binding.firstPhotoView
                moonImageView.setOnPhotoTapListener(object : PhotoViewAttacher.OnPhotoTapListener {
                    // A tap on the photo shows or hides the bars. PhotoView 1.2.4 has no callback
                    // for taps outside the photo.
                    override fun onPhotoTap(view: View, x: Float, y: Float) = toggleSystemUi(this@AlbumsPreviewFragment)
                })
            }
        }
    }

    companion object {

        /**
         * Each view flips between VISIBLE and GONE. A view that is INVISIBLE counts as not visible
         * and becomes VISIBLE.
         */
        fun toggleSystemUi(fragment: AlbumsPreviewFragment) {
            // 平板上同时切换顶部栏和底部栏的显示
            if (DeviceUtils.isTablet()) {
                // On tablets the title and the bottom bar toggle together. Other devices toggle
                // only the landscape device-info layout.
                fragment.binding.topBar.titleLayout.visibility = if (fragment.binding.topBar.titleLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                fragment.binding.bottomBar.layoutBottomBar.visibility = if (fragment.binding.bottomBar.layoutBottomBar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            } else {
                fragment.binding.landTopBar.deviceInfoLayout.visibility =
                    if (fragment.binding.landTopBar.deviceInfoLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }

        /**
         * isPermissionRequested goes back to true, the opposite of the false set when the view is
         * created. If isFinished is set the whole activity ends; otherwise the two event-bus posts
         * leave the activity running.
         */
        fun closePreview(fragment: AlbumsPreviewFragment) {
            fragment.actViewModel.isPermissionRequested = true
            if (fragment.actViewModel.isFinished) {
                fragment.requireActivity().finish()
            } else {
                // 通知显示相册首页
                EventBus.get(Boolean::class.java, "show_albums_home_page").post(true)
                // 通知数据发生改变啦
                EventBus.get(Boolean::class.java, "check_preview_data_changed").post(true)
            }
        }

        fun refreshPageStatus(fragment: AlbumsPreviewFragment, index: Int) {
            Log.d("AlbumsPreviewFragment", "refreshPageStatus this =  $fragment")
            // count is written before the range check, so an out-of-range index is still stored.
            // With 5 items, index 5 sets count to 5 but updates nothing else.
            fragment.actViewModel.albumRepository.count = index
            val albums = fragment.actViewModel.albumRepository.items
            if (index in albums.indices) {
                val album = albums[index]
                // 同步数据和界面
                fragment.previewViewModel.visibilityState.value = album.selected
                // The title joins creation date and time with two spaces, e.g. "date  time".
                fragment.previewViewModel.titleText.value = "${album.createDate}  ${album.createTime}"
                fragment.previewViewModel.hintText.value = album.deviceName
                // 监听点击事件
                fragment.updatePhotoTapListener()
                // 同步ViewPager和简单业务逻辑处理
                val albumsPagerAdapter = fragment.pagerAdapter
                // Because pages are built in item order, the same index picks the adapter page.
                // Landing on a video page posts Unit to "check_local_video_sound".
                if (albumsPagerAdapter != null && albumsPagerAdapter.fragments[index] is VideoPagerFragment) {
                    EventBus.get("check_local_video_sound").post(Unit)
                }
            }
        }
    }
}
