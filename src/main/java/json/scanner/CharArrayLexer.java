/*
 * JSON lexer that reads from a char array held in buf and supplies the buffer-level steps of its
 * superclass: character access, quote search, substring and char copies, number and symbol text,
 * base64 decoding of string tokens and end-of-input checks. The position, tokenStart, tokenLength
 * and currentChar fields come from the superclass, and the methods here read buf through them. The
 * char 0x1A marks the end of input. close gives up buf and stores it in a per-thread slot when it
 * holds at most 65536 chars.
 */
package json.scanner;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.util.IOUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Properties;

public final class CharArrayLexer extends AbstractLexer {

    protected CharArrayLexer() {
        super(0);
    }

    /**
     * Per-thread slot that close fills with the buffer it gives up, when that buffer is small
     * enough.
     */
    public static final ThreadLocal<char[]> bufferCache = new ThreadLocal<char[]>();
    /**
     * The chars being scanned; close sets this to null, so no method that reads it may run after
     * close.
     */
    public char[] buf;

    @Override
    public final int indexOfQuote(int start) {
        // Scans from start through charAt and returns the absolute index of the first double
        // quote, or -1 if 0x1A comes first.
        int offset = start - this.position;
        while (true) {
            char ch = this.charAt(this.position + offset);
            if ('"' == ch) {
                return offset + this.position;
            }
            if (ch == '\u001a') {
                return -1;
            }
            offset++;
        }
    }

    @Override
    public final char[] subCharArray(int off, int len) {
        // Offset 0 returns buf itself, not a copy and whatever len is; any other offset gets a new
        // array of exactly len chars.
        if (len < 0) throw new StringIndexOutOfBoundsException(len);
        if (off == 0) {
            return this.buf;
        } else {
            char[] ret = new char[len];
            System.arraycopy(this.buf, off, ret, 0, ret.length);
            return ret;
        }
    }

    @Override
    public final String subString(int off, int len) {
        // Only a negative len is rejected here; other range errors come from the String
        // constructor.
        if (len < 0) throw new StringIndexOutOfBoundsException(len);
        return new String(this.buf, off, len);
    }

    @Override
    public final BigDecimal decimalValue() {
        // A tokenStart of -1 means the token begins at index 0.
        int off = this.tokenStart == -1 ? 0 : this.tokenStart;
        char c = this.charAt(off + this.tokenLength - 1);
        int len = this.tokenLength;
        // A trailing type suffix L, S, B, F or D is left out, so "12.5D" parses as 12.5.
        if (c == 'L' || c == 'S' || c == 'B' || c == 'F' || c == 'D') {
            len--;
        }
        // More than 65535 chars is refused before BigDecimal builds the value; UNLIMITED then
        // keeps every digit with no rounding.
        if (len > 65535) {
            throw new JSONException("decimal overflow");
        }
        return new BigDecimal(this.buf, off, len, MathContext.UNLIMITED);
    }

    @Override
    public final void close() {
        super.close();
        // Only buffers of up to 65536 chars are kept in the thread's slot; larger ones are
        // dropped.
        if (this.buf.length <= 65536) {
            bufferCache.set(this.buf);
        }
        this.buf = null;
        Properties properties = IOUtils.DEFAULT_PROPERTIES;
    }

    @Override
    public final byte[] bytesValue() {
        // Token type 26 is refused with an exception.
        if (this.token == 26) throw new JSONException("TODO");
        char[] buf = this.buf;
        // The data starts one char after tokenStart, past the opening quote, and spans tokenLength
        // chars.
        int strOffset = this.tokenStart + 1;
        int strLen = this.tokenLength;
        Properties properties = IOUtils.DEFAULT_PROPERTIES;
        // An empty string decodes to an empty array.
        if (strLen == 0) return new byte[0];
        int sIndex = strOffset;
        int eIndex = sIndex + strLen - 1;
        // Chars with a negative IA entry are trimmed from the start here and from the end in the
        // next loop, leaving only alphabet chars at both edges.
        while (sIndex < eIndex) {
            if (IOUtils.IA[(int) buf[sIndex]] < 0) {
                sIndex++;
            } else {
                break;
            }
        }
        while (eIndex > 0) {
            if (IOUtils.IA[(int) buf[eIndex]] < 0) {
                eIndex--;
            } else {
                break;
            }
        }
        int pad = 0;
        // One or two trailing '=' chars set the padding count taken off the output length.
        if (buf[eIndex] == '=') {
            pad = (buf[eIndex - 1] == '=') ? 2 : 1;
        }
        int paddedLen = eIndex - sIndex + 1;
        int length76 = 0;
        int terminatorLen = 0;
        // If the char 76 places after the first data char is '\r', the input is taken as
        // CRLF-wrapped every 76 chars. Each full 78 chars then holds 2 terminator chars that carry no data.
        if (strLen > 76) {
            // For 158 chars wrapped this way, 158 / 78 = 2 full lines give 4 terminator chars.
            terminatorLen = buf[sIndex + 76] == '\r' ? (paddedLen / 78) << 1 : 0;
        }
        // Every 4 data chars give 3 bytes, minus padding: an 8-char input ending in "==" gives 48
        // >> 3 = 6, minus 2, so 4 bytes.
        int len = ((paddedLen - terminatorLen) * 6 >> 3) - pad;
        byte[] outBuffer = new byte[len];
        int dp = 0;
        // eLen is the largest multiple of 3 not above len; those bytes come from full 4-char
        // groups and the rest from the tail below.
        int eLen = (len / 3) * 3;
        int index = sIndex;
        while (dp < eLen) {
            // Four 6-bit values pack into 24 bits, which are split into three bytes from high to
            // low.
            int bits = (IOUtils.IA[(int) buf[index++]] << 18) | (IOUtils.IA[(int) buf[index++]] << 12) | (IOUtils.IA[(int) buf[index++]] << 6) | IOUtils.IA[(int) buf[index++]];
            outBuffer[dp++] = (byte) (bits >> 16);
            outBuffer[dp++] = (byte) (bits >> 8);
            outBuffer[dp++] = (byte) bits;
            if (terminatorLen > 0) {
                length76++;
                // 19 groups of 4 chars fill one 76-char line, after which the two line-end chars
                // are stepped over.
                if (length76 == 19) {
                    index += 2;
                    length76 = 0;
                }
            }
        }
        // The last 1 or 2 bytes come from the final partial group, read up to the padding: each
        // char's 6 bits go to shifts 18, 12 and 6, and bytes are taken from bit 16 and then bit 8.
        if (dp < outBuffer.length) {
            int bits = 0;
            int b = 0;
            while (index <= eIndex - pad) {
                bits |= IOUtils.IA[(int) buf[index++]] << 18 - b * 6;
                b++;
            }
            int i = 16;
            while (dp < outBuffer.length) {
                outBuffer[dp++] = (byte) (bits >> i);
                i -= 8;
            }
        }
        return outBuffer;
    }

