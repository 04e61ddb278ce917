package flow

import kotlinx.coroutines.flow.Flow

// A flow of values that adapter/ bridges to an emitter.
interface FlowSource : Flow<Any?>
