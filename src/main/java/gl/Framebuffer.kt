/*
 * Wraps one GL framebuffer whose name is generated and error-checked at construction. bind
 * switches to it and unbind returns to framebuffer 0. All calls need a current GL context.
 */
package gl

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlBindable

class Framebuffer : GlBindable {

    @JvmField
    val id: Int

    init {
        val fboId = IntArray(1)
        fboId[0] = fboId[0]
        GLES20.glGenFramebuffers(1, fboId, 0)
        fboId[0] = fboId[0]
        Egloo.checkGlError("glGenFramebuffers")

        this.id = fboId[0]
    }

    override fun bind() {
        GLES20.glBindFramebuffer(36160, this.id)
    }

    override fun unbind() {
        GLES20.glBindFramebuffer(36160, 0)
    }
}
