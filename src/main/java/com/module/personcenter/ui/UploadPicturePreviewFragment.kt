/*
 * Shows the pictures held in the activity-shared view model's cache as pages of a horizontal
 * pager, ordered by position id, with a "current/total" title. initView builds the page list once,
 * opens on the picture whose position id equals the view model's selectedIndex once the pager is
 * attached, and refreshes the title on each page selection. The back arrow pops the activity's
 * fragment back stack.
 */
package com.module.personcenter.ui

import android.view.LayoutInflater
import statusbar.StatusBarUtils
import androidx.core.view.doOnAttach
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.module.base.BaseViewBindingFragment
import com.module.personcenter.PersonCenterViewModel
import com.module.personcenter.R
import com.module.personcenter.adapter.PicturePreviewAdapter
import com.module.personcenter.databinding.FragmentUploadPicturePreviewBinding
import app.ui.items.PicturePreviewItem
import com.blankj.utilcode.util.ColorUtils

class UploadPicturePreviewFragment : BaseViewBindingFragment<FragmentUploadPicturePreviewBinding>() {
    /**
     * Scoped to the host activity, so cache and selectedIndex are the values other screens of that
     * activity set.
     */
    val viewModel : PersonCenterViewModel by activityViewModels()
    /**
     * Assigned in initView; updatePageIndicator reads its data, so it must not run before then.
     */
    lateinit var adapter : PicturePreviewAdapter

    companion object {
        const val START_INDEX = 0
    }

    override fun createBinding(inflater: LayoutInflater): FragmentUploadPicturePreviewBinding
        = FragmentUploadPicturePreviewBinding.inflate(inflater)

    override fun initView() {
        StatusBarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(R.color.color_111111))

        binding.previewTopBar.ivBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.previewTopBar.ivDelete.setOnClickListener {

        }

        // One preview item per cache entry, built from the entry's value and key.
        val imageList = viewModel.cache.map {
            PicturePreviewItem(
                it.value, it.key
            )
        }.toMutableList()
        // Sorting makes page order follow positionId rather than the cache's iteration order, e.g.
        // ids 2, 0, 1 become pages for 0, 1, 2.
        if (imageList.size > 1) {
            imageList.sortWith(
                compareBy<PicturePreviewItem> { it.positionId }
            )
        }

        adapter = PicturePreviewAdapter(
            layoutResId = R.layout.item_picture_preview, data = imageList
        ).apply {
            binding.viewPager.adapter = this

        }
        // Jump to the selected picture once the pager is attached to the window
        binding.viewPager.doOnAttach {
            val index = adapter.data.indexOfFirst {
                it.positionId == viewModel.selectedIndex
            }
            // Passing false jumps straight to the page without a scroll animation.
            binding.viewPager.setCurrentItem(index, false)
            updatePageIndicator(index)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                START_INDEX.let {
                    updatePageIndicator(position)
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

    }

    /** Leaves the preview the way its back arrow does. */
    fun exitPreview() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun updatePageIndicator(position: Int) {
        // Position is zero-based, so the first of three pages reads "1/3".
        binding.previewTopBar.tvTitle.text = "${position + 1}/${adapter.data.size}"
    }

}
