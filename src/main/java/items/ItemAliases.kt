package items

import app.list.items.IndicatorSeekBarItem
import app.list.items.ItemBase

/** Any settings row, as the item change observer names it. */
typealias BaseItem = ItemBase<*>

/** A settings row holding a number: the seek bar row. */
typealias NumberItem = IndicatorSeekBarItem
