/*
 * Reads bytes from a circular singly linked list of segments that starts at head. getByte walks
 * the ring by each segment's readable span (limit minus pos). readString copies bytes by index and
 * then consumes them with skip. skip advances pos and unlinks each segment it empties.
 */
package app.buffer

import bytes.Segment
import java.io.EOFException
import java.nio.charset.Charset

// Bytes held in a ring of segments starting at head (null when empty), read by select/readLine.
class Buffer {
    @JvmField
    var head: Segment? = null

    /**
     * With readable spans of 3 and 5, index 4 is past the first span, so the loop leaves offset 1
     * in the second segment.
     */
    fun getByte(index: Long): Byte {
        val first = head ?: throw IndexOutOfBoundsException("index: $index, buffer is empty")
        var segment: Segment = first
        var offset = index
        while (offset >= segment.limit - segment.pos) {
            offset -= segment.limit - segment.pos
            segment = segment.next!!
            // Coming back round to head means the index is at or beyond the total readable size.
            if (segment === first) throw IndexOutOfBoundsException("index: $index")
        }
        return segment.data[(segment.pos + offset).toInt()]
    }

    @Throws(EOFException::class)
    fun readString(byteCount: Long, charset: Charset): String {
        val bytes = ByteArray(byteCount.toInt())
        try {
            for (i in bytes.indices) bytes[i] = getByte(i.toLong())
        } catch (e: IndexOutOfBoundsException) {
            throw EOFException()
        }
        skip(byteCount)
        return String(bytes, charset)
    }

    // Drops byteCount bytes from the front; a segment read to its limit leaves the ring.
    @Throws(EOFException::class)
    fun skip(byteCount: Long) {
        var left = byteCount
        while (left > 0) {
            val segment = head ?: throw EOFException()
            val step = minOf(left, (segment.limit - segment.pos).toLong()).toInt()
            segment.pos += step
            left -= step
            if (segment.pos == segment.limit) {
                val next = segment.next!!
                if (next === segment) {
                    head = null
                } else {
                    var last = next
                    // The list is singly linked, so the emptied segment's predecessor is found by
                    // walking the whole ring.
                    while (last.next !== segment) last = last.next!!
                    last.next = next
                    head = next
                }
            }
        }
    }
}
