// Stand-in for Google Analytics for Firebase's measurement host: its log chain logs nothing.
package com.google.android.gms.measurement.internal;

public class zzfy {
    public zzfy zzay() {
        return this;
    }

    public zzfy zzj() {
        return this;
    }

    public void zza(String message) {
    }
}
