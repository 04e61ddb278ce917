// Stand-in for an obfuscated emoji2 metadata repository.
package androidx.emoji2.text;

import android.graphics.Typeface;

public class o_2 {
    public o_2(Typeface typeface, Object metadataList) {
    }
}
