/*
 * Adapter that shows a list of plain text labels and reuses the menu adapter's click-listener
 * interface; each bind attaches a PhotoItemClickListener carrying the row position.
 */
package com.obrora.uikit.dialog.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.PhotoItemClickListener
import com.obrora.uikit.R

class PhotoSelectDialogMenuAdapter : RecyclerView.Adapter<PhotoSelectDialogMenuAdapter.ViewHolder>() {
    /**
     * Callers change this list directly and must notify the adapter themselves; the adapter never
     * changes it.
     */
    val items: ArrayList<CharSequence> = ArrayList()
    var listener: MenuDialog.MenuAdapter.OnItemClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = item
        // A new listener is built on each bind because it captures the current position.
        holder.itemView.setOnClickListener(PhotoItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = inflater.inflate(R.layout.photo_select_dialog_item, parent, false)
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val label: TextView = root.findViewById(R.id.tv_menu)
        val line: View = root.findViewById(R.id.line)
    }
}
