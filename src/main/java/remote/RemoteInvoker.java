package remote;

import android.os.RemoteException;

import androidx.work.multiprocess.g_2;

// A call made on the remote worker service, answered through the callback.
public interface RemoteInvoker {
    void onRemoteInvoke(Object service, g_2 callback) throws RemoteException;
}
