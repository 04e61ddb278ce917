// Stand-in for work-multiprocess's obfuscated remote service interface (not in this build).
package androidx.work.multiprocess;

import android.os.RemoteException;

public interface a_2 {
    void k(byte[] request, g_2 callback) throws RemoteException;
}
