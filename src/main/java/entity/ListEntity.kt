package entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of a settings list. */
typealias ListEntity = MultiItemEntity
