package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import e3.a_2;
import e3.c_2;

public final class ToggleStatus extends a_2 {
    @NonNull
    public static final Parcelable.Creator<ToggleStatus> CREATOR = new ToggleStatusCreator();
    public final boolean enabled;
    public final int code;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Field 1 is enabled and field 2 is code. This is the reverse of CodeResult, and
        // ToggleStatusCreator reads these same ids, so change both together.
        int n = c_2.n(parcel, 20293);
        c_2.a(parcel, 1, this.enabled);
        c_2.f(parcel, 2, this.code);
        c_2.o(parcel, n);
    }

    public ToggleStatus(boolean enabled, int i) {
        this.enabled = enabled;
        this.code = i;
    }
}
