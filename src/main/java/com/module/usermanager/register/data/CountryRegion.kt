package com.module.usermanager.register.data

import com.google.gson.annotations.SerializedName

/**
 * One entry of the region list (assets/region.json). name is the only field
 * CountryPhoneListAdapter displays.
 */
data class CountryRegion(
    @SerializedName("Name")
    val name: String,
    val ISO2: String
)
