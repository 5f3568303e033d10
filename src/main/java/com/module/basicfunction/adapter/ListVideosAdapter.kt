/*
 * Tree adapter for the video list. Day nodes are drawn by a full-span VideoTimeNodeProvider built
 * on the view model, and image nodes by a VideoImageNodeProvider tied to the lifecycle owner.
 * getItemType returns 0 for day nodes and 1 for image nodes.
 */
package com.module.basicfunction.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseNodeAdapter
import com.module.basicfunction.BaseActViewModel
import app.video.adapter.VideoImageNode
import app.video.adapter.VideoImageNodeProvider
import app.video.adapter.VideoTimeNode
import app.video.adapter.VideoTimeNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class ListVideosAdapter constructor(model: BaseActViewModel, owner: LifecycleOwner
) : BaseNodeAdapter(null) {

    init {
        val nodeProvider = VideoTimeNodeProvider(model)
        addFullSpanNodeProvider(nodeProvider)
        addNodeProvider(VideoImageNodeProvider(owner))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Nodes of any other class get -1.
        var type = -1
        if (node is VideoTimeNode) { //day node
            type = 0
        } else if (node is VideoImageNode) { //image node
            type = 1
        }
        return type
    }
}
