package fonts;

import android.net.Uri;

/** One font a font provider returned: its file and result code (0 is OK). */
public final class FontResult {
    public final Uri uri;
    public final int resultCode;

    public FontResult(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
