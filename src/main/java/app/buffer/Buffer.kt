package app.buffer

import bytes.Segment
import java.io.EOFException
import java.nio.charset.Charset

// Byte buffer over a ring of segments, read by BufferKt's select/readLine.
class Buffer {
    @JvmField
    var head: Segment? = null

    @JvmField
    var size: Long = 0L

    fun write(bytes: ByteArray): Buffer {
        val segment = Segment(bytes.copyOf(), 0, bytes.size)
        val first = head
        if (first == null) {
            segment.next = segment
            segment.prev = segment
            head = segment
        } else {
            val last = first.prev!!
            segment.prev = last
            segment.next = first
            last.next = segment
            first.prev = segment
        }
        size += bytes.size
        return this
    }

    fun getByte(index: Long): Byte {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        var segment = head!!
        var offset = index
        while (offset >= segment.limit - segment.pos) {
            offset -= segment.limit - segment.pos
            segment = segment.next!!
        }
        return segment.data[(segment.pos + offset).toInt()]
    }

    @Throws(EOFException::class)
    fun readString(byteCount: Long, charset: Charset): String {
        if (byteCount > size) throw EOFException()
        val bytes = ByteArray(byteCount.toInt())
        for (i in bytes.indices) bytes[i] = getByte(i.toLong())
        skip(byteCount)
        return String(bytes, charset)
    }

    @Throws(EOFException::class)
    fun skip(byteCount: Long) {
        if (byteCount > size) throw EOFException()
        var left = byteCount
        while (left > 0) {
            val segment = head!!
            val step = minOf(left, (segment.limit - segment.pos).toLong()).toInt()
            segment.pos += step
            size -= step
            left -= step
            if (segment.pos == segment.limit) {
                head = if (segment.next === segment) null else segment.next
                segment.prev!!.next = segment.next
                segment.next!!.prev = segment.prev
            }
        }
    }
}
