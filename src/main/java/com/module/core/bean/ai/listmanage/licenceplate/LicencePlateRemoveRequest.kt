package com.module.core.bean.ai.listmanage.licenceplate

import s5.b

data class LicencePlateRemoveRequest(
    @b("PlateInfo")
    var plateInfo: MutableList<PlateInfo>
) {
    /**
     * Unlike the detail PlateInfo, this one holds only a non-null id and is not Parcelable.
     */
    data class PlateInfo(
        @b("Id")
        var id: String
    )
}
