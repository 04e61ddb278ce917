package richtext

// Annotated text; Range marks an item over [start, end).
class StyledText {
    class Range<T>(@JvmField val item: T, @JvmField val start: Int, @JvmField val end: Int)
}
