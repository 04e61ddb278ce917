package rationale

// What a rationale dialog is shown for: the flow and its current step.
class RationaleScope(@JvmField val step: Any, @JvmField val flow: Any)
