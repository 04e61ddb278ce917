/*
 * Tests TypefaceProvider's weight buckets and the FontWeight lookups. The anonymous provider's
 * four getters return distinct typefaces, so each result shows which getter was chosen.
 * TypefaceProvider.fallback is also checked: its bold getter gives null, yet it still builds a
 * typeface for a weight.
 */
package app.typeface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypefaceProviderTest {
    private final Typeface light = Typeface.create("serif", Typeface.NORMAL);
    private final Typeface regular = Typeface.create("sans-serif", Typeface.NORMAL);
    private final Typeface medium = Typeface.create("monospace", Typeface.NORMAL);
    private final Typeface bold = Typeface.create("sans-serif", Typeface.BOLD);

    private final TypefaceProvider provider = new TypefaceProvider() {
        public Typeface getBold() { return bold; }
        public Typeface getLight() { return light; }
        public Typeface getMedium() { return medium; }
        public Typeface getRegular() { return regular; }
    };

    @Test
    public void weightsFallIntoTheirBuckets() {
        // 0 and 349 give light, 350 gives regular, 450 medium and 600 bold, so the light/regular
        // split lies at 350. A negative weight such as -1 also lands on bold.
        assertEquals(light, provider.getTypefaceFor(0));
        assertEquals(light, provider.getTypefaceFor(349));
        assertEquals(regular, provider.getTypefaceFor(350));
        assertEquals(medium, provider.getTypefaceFor(450));
        assertEquals(bold, provider.getTypefaceFor(600));
        assertEquals(bold, provider.getTypefaceFor(-1));
    }

    @Test
    public void fontWeightAsksItsGetterAndFallbackCreatesByWeight() {
        assertEquals(medium, FontWeight.MEDIUM.getTypeface(provider));
        assertEquals(light, FontWeight.LIGHT.getTypeface(provider));
        // fallback's bold getter returns null, yet getTypefaceFor(700) still yields a typeface, so
        // that path does not depend on the getter.
        assertNull(FontWeight.BOLD.getTypeface(TypefaceProvider.fallback));
        assertNotNull(TypefaceProvider.fallback.getTypefaceFor(700));
    }
}
