/*
 * Provides byte-level helpers for a Buffer whose data sits in a chain of Segments. `select` treats
 * the chain as a ring that returns to the head. `rangeEquals` compares a byte array against
 * buffered bytes, crossing segment boundaries as needed. `readLine` reads and removes a line once
 * the caller knows where its newline is. `select` walks an option trie to find which option the
 * buffered bytes start with.
 */
package app.buffer

import app.buffer.Buffer
import bytes.Options
import bytes.Segment

import java.io.EOFException

/**
 * Lookup table in which index n, from 0 to 15, holds the lowercase ASCII hex digit for n.
 */
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * Comparison starts at bytes[1], with data[segmentPos] checked against it, so the caller must
 * already have matched bytes[0]. A bytesLimit of 1 or less returns true without reading anything.
 * The segment chain must hold enough bytes, because `next!!` throws if it runs out.
 */
fun rangeEquals(segment: Segment, segmentPos: Int, bytes: ByteArray, bytesLimit: Int): Boolean {
    var current = segment
    var pos = segmentPos
    var limit: Int = segment.limit
    var data: ByteArray = segment.data

    for (i in 1 until bytesLimit) {
        if (pos == limit) {
            current = current.next!!
            pos = current.pos
            limit = current.limit
            data = current.data
        }

        if (data[pos] != bytes[i]) {
            return false
        }

        pos++
    }

    return true
}

@Throws(EOFException::class)
fun readLine(buffer: Buffer, newline: Long): String {
    // `newline` is the buffer index of the '\n'. A value of 0 means an empty line, and it skips
    // the '\r' check.
    if (newline > 0L) {
        val end = newline - 1L
        // A preceding '\r' is dropped together with the '\n'.
        if (buffer.getByte(end) == 13.toByte()) {
            // For example, with "ab\r\n" the newline is at 3 and end is 2. The code reads "ab" and
            // then skips the two terminator bytes.
            val line = buffer.readString(end, Charsets.UTF_8)
            buffer.skip(2L)
            return line
        }
    }
    // With no preceding '\r', the code reads `newline` bytes and then drops only the '\n'.
    val line = buffer.readString(newline, Charsets.UTF_8)
    buffer.skip(1L)
    return line
}

// Walks the options trie over the buffered bytes; returns the matched index,
// -2 when more data could still match, or -1 when nothing matches.
fun select(source: Buffer, options: Options, selectTruncated: Boolean): Int {
    // An empty buffer could still match once data arrives, so it gives -2 only when truncated
    // matches are allowed.
    val head: Segment = source.head ?: return if (selectTruncated) -2 else -1
    var pos: Int = head.pos
    var limit: Int = head.limit
    var data: ByteArray = head.data
    var segment: Segment? = head
    // Holds the index of the longest option fully matched so far. A later mismatch returns this
    // value, or -1 if there is none.
    var prefixIndex = -1
    var triePos = 0

    navigate@ while (true) {
        val trie: IntArray = options.trie
        // Each trie node starts with two ints. The first is negative for a scan node or positive
        // for a select node. The second is an option index that ends here, or -1.
        val scanOrSelect = trie[triePos]
        val possiblePrefixIndex = trie[triePos + 1]
        triePos += 2
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        // A null segment means every buffered byte has been used, so the loop ends at the final
        // return.
        if (segment == null) {
            break
        }

        var nextStep = 0
        var nextPos = 0
        if (scanOrSelect < 0) {
            // Scan node: a run of bytes that must all match.
            val trieLimit = -scanOrSelect + triePos
            while (true) {
                nextPos = pos + 1
                // Masking makes the byte unsigned, from 0 to 255, to match how the trie stores
                // values.
                val byte = data[pos].toInt() and 0xff
                val nextTriePos = triePos + 1
                if (byte != trie[triePos]) {
                    return prefixIndex
                }

                val scanComplete = nextTriePos == trieLimit
                if (nextPos == limit) {
                    val next = segment!!.next!!
                    segment = next
                    nextPos = next.pos
                    limit = next.limit
                    data = next.data
                    // Wrapping back to head means the data ran out. A scan that is still partly
                    // unmatched exits as truncated. A scan that finished marks the data as
                    // exhausted but still takes its step.
                    if (next === head) {
                        if (!scanComplete) {
                            break@navigate
                        }
                        segment = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[nextTriePos]
                    break
                }

                pos = nextPos
                triePos = nextTriePos
            }
        } else {
            // Select node: pick the child matching the next byte.
            nextPos = pos + 1
            val byte = data[pos].toInt() and 0xff
            // Child bytes fill triePos up to selectLimit, and each one's step lies scanOrSelect
            // ints later. For example, with 2 at triePos 2, a match at index 3 reads its step from
            // trie[5].
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) {
                    return prefixIndex
                }

                if (byte == trie[triePos]) {
                    nextStep = trie[triePos + scanOrSelect]
                    if (nextPos == limit) {
                        val next = segment!!.next!!
                        segment = next
                        nextPos = next.pos
                        limit = next.limit
                        data = next.data
                        if (next === head) {
                            segment = null
                        }
                    }
                    break
                }

                triePos++
            }
        }

        // A step of zero or more is a finished option index. A negative step gives the trie
        // position of the next node.
        if (nextStep >= 0) {
            return nextStep
        }

        triePos = -nextStep
        pos = nextPos
    }

    // When truncated matches are allowed, a partly consumed option gives -2 even if a shorter
    // prefix matched, because more data could produce a longer match.
    return if (selectTruncated) -2 else prefixIndex
}