    @Override
    public final char next() {
        int index = ++this.position;
        if (index >= 0) {
            if (this.tokenLength > 0) {
                int beginIndex = 0 - this.tokenLength;
                if (this.currentChar == '"' && beginIndex > 0) {
                    beginIndex--;
                }
                int copyLength = this.tokenLength;
                System.arraycopy(this.buf, beginIndex, this.buf, 0, copyLength);
            }
            this.tokenStart = -1;
            index = this.position = this.tokenLength;
            try {
                if (false) {
                    throw (IOException) null;
                }
                if (this.buf.length - index == 0) {
                    char[] newData = new char[this.buf.length * 2];
                    System.arraycopy(this.buf, 0, newData, 0, this.buf.length);
                    this.buf = newData;
                }
            } catch (IOException e) {
                throw new JSONException(e.getMessage(), e);
            }
            // buffer refill is not available
            throw null;
        }
        return this.currentChar = buf[index];
    }

    @Override
    public final String getSymbolText() {
        // Trims the same type suffix as decimalValue but returns the text instead of parsing it,
        // so "10L" gives "10".
        int off = this.tokenStart == -1 ? 0 : this.tokenStart;
        char c = this.charAt(off + this.tokenLength - 1);
        int len = this.tokenLength;
        if (c == 'L' || c == 'S' || c == 'B' || c == 'F' || c == 'D') {
            len--;
        }
        return new String(this.buf, off, len);
    }

    @Override
    public final boolean isEOF() {
        // Looks from the start of buf, not from position: whitespace is skipped, reaching 0x1A
        // sets token 20 and returns true, and any other char returns false.
        for (int i = 0; ; ++i) {
            char ch = buf[i];
            if (ch == '\u001a') {
                token = 20;
                return true;
            }
            if (!isWhitespace(ch)) {
                return false;
            }
        }
    }

    @Override
    public final String getStringValue() {
        // Without the char buffer, the value is the tokenLength chars after the opening quote at
        // tokenStart, and the two checks reject a start or end outside buf; with it, the value is
        // the first tokenLength chars of charBuffer.
        if (!this.useCharBuffer) {
            int offset = this.tokenStart + 1;
            if (offset < 0) throw new IllegalStateException();
            int buflen = this.buf.length;
            int len = this.tokenLength;
            if (offset > buflen - len) throw new IllegalStateException();
            return new String(this.buf, offset, len);
        }
        return new String(charBuffer, 0, this.tokenLength);
    }

    @Override
    public final boolean matchesChars(char[] text) {
        // Compares text with the chars from position onward; an empty array always matches.
        for (int i = 0; i < text.length; ++i) {
            if (this.charAt(this.position + i) != text[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isBufferExhausted() {
        // True at the end of buf, or when the current char is 0x1A and position is at or past
        // buf's last slot.
        return this.position == this.buf.length ||
                this.currentChar == '\u001a' && this.position + 1 >= buf.length;
    }

    @Override
    public final char charAt(int index) {
        if (index >= 0) {
            if (this.position == 0) {
                System.arraycopy(this.buf, this.position, new char[this.buf.length * 3 / 2], 0, 0);
                // buffer refill is not available
                throw null;
            }
            int length = 0 - this.position;
            if (length > 0) {
                System.arraycopy(this.buf, this.position, this.buf, 0, length);
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                int capacity = this.buf.length;
            } catch (IOException e) {
                throw new JSONException(e.getMessage(), e);
            }
            throw null;
        }
        return buf[index];
    }

    @Override
    public final void copyChars(int srcPos, char[] dest, int length) {
        System.arraycopy(buf, srcPos, dest, 0, length);
    }

    @Override
    public final String getSymbol(int offset, int len, int hash, SymbolTable bytes) {
        // Returns the table's shared string when the len chars at offset match its slot; hash must
        // be the String hash of those chars for a match.
        return bytes.findSymbol(buf, offset, len, hash);
    }

    @Override
    public final void copyRange(int bp, int len, char[] chars) {
        // Copies len chars from index bp into the start of chars.
        System.arraycopy(buf, bp, chars, 0, len);
    }
}
