/*
 * Holds the identifiers and stream choice for a preview and carries them between Android
 * components as a Parcelable. The no-argument constructor fills defaults from the account and
 * remote-setting config, and writeToParcel and createFromParcel must use the same field order for
 * a round trip to rebuild the object.
 */
package quavolix

import android.os.Parcel
import android.os.Parcelable
import app.config.ConfigStore
import app.fenvatec.delete.RemoteSettingConfig

class PreviewParams(
    val uid: String,
    var did: String,
    var cloudId: String,
    var KI: String,
    var channel: String,
    var streamType: Int,
    var previewStream: String,
) : Parcelable {

    /**
     * uid falls back to an empty string when no account config is loaded, and streamType starts at
     * 0.
     */
    constructor() : this(
        ConfigStore.accountConfig?.latestUserId ?: "",
        "",
        "",
        "",
        RemoteSettingConfig.channelTag,
        0,
        "main stream"
    )

    /** The defaults with the given stream type. */
    constructor(streamType: Int) : this() {
        this.streamType = streamType
    }

    /** The device key, the same field as [KI]. */
    var key: String
        get() = KI
        set(value) {
            KI = value
        }

    /**
     * The write order is uid, did, cloudId, KI, channel, streamType, previewStream; a new field
     * must be added at the same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(did)
        out.writeString(cloudId)
        out.writeString(KI)
        out.writeString(channel)
        out.writeInt(streamType)
        out.writeString(previewStream)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<PreviewParams> {
        override fun createFromParcel(parcel: Parcel): PreviewParams {
            return PreviewParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PreviewParams?> {
            return arrayOfNulls(size)
        }
    }

}
