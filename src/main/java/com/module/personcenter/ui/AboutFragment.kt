/*
 * Shows the About screen. The app bar's back icon finishes the host activity, a header shows the
 * app version, and a list has three rows: terms, external cache size and the battery whitelist.
 * The rows are built from the current state by getAboutItems, which sums the external cache
 * directory recursively and rounds the total to one decimal in MB. A tap on a row's
 * about_list_item child goes to ItemClickHandler with this fragment. Any activity started through
 * resultLauncher sets isDelay when it returns, and aboutItems recomputes the rows on each read.
 */
package com.module.personcenter.ui

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.base.BaseViewBindingFragment
import com.module.base.app.BaseApplication
import com.module.personcenter.R
import com.module.personcenter.databinding.AboutFragmentBinding
import com.tencent.mars.xlog.Log
import feedback.ItemClickHandler
import com.blankj.utilcode.util.FileUtils
import util.ResourceUtils
import java.io.File
import kotlin.math.roundToInt

class AboutFragment : BaseViewBindingFragment<ViewBinding>() {
    data class AboutBean(val id: Int, val title: String, val subTitle: String)

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created. The callback ignores the result data and only flips isDelay.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        isDelay = true
    }

    /**
     * Stays false until an activity started through resultLauncher returns; nothing else shown
     * here sets it.
     */
    var isDelay = false

    var adapter: AboutListAdapter? = null

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        return AboutFragmentBinding.inflate(inflater)
    }

    override fun initView() {
        (binding!! as AboutFragmentBinding).appbar.apply {
            tvTitle.setText(R.string.person_center_about)

            ivStart.setOnClickListener{
                requireActivity().finish()
            }
        }

        (binding!! as AboutFragmentBinding).apply {
            headerText.setText(BaseApplication.sInstance.appVersion)

            // The adapter holds the rows as computed at view creation, so the cache size shown
            // does not update by itself.
            adapter = AboutListAdapter(R.layout.item_about_list, getAboutItems())
            val layoutManager = LinearLayoutManager(requireContext())
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)?.let {
                divider.setDrawable(it)
            }
            recyclerView.apply {
                this.layoutManager = layoutManager
                addItemDecoration(divider)
                // Inside recyclerView.apply a bare adapter would mean the RecyclerView's own, so
                // the fragment's field is named explicitly.
                adapter = this@AboutFragment.adapter
            }

            adapter?.apply {
                addChildClickViewIds(R.id.about_list_item)
                setOnItemChildClickListener(ItemClickHandler(this@AboutFragment, 0))
            }
        }
    }

    /**
     * Sums file lengths under a directory by recursing into subdirectories. A non-directory
     * argument, an unlistable directory (null listFiles) or an entry that is neither file nor
     * directory adds 0.
     */
    private fun calculateSize(file: File): Long {
        var size: Long = 0
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                size += if (it.isFile) {
                    it.length()
                } else if (it.isDirectory) {
                    calculateSize(it)
                } else {
                    0
                }
            }
        }
        return size
    }

    /** The rows rebuilt from the current state, e.g. the cache size after it was cleared. */
    val aboutItems: ArrayList<AboutBean>
        /**
         * The getter would compile to getAboutItems(), clashing with the private function below,
         * so it is renamed on the JVM.
         */
        @JvmName("aboutItemsNow") get() = getAboutItems()

    private fun getAboutItems(): ArrayList<AboutBean> {
        val externalCacheDir = requireContext().externalCacheDir
        // The null check also smart-casts externalCacheDir to a non-null File for calculateSize.
        val cacheSize = if (FileUtils.isFileExists(externalCacheDir) && externalCacheDir != null) {
            calculateSize(externalCacheDir).toDouble()
        } else {
            0.0
        }
        // Rounds bytes to one decimal in MB. For example, 5,347,737 bytes is about 5.0999 MB;
        // times 10 is 50.999, which rounds to 51, giving 5.1.
        val roundSize = (cacheSize / 1024 / 1024 * 10).roundToInt() / 10.0
        // The title resource acts as a format pattern, and the text such as "5.1MB" is substituted
        // into it.
        val cacheStr = getString(R.string.person_center_about_clear_cache_title).format("${roundSize}MB")


        Log.d("AboutFragment", "cacheStr = $cacheStr")

        val aboutItems = ArrayList<AboutBean>()
        aboutItems.add(AboutBean(1,getString(R.string.person_center_term_and_conditions), ""))
        aboutItems.add(AboutBean(2, cacheStr, getString(R.string.person_center_about_clear_cache_detail)))
        aboutItems.add(AboutBean(3, ResourceUtils.getString(R.string.battery_whitelist), ResourceUtils.getString(R.string.battery_whitelist_content, AppUtils.getAppName())))

        return aboutItems
    }

    inner class AboutListAdapter(@LayoutRes layoutResId: Int, data: ArrayList<AboutBean>) :
        BaseQuickAdapter<AboutBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: AboutBean) {

            holder
                .setText(R.id.tv_label, item.title)
                .setText(R.id.tv_sub, item.subTitle)
                .setGone(R.id.tv_sub, item.subTitle.isEmpty())

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
