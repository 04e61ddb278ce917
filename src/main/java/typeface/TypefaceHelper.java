/*
 * Turns font results into a Typeface: each result becomes a FontsContractCompat.FontInfo, and the
 * array goes to TypefaceCompat.createFromFontInfo with the requested style. The shared instance in
 * impl keeps no state.
 */
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import fonts.FontResult;

/** Builds a typeface from provider fonts, handed on to TypefaceCompat. */
public final class TypefaceHelper {
    public static final Impl impl = new Impl();

    public static final class Impl {
        public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
            FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
            for (int i = 0; i < fonts.length; i++) {
                // Only the uri and result code come from each font; every entry gets ttc index 0,
                // weight 400 and no italic.
                infos[i] = new FontsContractCompat.FontInfo(fonts[i].uri, 0, 400, false, fonts[i].resultCode);
            }
            return TypefaceCompat.createFromFontInfo(context, null, infos, style);
        }
    }
}
