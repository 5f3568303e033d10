/*
 * Builds and shows a menu dialog with an optional title, a list of selectable items and one
 * optional action button, placed by a given gravity. createDialog must be called first: it
 * initialises the lateinit binding, dialog and adapter that every other method uses. The setters
 * fill the views and record in flags which content exists, and showDialog turns those flags into
 * view visibility before showing the window. Item taps are routed from the adapter through a
 * MenuItemClickListener built on this instance.
 */
package com.obrora.uikit.dialog.menu

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import callbacks.DismissListenerAdapter
import callbacks.ItemClickListener
import callbacks.MenuItemClickListener
import clicks.ButtonClickListener
import com.obrora.uikit.R
import com.obrora.uikit.databinding.MenuDialogBinding
import functions.FunctionUnit
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import util.ThemeResources

class MenuDialog(
    private val context: Context,
    private val gravity: Int,
    private val immersive: Boolean
) {
    lateinit var dialog: Dialog
    private lateinit var adapter: MenuAdapter

    private var hasTitle = false
    private var hasMenuItems = false
    private var hasRightButton = false
    private lateinit var binding: MenuDialogBinding

    /**
     * Looks up every required view and throws with the resource name of the first missing one. It
     * then picks a background by orientation, creates the dialog window and sizes the root.
     */
    fun createDialog() {
        val dialogView = View.inflate(context, R.layout.menu_dialog, null)

        // missingId holds the id of the view being looked up, for the error message
        var missingId = R.id.btn_cancel
        binding = run {
            val firstButton = ViewBindings.findChildViewById<Button>(dialogView, missingId) ?: return@run null
            missingId = R.id.btn_confirm
            val secondButton = ViewBindings.findChildViewById<Button>(dialogView, missingId) ?: return@run null
            missingId = R.id.btn_divider
            val divider = ViewBindings.findChildViewById<View>(dialogView, missingId) ?: return@run null
            // The root LinearLayout fills two slots of the binding constructor.
            val rootLayout = dialogView as LinearLayout
            missingId = R.id.iv_title
            val iconImage = ViewBindings.findChildViewById<ImageView>(dialogView, missingId) ?: return@run null
            missingId = R.id.ll_dialog
            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(dialogView, missingId) ?: return@run null
            missingId = R.id.rv_menu
            val itemList = ViewBindings.findChildViewById<RecyclerView>(dialogView, missingId) ?: return@run null
            missingId = R.id.tv_title
            val titleText = ViewBindings.findChildViewById<TextView>(dialogView, missingId) ?: return@run null
            MenuDialogBinding(
                rootLayout, firstButton, secondButton, divider, rootLayout, iconImage,
                contentLayout, itemList, titleText
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
        )

        // Orientation is read only here; nothing in this class chooses the background again later.
        binding.root.background = if (ScreenUtils.isPortrait()) {
            AppCompatResources.getDrawable(context, R.drawable.menu_dialog_bg)
        } else {
            AppCompatResources.getDrawable(context, R.drawable.menu_dialog_land_bg)
        }


        dialog = Dialog(context, R.style.CustomDialogStyle).apply {
            setContentView(binding.root)
            window?.apply {
                setGravity(gravity)
                setWindowAnimations(R.style.CustomDialogAnimStyle)
                if (immersive) {
                    BarUtils.setStatusBarVisibility(this, false)
                    BarUtils.setNavBarVisibility(this, false)
                }
            }
        }

        // The adapter's listener is built on this dialog, so item taps can reach it.
        adapter = MenuAdapter()
        adapter.listener = MenuItemClickListener(this)
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MenuDialog.adapter
        }

        // Runs after setContentView because the inflated root, created with no parent, has no
        // layout params before then. Tablets and landscape phones use half the screen width;
        // portrait phones use the full width minus 32dp, e.g. 1080px at density 3 gives 1080 - 96
        // = 984px.
        if (DeviceUtils.isTablet()) {
            binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
        } else if (ScreenUtils.isPortrait()) {
            binding.root.layoutParams.width =
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        } else {
            binding.root.layoutParams.width = ScreenUtils.getScreenWidth() / 2
        }

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams

        // Only an exact TOP or BOTTOM gravity gets the 20dp margin; combined values such as TOP
        // or'd with a horizontal flag fall to the else branch.
        when (gravity) {
            Gravity.TOP -> layoutParams.topMargin = SizeUtils.dp2px(20f)
            Gravity.BOTTOM -> layoutParams.bottomMargin = SizeUtils.dp2px(20f)
            else -> {}
        }
    }

    /**
     * Replaces the adapter's list with a copy of the caller's items and rebinds all rows. An empty
     * list still sets the flag, so showDialog shows an empty list.
     */
    fun setMenuItems(data: ArrayList<MenuItemData>) {
        hasMenuItems = true

        adapter.items.apply {
            clear()
            addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

    fun setTitle(title: String?) {
        // A null or empty title leaves both the flag and any earlier title unchanged; once set,
        // the flag is never cleared.
        if (!TextUtils.isEmpty(title)) {
            hasTitle = true
            binding.titleText.text = title
        }
    }

    /**
     * Adapter for MenuItemData rows that highlights selected items and sets a fresh click listener
     * on each bind.
     */
    class MenuAdapter : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

        var listener: OnItemClickListener? = null
        val items: ArrayList<MenuItemData> = ArrayList()

        @Suppress("DEPRECATION")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            val context = holder.label.context
            // Selected rows use the dialog button colour; unselected rows use the theme's primary
            // text colour in portrait and white in landscape.
            var color = if (item.select) {
                ContextCompat.getColor(context, R.color.dialog_btn_color)
            } else {
                if (ScreenUtils.isPortrait()) {
                    ThemeResources.resolveColor(context, R.attr.app_skin_text_color_primary)
                } else {
                    ContextCompat.getColor(context, R.color.white)
                }
            }

            holder.label.text = item.label
            holder.label.setTextColor(color)

            holder.selectedIcon.visibility =
                if (item.select) View.VISIBLE else View.GONE
            // The listener captures the position at bind time, so it is replaced on every rebind,
            // such as the full rebind that setMenuItems triggers.
            holder.itemView.setOnClickListener(ItemClickListener(this, position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = inflater.inflate(R.layout.menu_dialog_item, parent, false)
            return ViewHolder(root)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
            val selectedIcon: ImageView = root.findViewById(R.id.iv_menu_selected)
            val label: TextView = root.findViewById(R.id.tv_menu)
            val line: View = root.findViewById(R.id.line)
        }

        interface OnItemClickListener {
            fun onItemClick(position: Int, view: View)
        }
    }

    /**
     * select is a var, so a caller can change which row is highlighted in place and then rebind.
     */
    data class MenuItemData(val label: String, var select: Boolean)

    /**
     * res is a string resource id. The action goes on firstButton, the view found under
     * btn_cancel, in the dialog button colour, and the click listener is wrapped together with
     * this dialog.
     */
    fun setRightButton(res: Int, listener: View.OnClickListener) {
        val color = R.color.dialog_btn_color
        hasRightButton = true
        binding.firstButton.text = context.resources.getString(res)
        binding.firstButton.setTextColor(ContextCompat.getColor(context, color))
        binding.firstButton.setOnClickListener(ButtonClickListener(this, listener))
    }


    fun showDialog() {
        // Call after createDialog and the setters, since visibility is derived from their flags at
        // this moment; later setter calls do not change visibility until showDialog runs again.
        binding.titleText.visibility = if (hasTitle) View.VISIBLE else View.GONE
        binding.firstButton.visibility = if (hasRightButton) View.VISIBLE else View.GONE

        // 一直隐藏起来
        binding.secondButton.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.iconImage.visibility = View.GONE

        binding.itemList.visibility = if (hasMenuItems) View.VISIBLE else View.GONE
        dialog.show()
    }

    var selectListener: OnSelectListener? = null

    /**
     * Like the other members, this requires createDialog to have run first, or the lateinit dialog
     * throws.
     */
    fun isShowing() = dialog.isShowing

    fun setVertical() {
        // Switches the content layout to stack its children vertically.
        binding.contentLayout.orientation = LinearLayout.VERTICAL
    }

    interface OnSelectListener {
        fun onSelect(index: Int)
    }

    fun setOnDismissListener(onDismiss: FunctionUnit) {
        // Replaces any dismiss listener already on the dialog, wrapping the callback in a
        // DismissListenerAdapter.
        dialog.setOnDismissListener(DismissListenerAdapter(onDismiss))
    }
}
