/*
 * Parcelable pair of an int code and a boolean flag, written in the SafeParcel format. The code is
 * field 1 and enabled is field 2, the same ids that CodeResultCreator reads back.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CodeResult extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<CodeResult> CREATOR = new CodeResultCreator();
    public final int code;
    public final boolean enabled;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // n is the header position that finishObjectHeader needs, so that it can fill in the
        // object's length once both fields are written.
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }

    public CodeResult(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }
}
