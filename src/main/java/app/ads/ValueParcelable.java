/*
 * Parcelable wrapper around a single int. It is written in the safe-parcel layout, and its CREATOR
 * comes from a shared factory.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreatorFactory;
import app.safeparcel.SafeParcelableBase;
import app.writer.ParcelWriter;

public final class ValueParcelable extends SafeParcelableBase {
    public final int value;
    public static final Parcelable.Creator<ValueParcelable> CREATOR;

    static {
        CREATOR = new ParcelCreatorFactory(10);
    }

    public ValueParcelable(int value) {
        this.value = value;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns the start position, which finishObject needs to record the object's
        // total length once the field is written.
        int start = ParcelWriter.beginObject(20293, parcel);
        // Field 2 holds the 4-byte value.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        ParcelWriter.finishObject(start, parcel);
    }
}
