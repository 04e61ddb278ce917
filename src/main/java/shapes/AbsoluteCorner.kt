package shapes

// A corner of a fixed size.
class AbsoluteCorner(@JvmField val size: Float) : CornerValue
