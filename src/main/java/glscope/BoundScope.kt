package glscope

import com.otaliastudios.opengl.core.use
import glutil.Bindable

// Runs a block with the object bound, unbinding after (egloo's GlBindable.use).
object BoundScope {
    @JvmStatic
    fun runBound(bindable: Bindable, block: () -> Unit) = bindable.use(block)
}
