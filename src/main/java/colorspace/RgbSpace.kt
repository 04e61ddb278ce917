package colorspace

// An RGB colour space's transfer function and its component range.
class RgbSpace(@JvmField val transfer: DoubleFunction, @JvmField val min: Double, @JvmField val max: Double)
