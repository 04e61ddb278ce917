// Stand-in for an obfuscated emoji2 font request loader: fetches no font.
package androidx.emoji2.text;

import android.content.Context;

public class m_2 {
    public static class b_2 {
        public Context a;
        public final Object d = new Object();
        public f_2.h_2 h;

        // Typed by the caller; no font is fetched here.
        public <T> T c() {
            return null;
        }

        public void b() {
        }
    }
}
