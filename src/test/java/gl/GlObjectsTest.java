/*
 * Checks that Texture and Framebuffer obtain GL object names from Robolectric's GLES20 when none
 * is given, keep a name that is passed in, and can bind and unbind without throwing.
 */
package gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric's GLES20 hands out names; nothing is drawn without a GL context.
@RunWith(RobolectricTestRunner.class)
public class GlObjectsTest {
    @Test
    public void namesAreGeneratedOnlyWhenNoneIsGiven() {
        // A name of 0 asks the constructor to generate one, so two such textures must end up with
        // different positive names.
        Texture first = new Texture(0);
        Texture second = new Texture(0);
        Texture given = new Texture(33985, 3553, 42);
        assertTrue(first.textureId > 0);
        assertNotEquals(first.textureId, second.textureId);
        // With only a name given, the target defaults to 36197.
        assertEquals(36197, first.target);
        assertEquals(42, given.textureId);
        given.bind();
        given.unbind();

        Framebuffer framebuffer = new Framebuffer();
        assertTrue(framebuffer.id > 0);
        assertNotEquals(framebuffer.id, new Framebuffer().id);
        framebuffer.bind();
        framebuffer.unbind();
    }
}
