package app.util.text

import java.io.EOFException
import okio.Buffer

/*
 * Looks at up to 16 code points from the first 64 bytes and reports false
 * as soon as a control character that is not whitespace shows up.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    return try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        // Copying leaves this buffer's bytes unread. An empty buffer copies nothing and returns
        // true.
        copyTo(prefix, 0, byteCount)
        var i = 0
        // Sixteen code points of at most 4 bytes each span at most 64 bytes, so the cut never
        // splits one. EOF means the buffer itself ends mid-sequence.
        while (i < 16) {
            if (prefix.exhausted()) break
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
            i++
        }
        true
    } catch (_: EOFException) {
        false // Truncated UTF-8 sequence.
    }
}
