/*
 * Holds an image row of item type 9 with a label and a Drawable, its liveData typed as a List of
 * MultiItemEntity. Equality and hashing use id, label, src and itemType, with src compared through
 * the Drawable's own equals and hashCode.
 */
package app.list.items

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.MultiItemEntity

class ImageItem(id: Int, val label: String, val src: Drawable, ) : ItemBase<List<MultiItemEntity>>(id, label, 9) {
    override val id = id
    override val itemType = 9

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageItem) return false
        if (id != other.id) return false
        if (label != other.label) return false
        if (src != other.src) return false
        if (itemType != other.itemType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + src.hashCode()
        result = 31 * result + itemType
        return result
    }

    override fun toString(): String {
        return "ImageItem(id=$id, label=$label, src=$src, itemType=$itemType)"
    }

}
