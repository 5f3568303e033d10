/*
 * Rebuilds an IntentResult from a SafeParcel. It validates the object header to learn where the
 * object ends, then walks the field headers up to that end, keeping the PendingIntent from field
 * 1. Finally it checks that reading stopped exactly at that end.
 */
package app.parcel.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // q is the end offset of this object's data, so the loop reads only fields that belong to
        // it.
        int q = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // Only field 1 is read. Any other id goes to SafeParcelReader.skipUnknownField, and a parcel without field 1 yields
            // a null intent.
            if (((char) readInt) != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        // This fails when the position is not exactly q, for example after a field whose size
        // overruns the object.
        SafeParcelReader.ensureAtEnd(parcel, q);
        return new IntentResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        // This lets Parcel build typed IntentResult arrays whose elements are null until they are
        // filled.
        return new IntentResult[i];
    }
}
