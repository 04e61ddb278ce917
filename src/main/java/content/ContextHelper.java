package content;

import android.content.Context;

/** The system service of the given class, handed on to AndroidX ContextCompat. */
public final class ContextHelper {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return androidx.core.content.ContextCompat.getSystemService(context, serviceClass);
    }
}
