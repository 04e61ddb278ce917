/*
 * Names four font weights and resolves each one to the matching getter of a TypefaceProvider. The
 * result is null wherever the provider returns null.
 */
package app.typeface;

import android.graphics.Typeface;

public enum FontWeight {
    REGULAR,
    MEDIUM,
    BOLD,
    LIGHT;


    public Typeface getTypeface(TypefaceProvider typefaceProvider) {
        switch (this) {
            case BOLD:
                return typefaceProvider.getBold();
            case MEDIUM:
                return typefaceProvider.getMedium();
            case LIGHT:
                return typefaceProvider.getLight();
            case REGULAR:
            default:
                return typefaceProvider.getRegular();
        }
    }
}
