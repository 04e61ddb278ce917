package drawing

import android.graphics.Canvas

// Where drawing happens: the canvas and layer of its draw context.
interface DrawScope {
    fun drawContext(): DrawContext

    interface DrawContext {
        fun canvas(): Canvas

        val layer: Any?
    }
}
