package glutil

import com.otaliastudios.opengl.core.Egloo

// Throws when GL reports an error after the named call (egloo's check).
object GlErrors {
    @JvmStatic
    fun check(opName: String) = Egloo.checkGlError(opName)
}
