/*
 * Immutable value for one device type choice, pairing an image resource and a string resource with
 * a fixed background drawable.
 */
package app.device.item;

import androidx.annotation.DrawableRes;

import com.module.basicfunction.R;

public final class SelectDeviceTypeItem {
    public final int srcId;
    public final int strId;

    @DrawableRes
    public final int backgroundRes;

    public SelectDeviceTypeItem(int srcId, int strId) {
        this.srcId = srcId;
        this.strId = strId;
        // Every item gets this same background, so it is left out of equals, hashCode and
        // toString.
        this.backgroundRes = R.drawable.shape_skin_contrast_item_bg;
    }

    @Override
    public String toString() {
        return "SelectDeviceTypeItem(srcId=" + srcId + ", strId=" + strId + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectDeviceTypeItem other)) return false;

        if (srcId != other.srcId) return false;
        return strId == other.strId;
    }

    @Override
    public int hashCode() {
        // Example: srcId 2 and strId 5 give 67; equal items always hash alike since both use only
        // these fields.
        return srcId * 31 + strId;
    }

}
