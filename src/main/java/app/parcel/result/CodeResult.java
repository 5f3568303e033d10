package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import e3.a_2;
import e3.c_2;

public final class CodeResult extends a_2 {
    @NonNull
    public static final Parcelable.Creator<CodeResult> CREATOR = new CodeResultCreator();
    public final int code;
    public final boolean enabled;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Field 1 is code and field 2 is enabled. This is the reverse of ToggleStatus, and
        // CodeResultCreator reads these same ids.
        int n = c_2.n(parcel, 20293);
        c_2.f(parcel, 1, this.code);
        c_2.a(parcel, 2, this.enabled);
        c_2.o(parcel, n);
    }

    public CodeResult(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }
}
