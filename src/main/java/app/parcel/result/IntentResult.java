/*
 * Parcelable holder of an optional PendingIntent, written in the SafeParcel format as field 1 and
 * read back by IntentResultCreator.
 */
package app.parcel.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntentResult extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<IntentResult> CREATOR = new IntentResultCreator();
    @Nullable
    public final PendingIntent intent;

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        // With the false argument, a null intent is left out of the parcel instead of being
        // written as null, so the reader then finds no field 1 and keeps its null default.
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }

    public IntentResult(@Nullable PendingIntent intent) {
        this.intent = intent;
    }
}
