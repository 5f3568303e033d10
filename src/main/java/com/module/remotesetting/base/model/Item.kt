package com.module.remotesetting.base.model

import app.list.items.CheckItem
import channel.ChannelUtils

/** A detection-target check row of the event pages. */
fun Item(id: Int, label: String): CheckItem = ChannelUtils.createCheckItem(id, label)
