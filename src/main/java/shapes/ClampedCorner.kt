package shapes

// A corner of a given size, clamped to what the shape's bounds allow.
class ClampedCorner(@JvmField val size: Float) : CornerValue
