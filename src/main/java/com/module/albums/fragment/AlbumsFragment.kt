/*
 * Shows the activity's album items in one RecyclerView that switches between a grid and a list
 * with sticky headers, and keeps selection and export flags in step across two view models.
 * onViewCreated works out a column count from the screen width and copies the repository's items
 * into dataList. It restores selection only when the fragment's loading state differs from the
 * activity's export flag, then calls switchLayoutMode. That call installs the adapter, decoration
 * and header touch listener for the chosen mode and sets mCurrentAdapter. The progress callbacks
 * and the bar buttons read and write selection through mCurrentAdapter, so switchLayoutMode must
 * run before any of them.
 */
package com.module.albums.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.album.AlbumInfo
import sellevia.EventBus
import app.request.AppUtils
import com.module.albums.R
import com.module.albums.adapter.AlbumsAdapter
import com.module.albums.adapter.GridRvItemDecoration
import com.module.albums.adapter.ListRvItemDecoration
import com.module.albums.adapter.StickyRvHeaderTouchListener
import com.module.albums.databinding.FragmentAlbumsBinding
import com.module.albums.viewmodel.AlbumsActViewModel
import com.module.albums.viewmodel.AlbumsViewModel
import com.tencent.mars.xlog.Log
import albums.observer.AlbumsLoadBinder
import progress.ProgressListener
import com.blankj.utilcode.util.ScreenUtils
import app.config.ConfigStore
import util.ThemeResources
import app.clicks.ViewClickDispatcher
import app.doorbell.handlers.ClickHandler
import app.ui.clicks.ClickDispatcher
import core.rx.DoorbellLiveMultiClickListener

