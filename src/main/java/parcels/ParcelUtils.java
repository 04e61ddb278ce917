/*
 * Writes a Parcelable into a pooled Parcel and returns the Parcel's raw bytes; the Parcel is
 * recycled even when writing throws.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/** Marshals a Parcelable to bytes. */
public final class ParcelUtils {
    public static byte[] marshal(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
