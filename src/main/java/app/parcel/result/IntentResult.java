package app.parcel.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import e3.a_2;
import e3.c_2;

public final class IntentResult extends a_2 {
    @NonNull
    public static final Parcelable.Creator<IntentResult> CREATOR = new IntentResultCreator();
    @Nullable
    public final PendingIntent intent;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Writes intent as field 1 with the caller's flags. IntentResultCreator reads field 1 back
        // and leaves intent null when it is absent.
        int n = c_2.n(parcel, 20293);
        c_2.i(parcel, 1, this.intent, i);
        c_2.o(parcel, n);
    }

    public IntentResult(@Nullable PendingIntent intent) {
        this.intent = intent;
    }
}
