/*
 * Represents a JVM type descriptor. Primitives are shared constants with sort 0 to 8, arrays get
 * sort 9 and object types sort 10, and each non-primitive points at a range of a character buffer.
 * getType and getTypeFromDescriptor parse one descriptor from a start index. getClassName turns a
 * Type2 back into Java source form, calling the parser again for an array's element type.
 */
package bytecode;

public final class Type2 {

    /**
     * Primitive constants carry no buffer and have len 1. Their off holds a packed int built from
     * the descriptor letter and small numbers, while getClassName names them by sort alone.
     */
    public static final Type2 VOID_TYPE =
            new Type2(0, null, ('V' << 24) | (5 << 16) | (0 << 8) | 0, 1);
    public static final Type2 BOOLEAN_TYPE =
            new Type2(1, null, ('Z' << 24) | (0 << 16) | (5 << 8) | 1, 1);
    public static final Type2 CHAR_TYPE =
            new Type2(2, null, ('C' << 24) | (0 << 16) | (6 << 8) | 1, 1);
    public static final Type2 BYTE_TYPE =
            new Type2(3, null, ('B' << 24) | (0 << 16) | (5 << 8) | 1, 1);
    public static final Type2 SHORT_TYPE =
            new Type2(4, null, ('S' << 24) | (0 << 16) | (7 << 8) | 1, 1);
    public static final Type2 INT_TYPE =
            new Type2(5, null, ('I' << 24) | (0 << 16) | (0 << 8) | 1, 1);
    public static final Type2 FLOAT_TYPE =
            new Type2(6, null, ('F' << 24) | (2 << 16) | (2 << 8) | 1, 1);
    public static final Type2 LONG_TYPE =
            new Type2(7, null, ('J' << 24) | (1 << 16) | (1 << 8) | 2, 1);
    public static final Type2 DOUBLE_TYPE =
            new Type2(8, null, ('D' << 24) | (3 << 16) | (3 << 8) | 2, 1);

    public final int sort;

    /**
     * The constructor keeps the caller's array itself, so later changes to it change the type's
     * text.
     */
    public final char[] buf;

    public final int off;

    /**
     * For arrays, len is the full descriptor length from off; for objects, it is the internal name
     * length without the 'L' and ';'.
     */
    public final int len;


    public Type2(final int sort, final char[] valueBuffer, final int valueBegin, final int valueEnd) {
        this.sort = sort;
        this.buf = valueBuffer;
        this.off = valueBegin;
        this.len = valueEnd;
    }


    /**
     * Parsing starts at index 0, and anything after the first complete type is ignored.
     */
    public static Type2 getType(final String typeDescriptor) {
        return getTypeFromDescriptor(
                typeDescriptor.toCharArray(), 0);
    }


    public static Type2 getTypeFromDescriptor(
            final char[] valueBuffer, final int valueBegin) {
        switch (valueBuffer[valueBegin]) {
            case 'V' -> {
                return VOID_TYPE;
            }
            case 'Z' -> {
                return BOOLEAN_TYPE;
            }
            case 'C' -> {
                return CHAR_TYPE;
            }
            case 'B' -> {
                return BYTE_TYPE;
            }
            case 'S' -> {
                return Type2.SHORT_TYPE;
            }
            case 'I' -> {
                return INT_TYPE;
            }
            case 'F' -> {
                return FLOAT_TYPE;
            }
            case 'J' -> {
                return LONG_TYPE;
            }
            case 'D' -> {
                return DOUBLE_TYPE;
            }
            // Counts the leading '[' characters and, for an object element, everything up to its
            // ';'. "[[I" gives length 3, and "[Ljava/lang/Object;" gives 19.
            case '[' -> {
                int numDimensions = 1;
                while (valueBuffer[valueBegin + numDimensions] == '[') {
                    ++numDimensions;
                }
                switch (valueBuffer[valueBegin + numDimensions]) {
                    case 'L' -> {
                        ++numDimensions;
                        while (valueBuffer[valueBegin + numDimensions] != ';') {
                            ++numDimensions;
                        }
                    }
                }
                return new Type2(9, valueBuffer, valueBegin, numDimensions + 1);
            }
            // Any other first character is taken as the start of an object descriptor. For
            // "Ljava/lang/String;" the loop stops at index 17, giving offset 1 and length 16. A
            // missing ';' runs past the buffer and throws ArrayIndexOutOfBoundsException.
            default -> {
                int numDimensions = 1;
                while (valueBuffer[valueBegin + numDimensions] != ';') {
                    ++numDimensions;
                }
                return new Type2(10, valueBuffer, valueBegin + 1, numDimensions - 1);
            }
        }
    }


    public final String getClassName() {
        switch (sort) {
            case 0:
                return "void";
            case 1:
                return "boolean";
            case 2:
                return "char";
            case 3:
                return "byte";
            case 4:
                return "short";
            case 5:
                return "int";
            case 6:
                return "float";
            case 7:
                return "long";
            case 8:
                return "double";
            // An array's name is its element name plus one "[]" per dimension. "[[I" becomes
            // "int[][]", and "[Ljava/lang/String;" becomes "java.lang.String[]".
            case 9: {
                int numDimensions = 1;
                while (buf[off + numDimensions] == '[') {
                    ++numDimensions;
                }
                Type2 elementType =
                        getTypeFromDescriptor(buf, off + numDimensions);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(elementType.getClassName());
                for (int i = numDimensions; i > 0; --i) {
                    stringBuilder.append("[]");
                }
                return stringBuilder.toString();
            }
            default:
                // Object names swap '/' for '.', so "java/lang/String" becomes "java.lang.String".
                return new String(buf, off, len).replace('/', '.');
        }
    }
}
