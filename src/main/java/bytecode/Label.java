package bytecode;

import java.util.Arrays;

/**
 * A jump target in a method's code. Until MethodWriter.resolve places it, the jumps to it are
 * recorded in pairs: the offset of the jump opcode, then the offset of its operand with the
 * operand's width in the high bits (0x10000000 two bytes, 0x20000000 four bytes).
 */
public class Label {

    /** Bit 2: the label is placed and bytecodeOffset holds its offset. */
    public int flags;
    public int bytecodeOffset;
    /** The number of ints used in srcAndRefPositions (two per jump). */
    public int referenceCount;
    public int[] srcAndRefPositions;

    public void addReference(int sourcePosition, int referencePosition, int type) {
        if (srcAndRefPositions == null) {
            srcAndRefPositions = new int[6];
        } else if (referenceCount + 2 > srcAndRefPositions.length) {
            srcAndRefPositions = Arrays.copyOf(srcAndRefPositions, srcAndRefPositions.length * 2);
        }
        srcAndRefPositions[referenceCount++] = sourcePosition;
        srcAndRefPositions[referenceCount++] = referencePosition | type;
    }
}
