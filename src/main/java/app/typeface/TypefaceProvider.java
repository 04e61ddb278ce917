/*
 * Supplies typefaces for four weights and maps a numeric weight onto them. The default
 * getTypefaceFor sorts the number into light, regular, medium or bold. The fallback instance
 * returns null from every named getter, but on API 28 and later it builds an exact-weight typeface
 * from the default family instead of sorting.
 */
package app.typeface;

import android.graphics.Typeface;
import android.os.Build;

public interface TypefaceProvider {
    TypefaceProvider fallback = new TypefaceProvider() {
        @Override
        public final Typeface getBold() {
            return null;
        }

        @Override
        public final Typeface getLight() {
            return null;
        }

        @Override
        public final Typeface getMedium() {
            return null;
        }

        @Override
        public final Typeface getRegular() {
            return null;
        }

        @Override
        public final Typeface getTypefaceFor(int weight) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return TypefaceUtils.createTypeface(weight);
            }
            // Below API 28 the interface default applies, and here it reaches the getters that
            // return null.
            return TypefaceProvider.super.getTypefaceFor(weight);
        }
    };

    Typeface getBold();

    Typeface getLight();

    Typeface getMedium();

    Typeface getRegular();

    default Typeface getTypefaceFor(int weight) {
        // Ranges: 0 to 349 is light, 350 to 449 regular, 450 to 599 medium, and anything else
        // bold. For example, 500 gives medium, and a negative weight falls through to bold.
        if (weight >= 0 && weight < 350) {
            return getLight();
        } else if (weight >= 350 && weight < 450) {
            return getRegular();
        } else if (weight >= 450 && weight < 600) {
            return getMedium();
        } else {
            return getBold();
        }
    }
}
