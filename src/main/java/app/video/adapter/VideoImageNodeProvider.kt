/*
 * Binds VideoImageNode items to the recording grid cell and reports taps on the event bus. convert
 * reuses or creates the cell's data binding, gives it the node and lifecycle owner, and shows a
 * record-type icon when the type is known. It picks the thumbnail from the shared ThumbnailCache,
 * the remote URL or a placeholder. Every tap posts the node to "RecordSelected", leaving selection
 * handling to the listener.
 */
package app.video.adapter

import sellevia.EventBus
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.common.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.R
import com.module.basicfunction.databinding.ItemVideoImageBinding
import app.thumbnail.ThumbnailCache
import com.blankj.utilcode.util.FileUtils
import util.ResourceUtils
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class VideoImageNodeProvider(
    lifecycleOwner: LifecycleOwner,
) : BaseNodeProvider() {

    /**
     * Stored so each cell's LiveData are observed against this owner.
     */
    val lifecycleOwner = lifecycleOwner

    override val itemViewType: Int get() = 1

    override val layoutId: Int get() = R.layout.item_video_image

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Pending bindings are flushed before the lifecycle owner is set, and a null binding stops
        // the bind without touching the cell.
        val binding = DataBindingUtil.bind<ViewDataBinding>(helper.itemView)?.apply {
            executePendingBindings()
            this.lifecycleOwner = this@VideoImageNodeProvider.lifecycleOwner
        } as ItemVideoImageBinding? ?: return
        if (item is VideoImageNode) {
            binding.setVideoImageItem(item)
            val type = item.videoInfo.recordType
            var iconRes: Int? = null
            // This list has no "Normal" entry, so a normal recording hides the icon here while the
            // download row shows one; any other unlisted type does the same.
            when (type) {
                "Person" -> {
                    iconRes = R.drawable.ic_person_white
                }
                "Motion" -> {
                    iconRes = R.drawable.ic_motion_white
                }
                "VelleNex" -> {
                    iconRes = R.drawable.ic_region_entrance_white
                }
                "JaltaVel" -> {
                    iconRes = R.drawable.ic_region_exiting_white
                }
                "AnsweredCall" -> {
                    iconRes = R.drawable.ic_connected_white
                }
                "Manual" -> {
                    iconRes = R.drawable.ic_manual_record_white
                }
                "ShellBroken" -> {
                    iconRes = R.drawable.ic_separate_white
                }
                "Intrusion" -> {
                    iconRes = R.drawable.ic_perimeter_intrusion_white
                }
                "ElbeRo" -> {
                    iconRes = R.drawable.ic_line_crossing_white
                }
                "Pet" -> {
                    iconRes = R.drawable.ic_pet_white
                }
                "Sound" -> {
                    iconRes = R.drawable.ic_sound_white
                }
                "ZaltaRix" -> {
                    iconRes = R.drawable.ic_pedestrian_vehicle_white
                }
                "Vehicle" -> {
                    iconRes = R.drawable.ic_vehicle_white
                }
                "MissedCall" -> {
                    iconRes = R.drawable.ic_noconnected_white
                }
                "NonMotorizedVehicle" -> {
                    iconRes = R.drawable.ic_non_motorized_vehicle_white
                }
                "PackageDelivered" -> {
                    iconRes = R.drawable.ic_package_delivered_white
                }
                "PackageTakenAway" -> {
                    iconRes = R.drawable.ic_package_taken_away_white
                }
            }

            val iconImageView = binding.selectedIcon
            // INVISIBLE keeps the icon's space in the cell layout.
            if (null != iconRes) {
                iconImageView.visibility = View.VISIBLE
                iconImageView.setImageResource(iconRes)
            } else iconImageView.visibility = View.INVISIBLE

            val context = this.context
            val thumbnailKey = item.videoInfo.thumbnailKey
            // The cache is created by whichever provider binds first and is then shared with the
            // download rows.
            if (ThumbnailCache.instance == null) {
                ThumbnailCache.instance = ThumbnailCache(context)
            }
            val cache = ThumbnailCache.instance
            val file = cache?.getCachedFile(thumbnailKey)
            val imageView = binding.imageView
            // The order is cached file, then non-empty remote URL, then placeholder; file!! is
            // reached only after the existence check passes.
            if (FileUtils.isFileExists(file)) {
                AppUtils.loadImageFromUrl(context, file!!.path, imageView)
            } else {
                val csThumbnailUrl = item.videoInfo.csThumbnailUrl
                if (csThumbnailUrl.isNotEmpty()) {
                    AppUtils.loadImageFromUrl(context, csThumbnailUrl, imageView)
                } else {
                    // The node is posted on each bind that finds neither source, before the
                    // placeholder is drawn.
                    EventBus.get(VideoImageNode::class.java, "RecordNoThumbnail").setValue(item)
                    imageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_home_dev_default_thumbnail))
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        // The cast throws for any other node type, so this provider must only receive
        // VideoImageNode items.
        val node = data as VideoImageNode
        EventBus.get(VideoImageNode::class.java, "RecordSelected").setValue(node)
    }

    /**
     * Long presses are not consumed.
     */
    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        return false
    }
}
