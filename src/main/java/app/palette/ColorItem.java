/*
 * Parses a colour string once into an int colour; Color.parseColor throws on unrecognised formats.
 */
package app.palette;

import android.graphics.Color;

public final class ColorItem {
    public final int color;
    public ColorItem(String color) {
        this.color = Color.parseColor(color);
    }
}
