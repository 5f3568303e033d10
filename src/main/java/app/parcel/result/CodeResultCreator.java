package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import e3.b;

public final class CodeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int q = b.q(parcel);
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // The low 16 bits are the field id: 1 is code and 2 is enabled, matching CodeResult.
            // Other ids go to b.p, and missing fields stay 0 and false.
            char c = (char) readInt;
            if (c == 1) {
                i = b.l(parcel, readInt);
            } else if (c != 2) {
                b.p(parcel, readInt);
            } else {
                z = b.i(parcel, readInt);
            }
        }
        b.h(parcel, q);
        return new CodeResult(i, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CodeResult[i];
    }
}
