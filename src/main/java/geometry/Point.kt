package geometry

// A position.
class Point(@JvmField val x: Float, @JvmField val y: Float)
