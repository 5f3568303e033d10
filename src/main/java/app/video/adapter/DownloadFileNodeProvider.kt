/*
 * Binds DownloadFileNode items to the download list row and turns taps into event-bus requests.
 * convert reuses or creates the row's data binding and hands it the node so the node's LiveData
 * drive the layout. It then maps the record type to an icon and loads a thumbnail from the shared
 * ThumbnailCache, then from the remote URL, then from a placeholder. onClick chooses between the
 * "DownloadAgain" and "StartDownload" channels from the node's flags, and the listener on those
 * channels does the actual work.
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
import com.module.basicfunction.databinding.ItemDownloadFileBinding
import app.thumbnail.ThumbnailCache
import com.blankj.utilcode.util.FileUtils
import util.ResourceUtils
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class DownloadFileNodeProvider(
    lifecycleOwner: LifecycleOwner,
) : BaseNodeProvider() {

    /**
     * Kept so each bound row observes its LiveData against this owner.
     */
    val lifecycleOwner = lifecycleOwner


    override val itemViewType: Int get() = 1

    override val layoutId: Int get() = R.layout.item_download_file

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // bind returns the row's binding, whose pending bindings are flushed and whose lifecycle
        // owner is set so LiveData expressions in the layout update while the owner is active; a
        // null binding ends the bind.
        val binding = DataBindingUtil.bind<ViewDataBinding>(helper.itemView)?.apply {
            executePendingBindings()
            this.lifecycleOwner = this@DownloadFileNodeProvider.lifecycleOwner
        } as ItemDownloadFileBinding? ?: return
        if (item is DownloadFileNode) {
            binding.setDownloadItem(item)
            val type = item.videoInfo.recordType
            var iconRes: Int? = null
            // Unlisted record types leave iconRes null, so a type such as "Unknown" hides the
            // icon; unlike the video cell, "Normal" has an icon here.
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
                "Normal" -> {
                    iconRes = R.drawable.ic_normal_transparent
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

            val iconImageView = binding.imgType
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not a
            // type icon is shown.
            if (null != iconRes) {
                iconImageView.visibility = View.VISIBLE
                iconImageView.setImageResource(iconRes)
            } else iconImageView.visibility = View.INVISIBLE


            val context = this.context

            val thumbnailKey = item.videoInfo.thumbnailKey
            // Creates the ThumbnailCache on the first bind and reuses it after that.
            // VideoImageNodeProvider reads and fills the same field.
            if (ThumbnailCache.instance == null) {
                ThumbnailCache.instance = ThumbnailCache(context)
            }
            val cache = ThumbnailCache.instance
            val file = cache?.getCachedFile(thumbnailKey)
            val imageView = binding.img
            // The cached file wins over the URL, and file!! holds because the existence check
            // passed.
            if (FileUtils.isFileExists(file)) {
                AppUtils.loadImageFromUrl(context, file!!.path, imageView)
            } else {
                val csThumbnailUrl = item.videoInfo.csThumbnailUrl
                if (csThumbnailUrl.isNotEmpty()) {
                    AppUtils.loadImageFromUrl(context, csThumbnailUrl, imageView)
                } else {
                    // Publishes the node before showing the placeholder, so a listener can react
                    // to a row without any thumbnail; this fires on every bind of such a row.
                    EventBus.get(DownloadFileNode::class.java, "DownloadFileNoThumbnail").setValue(item)
                    imageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_home_dev_default_thumbnail))
                }
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        data as DownloadFileNode
        // A row already marked downloading whose download has not started goes to "DownloadAgain";
        // every other case, including downloading still false or both flags true, goes to
        // "StartDownload".
        if (data.downloading.value == true && !data.downloadStarted) {
            EventBus.get(DownloadFileNode::class.java, "DownloadAgain").setValue(data)
        } else {
            EventBus.get(DownloadFileNode::class.java, "StartDownload").setValue(data)
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int): Boolean {
        return false
    }
}
