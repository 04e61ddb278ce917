package futures

import java.util.concurrent.Future

// A future that a settable future can be set from.
interface ListenableFuture<T> : Future<T>
