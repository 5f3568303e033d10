package app.parcel.result;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import e3.b;

public final class IntentResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int q = b.q(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // Only field 1 is read. Any other id goes to b.p, and a parcel without field 1 yields
            // a null intent.
            if (((char) readInt) != 1) {
                b.p(parcel, readInt);
            } else {
                pendingIntent = b.c(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        b.h(parcel, q);
        return new IntentResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentResult[i];
    }
}
