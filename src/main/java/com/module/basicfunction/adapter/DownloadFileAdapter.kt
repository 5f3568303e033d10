/*
 * Tree adapter for download lists. It tells day nodes (type 0) from file nodes (type 1) and
 * registers the img child view for child click callbacks.
 */
package com.module.basicfunction.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.R
import com.chad.library.adapter.base.entity.node.BaseNode
import app.video.adapter.DownloadFileNode
import app.video.adapter.VideoTimeNode

class DownloadFileAdapter constructor(val viewModel: BaseActViewModel
) : BaseNodeAdapter(null) {

    init {
        addChildClickViewIds(R.id.img)
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Nodes of any other class keep -1.
        var type = -1
        if (node is VideoTimeNode) { //day node
            type = 0
        } else if (node is DownloadFileNode) { //file node
            type = 1
        }
        return type
    }
}
