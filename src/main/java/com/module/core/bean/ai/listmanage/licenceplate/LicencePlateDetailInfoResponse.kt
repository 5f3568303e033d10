/*
 * Carries detailed licence plate records that Gson maps from JSON keys, and lets them pass between
 * Android components as a Parcelable. The outer class writes a count and then each PlateInfo. It
 * reads them back by calling the PlateInfo parcel constructor that many times, so both classes
 * must read fields in exactly the order they write them. Nullable grpId and enableChnAlarm are
 * each preceded by a 0/1 flag int.
 */
package com.module.core.bean.ai.listmanage.licenceplate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class LicencePlateDetailInfoResponse(
    @SerializedName("PlateInfo")
    var plateInfo: List<PlateInfo>
) : Parcelable {

    /**
     * Reads the count that writeToParcel wrote first, then builds one PlateInfo per entry. The
     * loop bound is read only once, so an empty list consumes just a single zero.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<LicencePlateDetailInfoResponse.PlateInfo>().apply {
            for (i in 0 until parcel.readInt()) {
                this.add(PlateInfo(parcel))
            }
        }
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the items because the reading constructor uses it as its loop
        // bound. For example, two plates write 2 and then two PlateInfo blocks.
        parcel.writeInt(plateInfo.size)
        for (item in plateInfo) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LicencePlateDetailInfoResponse> {
            override fun createFromParcel(parcel: Parcel): LicencePlateDetailInfoResponse {
                return LicencePlateDetailInfoResponse(parcel)
            }

            override fun newArray(size: Int): Array<LicencePlateDetailInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PlateInfo(
        /*车牌的ID*/
        @SerializedName("Id")
        var id: String? = null,
        /*所属的分组ID*/
        @SerializedName("GrpId")
        var grpId: Int? = null,
        /*车牌的颜色*/
        @SerializedName("PlateColor")
        var plateColor: Int = 0,
        /*车牌的品牌*/
        @SerializedName("CarBrand")
        var carBrand: String? = null,
        /*车牌的型号*/
        @SerializedName("CarType")
        var carType: String? = null,
        /*车牌的车主*/
        @SerializedName("Owner")
        var owner: String? = null,
        /*车牌的车主性别*/
        @SerializedName("Sex")
        var sex: Int = 0,
        /*车牌的车主身份证*/
        @SerializedName("IdCode")
        var idCode: String? = null,
        /*车牌的车主电话*/
        @SerializedName("Phone")
        var phone: String? = null,
        /*车牌的车主地址*/
        @SerializedName("Domicile")
        var domicile: String? = null,
        /*车牌的车主职业*/
        @SerializedName("Job")
        var job: String? = null,
        /*车牌的备注*/
        @SerializedName("Remark")
        var remark: String? = null,
        /*车牌使能的报警通道号*/
        @SerializedName("EnableChnAlarm")
        var enableChnAlarm: MutableList<Int>? = null

    ) : Parcelable {

        /**
         * Reads fields in the same order writeToParcel writes them, so any change to one side must
         * be matched on the other. For grpId, a leading 0 means null; otherwise the next int is
         * the value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<Int>().apply {
                // After a flag of 1, the next int is the list length, followed by that many
                // channel ints. For example, [1, 3] is written as 1, 2, 1, 3.
                for (i in 0 until parcel.readInt()) {
                    this.add(parcel.readInt())
                }
            }
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // Writing flag 1 and then the value, or flag 0 alone, keeps null distinct, which a
            // single plain int could not do.
            if (grpId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(grpId!!)
            }
            parcel.writeInt(plateColor)
            parcel.writeString(carBrand)
            parcel.writeString(carType)
            parcel.writeString(owner)
            parcel.writeInt(sex)
            parcel.writeString(idCode)
            parcel.writeString(phone)
            parcel.writeString(domicile)
            parcel.writeString(job)
            parcel.writeString(remark)
            // An empty list writes flag 1 and size 0, so it reads back as an empty list rather
            // than null.
            if (enableChnAlarm == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(enableChnAlarm!!.size)
                for (i in enableChnAlarm!!) {
                    parcel.writeInt(i)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlateInfo> {
                override fun createFromParcel(parcel: Parcel): PlateInfo {
                    return PlateInfo(parcel)
                }

                override fun newArray(size: Int): Array<PlateInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

}
