package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/** A request about one worker: its id and a reason code. */
public final class WorkerRequest implements Parcelable {
    public final String workerId;
    public final int reason;

    public WorkerRequest(String workerId, int reason) {
        this.workerId = workerId;
        this.reason = reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(workerId);
        parcel.writeInt(reason);
    }
}
