// Stand-in for an obfuscated profileinstaller entry: writes no profile.
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public class c_2 {
    public static final Object a = null;

    public static void b(Context context, Executor executor, Object diagnostics, boolean force) {
    }
}
