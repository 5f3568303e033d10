package app.share.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.module.core.bean.Dev

/**
 * A device I share with someone, as listed on that person's page: the device's share record and
 * whether it is ticked for removal.
 */
abstract class BaseDeviceNode(open val dev: Dev) : BaseExpandNode() {
    abstract var isChecked: Boolean
}
