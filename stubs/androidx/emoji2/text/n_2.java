// Stand-in for an obfuscated emoji2 metadata reader: reads nothing.
package androidx.emoji2.text;

import java.nio.MappedByteBuffer;

public class n_2 {
    public static Object a(MappedByteBuffer buffer) {
        return null;
    }
}
