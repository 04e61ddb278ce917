package app.spans

import android.text.style.URLSpan
import richtext.SpanHolder
import richtext.SpanKey
import richtext.StyledText
import java.util.WeakHashMap

// Span cache keyed by SpanKey plus weak maps for holder lookups
class SpanCache {
    /**
     * Weak keys: an entry disappears once its key is no longer strongly reachable elsewhere, so
     * lookups can miss.
     */
    val spans = WeakHashMap<SpanKey, URLSpan>()
    val textSpans = WeakHashMap<StyledText.Range<SpanHolder.Url>, URLSpan>()
    val clickSpans = WeakHashMap<StyledText.Range<SpanHolder>, LinkClickSpan>()
}
