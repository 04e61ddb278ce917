package shapes

// The size of a shape's corner.
interface CornerValue
