package shapes

// A shape's appearance; CornerOperator replaces one corner value by another.
class ShapeModel {
    interface CornerOperator {
        fun wrap(corner: CornerValue): CornerValue?
    }
}
