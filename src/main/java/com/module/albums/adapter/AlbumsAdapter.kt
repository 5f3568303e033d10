/*
 * Binds album entries to either grid or list item layouts, picking every view id by isGrid,
 * loading covers with Glide and attaching per-item click listeners on each bind. In grid mode
 * createBaseViewHolder fixes each cell to a 16:9 size derived from screen width, edge padding,
 * spacing and spanCount. Groups are runs of consecutive entries with equal createDate; the item
 * decorations read them through getGroupKey and isSameGroup. Edit mode lives both in the adapter
 * field and in each entry's isEditMode, and setEditMode keeps the two in step before a full
 * rebind.
 */
package com.module.albums.adapter

import app.album.AlbumInfo
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.request.AppUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.albums.R
import app.album.model.FileTypeChecker
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.listener.AlbumItemClickListener
import app.listener.DeviceClickListener
import app.listener.MultiTypeClickListener
import progress.ProgressListener
import com.blankj.utilcode.util.ScreenUtils
import app.ui.listener.MultiClickListener
import com.bumptech.glide.load.resource.gif.GifOptions

class AlbumsAdapter(
    layoutResId: Int,
    data: ArrayList<AlbumInfo>,
    @JvmField val mContext: Context,
    val listener: ProgressListener,
    val isGrid: Boolean,
    val spanCount: Int
) :
    BaseQuickAdapter<AlbumInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * The header decoration reads this field to show the group checkbox, while convert reads each
     * entry's isEditMode instead; assigning it directly, rather than through setEditMode, leaves
     * the entries unchanged.
     */
    @JvmField
    var editMode = false
    /**
     * In grid mode the decoration splits this gap among columns and createBaseViewHolder subtracts
     * it between cells; it is 0 in list mode.
     */
    val itemSpacing = if (isGrid) AppUtils.dipToPx(8) else 0 // 添加间距
    /**
     * Subtracted once from each side of the screen width when sizing grid cells; this adapter uses
     * it nowhere else.
     */
    val edgePadding = AppUtils.dipToPx(16) // 添加边缘 padding

    /**
     * Every entry gets the flag because convert shows the checkbox and live icon from
     * item.isEditMode; notifyDataSetChanged then rebinds all rows.
     */
    fun setEditMode(mode: Boolean) {
        editMode = mode
        for (albumInfo in data) {
            albumInfo.isEditMode = mode
        }
        notifyDataSetChanged()
    }

    /**
     * Positions at or past the end give null, so callers can probe i + 1 at the last entry and see
     * a group boundary; a negative position is not guarded and throws.
     */
    fun getGroupKey(position: Int): String? {
        return if (position >= data.size) {
            null
        } else data[position].createDate
    }

    /**
     * An entry matches only when both timeStamp and filePath are equal; with no match the result
     * is 0, the same as the first entry's index.
     */
    fun indexOfItem(albumInfo: AlbumInfo): Int {
        for (i in data.indices) {
            if (data[i].timeStamp == albumInfo.timeStamp && data[i].filePath == albumInfo.filePath) return i
        }
        return 0
    }

    /**
     * Both positions must be in range; entries whose createDate values are both null count as the
     * same group.
     */
    fun isSameGroup(first: Int, second: Int): Boolean {
        val a1 = data[first]
        val a2 = data[second]
        return a1.createDate == a2.createDate
    }

    override fun convert(
        holder: BaseViewHolder,
        item: AlbumInfo
    ) {
        // The inflated layout must carry the grid_ ids when isGrid is true and the list_ ids
        // otherwise, or getView fails.
        val checkboxId  = if (isGrid) R.id.grid_item_iv_select else R.id.list_item_iv_select
        val selectImg = holder.getView<ImageView>(checkboxId)
        selectImg.isSelected = item.selected
        selectImg.visibility = if (item.isEditMode) View.VISIBLE else View.GONE
        // The listener is set again on every bind because recycled holders would otherwise keep
        // the previous entry.
        selectImg.setOnClickListener(MultiTypeClickListener(selectImg,item,0,this))


        val coverImg = holder.getView<ImageView>(if (isGrid) R.id.grid_item_iv_cover else R.id.list_item_iv_cover)
        val defaultRes = R.drawable.ic_home_dev_default_thumbnail
        // These are the view's current laid-out size, which is 0 before its first layout pass;
        // they go to Glide's override unchanged.
        val width = coverImg.width
        val height = coverImg.height

        // 使用安全加载 Glide 图片
        // 页面已销毁时不加载图片
        var canLoad = true
        val loadTarget: Any = mContext
        // Only an Activity context is checked: a destroyed Activity skips the load, and any other
        // context loads.
        if (loadTarget is Activity) {
            canLoad = !loadTarget.isDestroyed
        } else if (loadTarget is Fragment) {
            if (loadTarget.activity == null || loadTarget.requireActivity().isDestroyed) {
                canLoad = false
            }
        }
        if (canLoad) {
            // Placeholder and error both show the default thumbnail; GIFs load as a still frame
            // and every cover is center-cropped.
            Glide.with(mContext).asDrawable()
                .load(item.filePath)
                .placeholder(defaultRes)
                .error(defaultRes)
                .override(width, height)
                .set(GifOptions.DISABLE_ANIMATION, true)
                .skipMemoryCache(false)
                .transform(CenterCrop())
                .into(coverImg)
        }

        val playImg = holder.getView<ImageView>(if (isGrid) R.id.grid_item_iv_play else R.id.list_item_iv_play)

        // The play badge shows only for types FileTypeChecker treats as video.
        playImg.visibility = if (FileTypeChecker.isVideoFile(item.fileType)) View.VISIBLE else View.GONE
        val liveImg = holder.getView<ImageView>(if (isGrid) R.id.grid_item_iv_live else R.id.list_item_iv_live)
        // The live icon follows edit mode, the same rule as the selection checkbox.
        liveImg.visibility = if (item.isEditMode) View.VISIBLE else View.GONE
        liveImg.setOnClickListener(
            MultiClickListener(
                2,
                this,
                item
            )
        )
        if (isGrid){
            val gridItemPlayFl = holder.getView<FrameLayout>(R.id.grid_item_play_fl)
            gridItemPlayFl.setOnClickListener(DeviceClickListener(item, selectImg, 0, this))

            // Returning true marks the long press as handled, so releasing it does not also fire
            // the click listener.
            gridItemPlayFl.setOnLongClickListener {
                true
            }

        }else{
            // Only list rows show time and device name; grid cells carry no text.
            holder.getView<TextView>(R.id.list_item_tv_time).text = item.createTime
            holder.getView<TextView>(R.id.list_item_tv_dev_name).text = item.deviceName

            val playClItemPlay = holder.getView<ConstraintLayout>(R.id.list_item_play_cl)
            playClItemPlay.setOnClickListener(AlbumItemClickListener(item, selectImg, this))
            playClItemPlay.setOnLongClickListener {
                true
            }
        }
    }

    override fun createBaseViewHolder(
            parent: ViewGroup,
            layoutResId: Int,
        ): BaseViewHolder {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(layoutResId, parent, false)

            // Example: screen 1080 px, edgePadding 48, itemSpacing 24, spanCount 3 give available
            // 984, cell width (984 - 48) / 3 = 312 and height 312 * 9 / 16 = 175 after integer
            // truncation. List items keep the layout's own sizes.
            if (isGrid) {
                val screenWidth = ScreenUtils.getScreenWidth()
                val availableWidth = screenWidth - (edgePadding * 2)
                val panelWidth = (availableWidth -  ((spanCount - 1) * itemSpacing)) / spanCount
                val itemWidth = panelWidth

                // 严格按照16:9比例计算高度
                val itemHeight = (itemWidth * 9) / 16

                // Plain LayoutParams replace the inflated ones, so margins declared in the item
                // layout are not carried over.
                val params =
                    ViewGroup.LayoutParams(
                        itemWidth,
                        itemHeight
                    )

                view.setLayoutParams(params)
            }

            return BaseViewHolder(view)
        }


    /**
     * The albums_rv_item_header layout must contain all three ids; a missing one fails
     * construction on the non-null properties.
     */
    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeText: TextView = itemView.findViewById(R.id.tv_group_time)
        val selectedView: ImageView = itemView.findViewById(R.id.iv_selected_group)
        val headerLayout: ConstraintLayout = itemView.findViewById(R.id.rv_item_header)
    }

    /**
     * Scratch list that each createHeaderView call clears and refills with one flag per entry of
     * the header's group; its contents last only until the next header is built.
     */
    val headerSelectionStates = ArrayList<Boolean>()

    /** The album entries, as the click listeners read them. */
    val items: MutableList<AlbumInfo>
        get() = data

}
