/*
 * Parcelable boolean flag and int code in the SafeParcel format, with fields in the reverse order
 * of CodeResult. Here enabled is field 1 and code is field 2, the same ids that
 * ToggleStatusCreator reads back.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ToggleStatus extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ToggleStatus> CREATOR = new ToggleStatusCreator();
    public final boolean enabled;
    public final int code;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, this.enabled);
        SafeParcelWriter.writeInt(parcel, 2, this.code);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }

    /**
     * The flag comes first here, matching ToggleStatusCreator, which calls new ToggleStatus(z, i).
     */
    public ToggleStatus(boolean enabled, int i) {
        this.enabled = enabled;
        this.code = i;
    }
}
