package com.module.usermanager.register.data

/**
 * Name is the only field CountryPhoneListAdapter displays.
 */
data class CountryRegion(
    val Name: String,
    val ISO2: String
)
