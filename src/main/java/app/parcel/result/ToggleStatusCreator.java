package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ToggleStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int q = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids other than 1
            // and 2 go to SafeParcelReader.skipUnknownField, and missing fields stay false and 0.
            char c = (char) readInt;
            if (c == 1) {
                z = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, q);
        return new ToggleStatus(z, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ToggleStatus[i];
    }
}