class AlbumsFragment : AlbumsBaseFragment(), ProgressListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Backing list handed to both adapters; it is cleared and refilled from the activity's
     * repository on every onViewCreated.
     */
    val dataList = ArrayList<AlbumInfo>()
    /**
     * Column count computed in onViewCreated; switchLayoutMode reads it, so it must be set before
     * the first switch.
     */
    private var spanCount = 0

    private var listAdapter: AlbumsAdapter? = null
    private var listDecoration: ListRvItemDecoration? = null
    private var listStickyListener: StickyRvHeaderTouchListener? = null

    private var gridAdapter: AlbumsAdapter? = null
    private var gridDecoration: GridRvItemDecoration? = null
    private var gridStickyListener: StickyRvHeaderTouchListener? = null

    /**
     * Whichever adapter switchLayoutMode installed last; touching it before that first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCurrentAdapter: AlbumsAdapter

    private lateinit var binding: FragmentAlbumsBinding
    val actViewModel by activityViewModels<AlbumsActViewModel>()
    val viewModel by viewModels<AlbumsViewModel>(ownerProducer = { this })

    /**
     * Saves the fragment's loading state and the reached position into the shared repository, then
     * signals the preview channel; loadingState must already hold a value or the !! throws.
     */
    override fun onProgress(position: Int) {
        Log.d("AlbumsFragment", "skip position = $position")
        actViewModel.albumRepository.apply {
            loaded = viewModel.loadingState.value!!
            count = position
        }
        EventBus.get(Boolean::class.javaPrimitiveType, "show_albums_preview").post(true)
    }

    /**
     * Rebuilds the selected list from the adapter's flags and sets exportState only when every
     * entry is selected; an empty adapter gives 0 == 0, so exportState becomes true.
     */
    override fun onComplete() {
        // 更新选中状态
        val selectedList = mCurrentAdapter.data.filter { it.selected }

        // 更新 ViewModel 中的数据
        viewModel.selectedItems.apply {
            clear()
            addAll(selectedList)
        }

        // 记录总数
        Log.d(
            "AlbumsFragment",
            "Total size = ${
                mCurrentAdapter.data.size
            }，Select size = ${selectedList.size}",
        )

        // 更新全选状态
        viewModel.exportState.value = (selectedList.size == mCurrentAdapter.data.size)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Any configuration change announces the home page on its EventBus channel, after the
        // framework has handled the change.
        EventBus.get(Boolean::class.javaPrimitiveType, "show_albums_home_page").post(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* 放宽 VmPolicy，允许对外暴露 file:// Uri */
        StrictMode.VmPolicy.Builder().apply {
            StrictMode.setVmPolicy(build())
            detectFileUriExposure()
        }
    }

    /**
     * The layout binds the fragment-scoped AlbumsViewModel, and using the view lifecycle as owner
     * lets LiveData-backed bindings refresh while the view exists and stop when it is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_albums, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The screen is locked to portrait again on every resume, so the column count computed in
        // onViewCreated keeps matching the screen.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 计算网格系统的列数
        val screenWidth = ScreenUtils.getScreenWidth()

        val itemWidth = AppUtils.dipToPx(112)
        val divWidth = AppUtils.dipToPx(7)

        // Integer division drops the remainder. For example, a 1080 px screen with itemWidth 336
        // and divWidth 21 gives (1080 + 336) / (336 + 42) = 1416 / 378 = 3 columns.
        val spanCount = (screenWidth + itemWidth) / (itemWidth + 2 * divWidth)

        Log.d(
            "AlbumsFragment",
            "screenWidth: ${screenWidth}px, itemWidth: ${itemWidth}px, divWidth: ${divWidth}px, n=$spanCount"
        )

        this.spanCount = spanCount

        // onViewCreated can run again for the same fragment instance after its view is rebuilt, so
        // the list is emptied first to avoid duplicate entries.
        dataList.clear()

        // 在首次或重新加载时恢复状态
        if (viewModel.loadingState.value != actViewModel.isExporting) {
            viewModel.loadingState.value = actViewModel.isExporting
            updateTitleColor(actViewModel.isExporting)

            // 加载相册数据
            dataList.addAll(actViewModel.albumRepository.items)

            // 恢复选中状态
            val restoredSelectedItems =
                actViewModel.albumRepository.items.filter { it.selected }
            Log.d(
                "AlbumsFragment",
                "restore select item list size is = ${restoredSelectedItems.size}"
            )
            // 添加到已选中列表
            viewModel.selectedItems.apply {
                clear()
                addAll(restoredSelectedItems)
            }

            // 更新全选状态
            viewModel.exportState.value =
                (actViewModel.albumRepository.items.all { it.selected })
        } else {
            // 加载相册数据
            dataList.addAll(actViewModel.albumRepository.items)
        }

        // gridMode must already hold a value here; a null value makes the !! throw.
        val gridMode = viewModel.gridMode.value!!
        switchLayoutMode(gridMode)

        binding.topBar.run {
            // 返回键
            backLayout.setOnClickListener {
                activity?.finish()
            }

            // 版面转换
            listModeLayout.setOnClickListener {
                // The current mode is read at click time, so each press flips between grid and
                // list.
                val gridMode = viewModel.gridMode.value!!
                switchLayoutMode(!gridMode)
            }

            // 编辑
            editLayout.setOnClickListener(ViewClickDispatcher(this@AlbumsFragment, 4))
        }

        binding.bottomBar.run {
            // 全选 && 反选
            selectAllLayout.setOnClickListener {
                // Despite the button name, each AlbumInfo's flag is inverted rather than set. For
                // example, 3 items with 1 selected become 2 selected, and exportState becomes
                // false. Entries of any other type are skipped.
                val dataList = mCurrentAdapter.data.asSequence().filterIsInstance<AlbumInfo>()
                    .onEach { it.selected = !it.selected }.toList()
                // Selection was changed in place on the items, so a full rebind is needed for the
                // rows to show it.
                mCurrentAdapter.notifyDataSetChanged()

                // 更新选中状态
                viewModel.selectedItems.apply {
                    clear()
                    addAll(dataList.filter { it.selected }.toList())
                }

                // 记录总数
                val selectedCount = dataList.count { it.selected }
                Log.d(
                    "AlbumsFragment",
                    "Total size = ${dataList.size}，Selected size = $selectedCount",
                )

                // 检查是否全部选中
                viewModel.exportState.value = dataList.all { it.selected }
            }

            // 下载（导出数据）
            downloadLayout.setOnClickListener(ClickHandler(7, this@AlbumsFragment))

            // 分享
            shareLayout.setOnClickListener(ClickDispatcher(7, this@AlbumsFragment))

            // 删除（删除资源）
            deleteLayout.setOnClickListener(DoorbellLiveMultiClickListener(this@AlbumsFragment, 4))
        }

        // 注册 "check_preview_data_changed"
        EventBus.get(Boolean::class.java, "check_preview_data_changed")
            .observe(viewLifecycleOwner, AlbumsLoadBinder(this))

        registerOnBackPressed {
            requireActivity().finish()
        }
    }

    /**
     * Both theme colors are resolved on every call; the edit text takes the theme color while
     * exporting and the toolbar text color otherwise.
     */
    fun updateTitleColor(isExporting: Boolean) {
        val toolbarTextColor =
            ThemeResources.resolveColor(requireContext(), R.attr.app_skin_toolbar_text_color)
        val themeColor =
            ThemeResources.resolveColor(requireContext(), R.attr.app_skin_theme_color)
        if (isExporting) {
            binding.topBar.editText.setTextColor(themeColor)
        } else {
            binding.topBar.editText.setTextColor(toolbarTextColor)
        }
    }

    fun getActivityViewModel(): AlbumsActViewModel = actViewModel

    /**
     * The property viewModel already produces a JVM getter named getViewModel, so this function
     * needs another JVM name to avoid a platform declaration clash; Java callers see it as
     * viewModelOf.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): AlbumsViewModel = viewModel

    /** Edit mode colors the top bar's edit text like an export in progress. */
    fun updateEditState(isEdit: Boolean) = updateTitleColor(isEdit)

    fun switchLayoutMode(gridMode: Boolean) {
        val dataList = dataList

        // Each branch tears down the other mode's decorations and header touch listener before
        // installing its own. Otherwise both sets would draw and intercept touches on the same
        // RecyclerView.
        if (gridMode) {

            // 清除当前布局中的装饰项
            while (binding.albumsRecycler.itemDecorationCount > 0) {
                // Removing index 0 until the count is zero clears every decoration on the
                // RecyclerView, including any not created here.
                binding.albumsRecycler.removeItemDecorationAt(0)
            }

            // 移除吸顶标题的触摸监听器
            if (listStickyListener != null) {
                binding.albumsRecycler.removeOnItemTouchListener(listStickyListener!!)
            }

            // 清除列表项装饰项
            listDecoration?.headerRects?.clear()

            // 创建网格布局
            if (gridAdapter == null) {
                gridAdapter = AlbumsAdapter(
                    R.layout.albums_rv_gride_item,
                    dataList,
                    requireContext(),
                    this,
                    true,
                    spanCount = spanCount,
                )
            }

            gridDecoration = GridRvItemDecoration(
                requireContext(),
                gridAdapter!!,
                spanCount = spanCount,
            )

            val layoutManager = GridLayoutManager(context, spanCount).apply {

                gridDecoration?.also { decoration ->
                    gridStickyListener =
                        StickyRvHeaderTouchListener(binding.albumsRecycler, decoration)

                    gridStickyListener =
                        StickyRvHeaderTouchListener(binding.albumsRecycler, decoration)

                    this.spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            // A position stored in the decoration's headerSpanArray takes its
                            // stored span, and any other position takes one column. With spanCount
                            // 3, a header stored as 3 fills a row by itself.
                            override fun getSpanSize(position: Int): Int {
                                val idx = decoration.headerSpanArray.indexOfKey(position)
                                return if (idx >= 0) {
                                    decoration.headerSpanArray.valueAt(idx) as Int
                                } else {
                                    1
                                }
                            }
                        }
                }
            }

            binding.albumsRecycler.run {
                this.layoutManager = layoutManager
                gridDecoration?.also { this.addItemDecoration(it) }
                gridStickyListener?.also { this.addOnItemTouchListener(it) }
                this.adapter = gridAdapter
                (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            gridAdapter?.run {
                // Edit mode follows the fragment's loading state, and the adapter becomes
                // mCurrentAdapter here. Selection handlers reached after this point act on this
                // adapter.
                editMode = viewModel.loadingState.value!!
                mCurrentAdapter = this
                setEditMode(editMode)
            }

        } else {

            // 清除当前布局中的装饰项
            while (binding.albumsRecycler.itemDecorationCount > 0) {
                binding.albumsRecycler.removeItemDecorationAt(0)
            }

            // 移除吸顶标题的触摸监听器
            if (gridStickyListener != null) {
                binding.albumsRecycler.removeOnItemTouchListener(gridStickyListener!!)
            }

            // 清除网格装饰项
            gridDecoration?.headerRects?.clear()

            // 创建列表布局
            listAdapter = AlbumsAdapter(
                R.layout.albums_rv_list_item,
                dataList,
                requireContext(),
                this,
                false,
                spanCount = 1
            )

            listDecoration = ListRvItemDecoration(
                requireContext(),
                listAdapter!!
            )

            listStickyListener =
                StickyRvHeaderTouchListener(binding.albumsRecycler, listDecoration!!)

            binding.albumsRecycler.addItemDecoration(listDecoration!!)
            listStickyListener?.also {
                binding.albumsRecycler.addOnItemTouchListener(it)
            }

            // The list uses a single vertical column, so no span lookup is needed; the list
            // adapter was built with spanCount 1.
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            binding.albumsRecycler.run {
                this.layoutManager = layoutManager
                this.adapter = listAdapter
                (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            listAdapter?.run {
                editMode = viewModel.loadingState.value!!
                mCurrentAdapter = this
                setEditMode(editMode)
            }
        }

        // 缓存格式状态
        viewModel.gridMode.value = gridMode // the top bar's icon and the next toggle read it
        // The mode is also stored in the user config under "albums_grid_mode". If getUserConfig
        // returns null, the safe call skips the write and only the view model keeps the value.
        ConfigStore.ConfigHolder.getUserConfig()?.putBoolean("albums_grid_mode", gridMode)
    }
}
