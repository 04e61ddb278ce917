// Stand-in for an obfuscated emoji2 type: only its loader callback is used.
package androidx.emoji2.text;

public class f_2 {
    public interface h_2 {
        void a(Throwable error);

        void b(o_2 metadataRepo);
    }
}
