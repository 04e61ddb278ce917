package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

// The application-wide coroutine scope (kotlinx.coroutines' GlobalScope).
@OptIn(DelicateCoroutinesApi::class)
object AppScope {
    @JvmField
    val instance: CoroutineScope = GlobalScope
}
