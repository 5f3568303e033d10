/*
 * Holds a page's GridLayout; page is its first global position, -1 until bound.
 */
package com.obrora.uikit.grid.page

import androidx.recyclerview.widget.RecyclerView
import com.obrora.uikit.grid.GridLayout

class PageViewHolder(
    val gridView: GridLayout
) : RecyclerView.ViewHolder(gridView) {
    var page = -1
}
