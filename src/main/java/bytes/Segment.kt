package bytes

// One chunk of a Buffer: data[pos until limit] is readable; next links the segments into a ring.
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int) {
    @JvmField
    var next: Segment? = null
}
