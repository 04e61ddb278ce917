package app.buffer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bytes.Options;
import bytes.Segment;

import org.junit.Test;

public class BufferKtTest {
    // Options "ab" (0), "abc" (1), "abd" (2): a scan node for "ab", then a select node on c/d.
    private final Options options = new Options(new int[] {-2, -1, 'a', 'b', -5, 2, 0, 'c', 'd', 1, 2});

    // A ring of segments, each part after one unread byte, so reads start at pos 1.
    private static Buffer buffer(String... parts) {
        Buffer buffer = new Buffer();
        Segment last = null;
        for (String part : parts) {
            byte[] data = ("#" + part).getBytes(UTF_8);
            Segment segment = new Segment(data, 1, data.length);
            if (last == null) buffer.head = segment; else last.next = segment;
            last = segment;
        }
        if (last != null) last.next = buffer.head;
        return buffer;
    }

    @Test
    public void selectWalksTheTrieAcrossSegments() {
        assertEquals(2, BufferKtKt.select(buffer("a", "bd"), options, false));
        assertEquals(1, BufferKtKt.select(buffer("ab", "c"), options, false));
        // "abx": c/d fail, so the longest option matched so far wins.
        assertEquals(0, BufferKtKt.select(buffer("abx"), options, false));
        assertEquals(-1, BufferKtKt.select(buffer("x"), options, false));
        // Running out of bytes: a truncated select says more data could still match.
        assertEquals(-2, BufferKtKt.select(buffer("ab"), options, true));
        assertEquals(0, BufferKtKt.select(buffer("ab"), options, false));
        assertEquals(-2, BufferKtKt.select(buffer("a"), options, true));
        assertEquals(-1, BufferKtKt.select(buffer("a"), options, false));
        assertEquals(-2, BufferKtKt.select(buffer(), options, true));
        assertEquals(-1, BufferKtKt.select(buffer(), options, false));
    }

    @Test
    public void readLineDropsCrLfAndRangeEqualsCrossesSegments() throws Exception {
        Buffer lines = buffer("ab\r", "\ncd\n");
        assertEquals("ab", BufferKtKt.readLine(lines, 3));
        assertEquals("cd", BufferKtKt.readLine(lines, 2));
        assertNull(lines.head);

        Segment head = buffer("ab", "cd").head;
        // bytes[0] is taken as matched; "b" at pos 2, then "c" in the next segment.
        assertTrue(BufferKtKt.rangeEquals(head, 2, "?bc".getBytes(UTF_8), 3));
        assertFalse(BufferKtKt.rangeEquals(head, 2, "?bd".getBytes(UTF_8), 3));
    }
}
