package glutil

import com.otaliastudios.opengl.core.GlBindable

// A GL object that binds and unbinds; egloo's GlBindable under the name gl/ uses.
interface Bindable : GlBindable
