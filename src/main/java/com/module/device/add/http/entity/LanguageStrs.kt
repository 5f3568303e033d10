/*
 * Holds one piece of text in many languages, read from a JSON object whose keys are three-letter
 * codes; Gson fills each key into the property of the same name.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName pins the JSON key, so renaming or minifying a property does not change which
 * key Gson reads. The data class builds equals, hashCode, copy and toString from all 34
 * properties. No property has a default, so Kotlin callers must pass every one.
 */
data class LanguageStrs(
    @SerializedName("CHS") val CHS: String,
    @SerializedName("CHT") val CHT: String,
    @SerializedName("CSY") val CSY: String,
    @SerializedName("DAN") val DAN: String,
    @SerializedName("ENU") val ENU: String,
    @SerializedName("FIN") val FIN: String,
    @SerializedName("FRA") val FRA: String,
    @SerializedName("DEU") val DEU: String,
    @SerializedName("ELL") val ELL: String,
    @SerializedName("HEB") val HEB: String,
    @SerializedName("HUN") val HUN: String,
    @SerializedName("ITA") val ITA: String,
    @SerializedName("JPN") val JPN: String,
    @SerializedName("PLK") val PLK: String,
    @SerializedName("PTG") val PTG: String,
    @SerializedName("RUS") val RUS: String,
    @SerializedName("ESN") val ESN: String,
    @SerializedName("THA") val THA: String,
    @SerializedName("SLV") val SLV: String,
    @SerializedName("ROM") val ROM: String,
    @SerializedName("BRG") val BRG: String,
    @SerializedName("ARA") val ARA: String,
    @SerializedName("HIN") val HIN: String,
    @SerializedName("VIE") val VIE: String,
    @SerializedName("HOL") val HOL: String,
    @SerializedName("TUR") val TUR: String,
    @SerializedName("POS") val POS: String,
    @SerializedName("SVE") val SVE: String,
    @SerializedName("KOR") val KOR: String,
    @SerializedName("IND") val IND: String,
    @SerializedName("PTB") val PTB: String,
    @SerializedName("FLM") val FLM: String,
    @SerializedName("UKA") val UKA: String,
    @SerializedName("SLK") val SLK: String
)
