package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import e3.b;

public final class ToggleStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int q = b.q(parcel);
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids other than 1
            // and 2 go to b.p, and missing fields stay false and 0.
            char c = (char) readInt;
            if (c == 1) {
                z = b.i(parcel, readInt);
            } else if (c != 2) {
                b.p(parcel, readInt);
            } else {
                i = b.l(parcel, readInt);
            }
        }
        b.h(parcel, q);
        return new ToggleStatus(z, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ToggleStatus[i];
    }
}
