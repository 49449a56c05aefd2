package json.scanner;

import java.math.BigDecimal;

/**
 * Base of the scanners in this package (fastjson's lexer base under this package's names): the
 * scan state (position in the input, the current char, the last token and its bounds) and the
 * buffer that holds a string token's text when it had escapes. Subclasses read the input.
 */
public abstract class AbstractLexer {

    /** Per-thread charBuffer, handed back by close() for the next lexer on the thread. */
    private static final ThreadLocal<char[]> charBufferCache = new ThreadLocal<char[]>();

    public final int features;
    public int token;
    public int position;
    public char currentChar;
    public int tokenStart;
    public int tokenLength;
    /** True when the current string token had escapes, so its text lies in charBuffer. */
    public boolean useCharBuffer;
    public char[] charBuffer;

    protected AbstractLexer(int features) {
        this.features = features;
        charBuffer = charBufferCache.get();
        if (charBuffer == null) {
            charBuffer = new char[512];
        } else {
            charBufferCache.set(null);
        }
    }

    public static boolean isWhitespace(char ch) {
        return ch <= ' '
                && (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t' || ch == '\f' || ch == '\b');
    }

    /** Keeps charBuffer for reuse on this thread unless it grew past 8192 chars. */
    public void close() {
        if (charBuffer != null && charBuffer.length <= 8192) {
            charBufferCache.set(charBuffer);
        }
        charBuffer = null;
    }

    public abstract int indexOfQuote(int start);

    public abstract char[] subCharArray(int off, int len);

    public abstract String subString(int off, int len);

    public abstract BigDecimal decimalValue();

    public abstract byte[] bytesValue();

    public abstract char next();

    public abstract String getSymbolText();

    public abstract boolean isEOF();

    public abstract String getStringValue();

    public abstract boolean matchesChars(char[] text);

    public abstract boolean isBufferExhausted();

    public abstract char charAt(int index);

    public abstract void copyChars(int srcPos, char[] dest, int length);

    public abstract String getSymbol(int offset, int len, int hash, SymbolTable symbolTable);

    public abstract void copyRange(int bp, int len, char[] chars);
}
