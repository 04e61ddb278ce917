package app.spans

import android.text.style.ClickableSpan
import android.view.View
import richtext.SpanHolder

// ClickableSpan that triggers listener on a specific SpanHolder instance
class LinkClickSpan(
    val holder: SpanHolder
) : ClickableSpan() {
    // Tapping the span passes the clicked span holder to the configured listener
    override fun onClick(widget: View) {
        // If no listener is set, the tap does nothing; the listener receives the holder, not the
        // span.
        holder.listener?.onClick(holder)
    }
}
