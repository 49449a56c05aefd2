package buffer;

/**
 * fastjson's asm ByteVector, with put11 (package-private there) for bytecode.MethodWriter: two
 * single bytes, e.g. an opcode and its one-byte operand.
 */
public class ByteVector extends com.alibaba.fastjson.asm.ByteVector {

    public ByteVector put11(int b1, int b2) {
        putByte(b1);
        putByte(b2);
        return this;
    }
}
