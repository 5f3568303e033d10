/*
 * Binds each DownloadFileNode row of the download task list through data binding: thumbnail,
 * selection mark, device name, start time, length and a record-type icon. Thumbnails come from the
 * shared ThumbnailCache, which is created on first use. When no cached file exists, the node is
 * posted on the DownloadFileNoThumbnail event channel instead. The nested ItemSpaceDecoration puts
 * a fixed gap above every row except the first.
 */
package com.module.basicfunction.adapter

import android.graphics.Rect
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import sellevia.EventBus
import app.common.AppUtils
import app.thumbnail.ThumbnailCache
import app.video.adapter.DownloadFileNode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.R
import com.module.basicfunction.databinding.ItemDownloadFileListBinding
import java.io.File
import com.blankj.utilcode.util.FileUtils

class DownloadFileListAdapter(@LayoutRes layoutResId: Int,
                              val lifecycleOwner: LifecycleOwner,
                              dataList: MutableList<DownloadFileNode>
) : BaseQuickAdapter<DownloadFileNode, BaseViewHolder>(layoutResId, dataList) {

    init {
        // Clicks on the download-again and delete-task icons are delivered to the adapter's child
        // click listener.
        addChildClickViewIds(R.id.iv_download_again)
        addChildClickViewIds(R.id.iv_delete_task)
    }


    /**
     * Holds the binding of the last row bound; every convert call overwrites it.
     */
    lateinit var downloadFileListBinding: ItemDownloadFileListBinding
    override fun convert(holder: BaseViewHolder, item: DownloadFileNode) {
        // When bind yields null, the whole row is left as it was.
        val viewDataBinding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        viewDataBinding?.let {
            it.executePendingBindings()
            downloadFileListBinding = it as ItemDownloadFileListBinding
            downloadFileListBinding.item = item
            downloadFileListBinding.setLifecycleOwner(lifecycleOwner)
            val context = context
            val videoInfo = item.videoInfo

            var cachedFolder: File? = null
            val thumbnailKey = videoInfo.thumbnailKey

            // The cache singleton is created here with the adapter's context if nothing has set it
            // yet.
            if (ThumbnailCache.instance == null) {
                ThumbnailCache.instance = ThumbnailCache(context)
            }

            if (ThumbnailCache.instance != null) {
                cachedFolder = ThumbnailCache.instance!!.getCachedFile(thumbnailKey)
            }

            // If the cached file is missing, the node is sent out on the event bus instead of an
            // image being loaded.
            if (FileUtils.isFileExists(cachedFolder)) {
                val path = cachedFolder!!.path
                val view = downloadFileListBinding.ivDownloadThumbnail
                AppUtils.loadImageFromUrl(
                    context,
                    path,
                    view
                );
            } else {
                EventBus.get(DownloadFileNode::class.java, "DownloadFileNoThumbnail").setValue(item)
            }


            if (item.selected.value == true) {
                downloadFileListBinding.selectedMark.setVisibility(View.VISIBLE);
            } else {
                downloadFileListBinding.selectedMark.setVisibility(View.GONE);
            }


            downloadFileListBinding.deviceNameText.setText(item.deviceName);
            var startTime = videoInfo.startTime;
            // Keeps the first five characters, for example "08:30:15" becomes "08:30". The string
            // must be at least five characters long, or substring throws.
            startTime = startTime.substring(0, 5);
            downloadFileListBinding.startTimeText.setText(startTime);
            downloadFileListBinding.tvDownloadVideoTime.setText(videoInfo.videoLength);
            var typeIconRes: Int? = null;
            val videoType = videoInfo.recordType;
            // Only Motion and Sound have icons. Any other record type hides the icon with
            // INVISIBLE, which keeps its space in the layout.
            if ("Motion" == videoType) {
                typeIconRes = R.drawable.ic_motion_white;
            } else if ("Sound" == videoType) {
                typeIconRes = R.drawable.ic_sound_white;
            }
            if (typeIconRes != null) {
                downloadFileListBinding.typeIcon.setVisibility(View.VISIBLE);
                downloadFileListBinding.typeIcon.setImageResource(typeIconRes);
            } else {
                downloadFileListBinding.typeIcon.setVisibility(View.INVISIBLE);
            }
        }


    }

    class ItemSpaceDecoration() : RecyclerView.ItemDecoration() {
        private val spacing: Int = 40

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Example: rows at adapter positions 1, 2 and so on get 40 px above them, while
            // position 0 gets none, so the list starts flush.
            val position = parent.getChildAdapterPosition(view)
            if (position != 0) {
                outRect.top = spacing
            }
        }
    }
}
