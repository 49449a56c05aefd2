/*
 * Builds one method's bytecode in a growing ByteVector while registering the constants its
 * instructions refer to in the owning ClassWriter's pool. Each visit method appends one
 * instruction, first looking up or creating the pool entry it needs through the owner's reusable
 * key symbols and its get and put. A jump to a label not yet placed writes a placeholder and
 * records its position on the Label. resolve later fixes the label at the current code position
 * and patches those placeholders. Writers of one class form a singly linked list through next, in
 * creation order.
 */
package bytecode;

import buffer.ByteVector;

public final class MethodWriter {

    public final ClassWriter owner;
    public int localCount;
    public int stackSize;
    public ByteVector code;
    public int[] exceptions;
    public int exceptionCount;
    public final int nameIndex;
    public final int descIndex;
    public MethodWriter next;

    /**
     * The first writer becomes firstMethod, later ones are chained after lastMethod, and
     * lastMethod always moves to the newest.
     */
    public MethodWriter(
            ClassWriter cw, String name, String desc, String[] exceptions) {
        this.code = new ByteVector();
        if (cw.firstMethod == null) {
            cw.firstMethod = this;
        } else {
            cw.lastMethod.next = this;
        }
        cw.lastMethod = this;
        owner = cw;
        nameIndex = cw.newUTF8(name);
        descIndex = cw.newUTF8(desc);
        // A null or empty array leaves exceptions null and exceptionCount at 0. Otherwise each
        // name is stored as the index of its class pool entry.
        if (exceptions != null && exceptions.length > 0) {
            exceptionCount = exceptions.length;
            this.exceptions = new int[exceptionCount];
            for (int i = 0; i < exceptionCount; ++i) {
                this.exceptions[i] =
                        cw.newClass(exceptions[i]).index;
            }
        }
    }

    public final void visitInsn(final int opcode) {
        code.putByte(opcode);
    }

    public final void visitIntInsn(final int opcode, final int operand) {
        code.put11(opcode, operand);
    }

    public final void visitLdcInsn(final Object value) {
        ClassWriter cw = owner;
        Symbol symbol;
        if (value instanceof Integer) {
            int intValue = (Integer) value;
            // intKey is a scratch symbol on the owner, overwritten on every integer lookup. Its
            // hash is (intValue + 3) masked to non-negative: 5 gives 8, and -4 gives -1, which
            // becomes 0x7fffffff.
            Symbol key = cw.intKey;
            key.tag = 3;
            key.info = intValue;
            key.hash = intValue + 3 & 0x7fffffff;
            symbol = cw.get(key);
            if (symbol == null) {
                ByteVector pool = cw.pool;
                pool.putByte(3);
                pool.putInt(intValue);
                symbol = new Symbol(cw.index++, cw.intKey);
                cw.put(symbol);
            }
        } else if (value instanceof String) {
            String string = (String) value;
            cw.stringKey.set(8, string, null, null);
            symbol = cw.get(cw.stringKey);
            if (symbol == null) {
                cw.pool.put12(8, cw.newUTF8(string));
                symbol = new Symbol(cw.index++, cw.stringKey);
                cw.put(symbol);
            }
        } else {
            if (!(value instanceof Type2)) {
                throw new IllegalArgumentException("value " + value);
            }
            Type2 type = (Type2) value;
            // The class name is the type's character range: the internal name for an object type,
            // or the whole descriptor for an array type.
            symbol = cw.newClass(type.sort == 10
                    ? new String(type.buf, type.off, type.len)
                    : new String(type.buf, type.off, type.len));
        }
        int ldc = symbol.index;
        int size = symbol.tag;
        // tags 5 and 6 are long and double constants
        if (size == 5 || size == 6) {
            code.put12(20 /* LDC2_W */, ldc);
        } else {
            // Pool indexes from 256 up do not fit LDC's one-byte operand, so LDC_W with a two-byte
            // index is used; index 300, for example, takes LDC_W.
            if (ldc >= 0x100) {
                code.put12(19 /* LDC_W */, ldc);
            } else {
                code.put11(18 /* LDC */, ldc);
            }
        }
    }

    public final void visitVarInsn(final int opcode, final int var) {
        // Locals 0 to 3 use one-byte short forms, four per opcode. Opcode 23 with local 2 gives 26
        // + (2 << 2) + 2 = 36. RET never takes a short form.
        if (var < 4 && opcode != 169 /* RET */) {
            int opt;
            if (opcode < 54 /* ISTORE */) {
                opt = 26 /* ILOAD_0 */ + ((opcode - 21 /* ILOAD */) << 2);
            } else {
                opt = 59 /* ISTORE_0 */ + ((opcode - 54 /* ISTORE */) << 2);
            }
            code.putByte(opt + var);
        } else {
            if (var >= 0x100) {
                code.putByte(196 /* WIDE */);
                code.put12(opcode, var);
            } else {
                code.put11(opcode, var);
            }
        }
    }

    /**
     * Always increments by exactly 1. The local index is written as one byte with no WIDE form, so
     * it expects an index below 256.
     */
    public final void visitIincInsn(final int var) {
        code.putByte(132 /* IINC */);
        code.put11(var, 1);
    }

    public final void visitJumpInsn(final int opcode, final Label label) {
        // flag 2 marks a label whose offset is already known
        if ((label.flags & 2) != 0) {
            // For an already placed label, the backward distance is checked before any byte is
            // written, so a rejected jump leaves code unchanged.
            if (label.bytecodeOffset - code.length < Short.MIN_VALUE) {
                throw new UnsupportedOperationException();
            }
        }
        code.putByte(opcode);
        ByteVector b = code;
        // Offsets are relative to the opcode's own position, not to its operand. A label at 10
        // jumped to from an opcode at 40 is written as -30.
        int at = b.length - 1;
        boolean wide = opcode == 200 /* GOTO_W */;
        if ((label.flags & 2) == 0) {
            if (wide) {
                // The flag tells resolve whether to patch four bytes (0x20000000) or two
                // (0x10000000). The -1 placeholder is overwritten at that point.
                label.addReference(at, b.length, 0x20000000);
                b.putInt(-1);
            } else {
                label.addReference(at, b.length, 0x10000000);
                b.putShort(-1);
            }
        } else if (wide) {
            b.putInt(label.bytecodeOffset - at);
        } else {
            b.putShort(label.bytecodeOffset - at);
        }
    }

    /**
     * Must be called when the code reaches the label's position. Setting flag 2 makes later jumps
     * to this label write their offset directly.
     */
    public final void resolve(final Label label) {
        ByteVector bytevector = code;
        int j = bytevector.length;
        final byte[] bytetmp = (byte[]) bytevector.data;
        label.flags |= 2;
        label.bytecodeOffset = j;

        // patch every forward reference with a 2-byte or 4-byte offset
        for (int i = 0; i < label.referenceCount; ) {
            int[] srcAndRefPositions = (int[]) label.srcAndRefPositions;
            int sourcePosition = srcAndRefPositions[i++];
            int referencePosition = srcAndRefPositions[i++];
            int reference = referencePosition & 0xFFFFFFF;
            int offset = j - sourcePosition;
            if ((referencePosition & -0x10000000) == 0x10000000) {
                bytetmp[reference] = (byte) (offset >>> 8);
                bytetmp[reference + 1] = (byte) offset;
            } else {
                bytetmp[reference++] = (byte) (offset >>> 24);
                bytetmp[reference++] = (byte) (offset >>> 16);
                bytetmp[reference++] = (byte) (offset >>> 8);
                bytetmp[reference] = (byte) offset;
            }
        }
    }

    public final void visitMethodInsn(final int opcode, final String owner,
                               final String name, final String desc) {
        // Interface calls use tag 11 and all others tag 10, so the same owner, name and descriptor
        // get a separate pool entry for each.
        boolean iface = opcode == 185 /* INVOKEINTERFACE */;
        ClassWriter cw = this.owner;
        int tag = iface ? 11 : 10;
        cw.memberKey.set(tag, owner, name, desc);
        Symbol symbol = cw.get(cw.memberKey);
        if (symbol == null) {
            int classIndex = cw.newClass(owner).index;
            int nameTypeIndex = cw.newNameType(name, desc).index;
            ByteVector pool = cw.pool;
            pool.put12(tag, classIndex);
            pool.putShort(nameTypeIndex);
            symbol = new Symbol(cw.index++, cw.memberKey);
            cw.put(symbol);
        }
        int info = symbol.info;
        if (iface) {
            // info 0 means not yet computed. Any computed value is at least 4 because the receiver
            // slot counts, so the cached result is reused on later calls. For
            // "(I[JLjava/lang/String;)D" the slots are 4 and the return size is 2, giving 4 << 2 |
            // 2 = 18.
            if (info == 0) {
                // argument slots (counting the receiver) << 2 | return size
                int argSize = 1;
                int pos = 1;
                while (true) {
                    char car = desc.charAt(pos++);
                    if (car == ')') {
                        char ret = desc.charAt(pos);
                        int retSize = 1;
                        if (ret == 'V') {
                            retSize = 0;
                        } else if (ret == 'D' || ret == 'J') {
                            retSize = 2;
                        }
                        info = argSize << 2 | retSize;
                        symbol.info = info;
                        break;
                    }
                    // An array argument takes one slot whatever its element type. The inner loop
                    // consumes the element character, and an object element also skips to its ';'.
                    if (car == '[') {
                        while ((car = desc.charAt(pos++)) == '[') {
                        }
                        if (car == 'L') {
                            while (desc.charAt(pos++) != ';') {
                            }
                        }
                        argSize++;
                    } else if (car == 'L') {
                        while (desc.charAt(pos++) != ';') {
                        }
                        argSize++;
                    } else if (car == 'D' || car == 'J') {
                        argSize += 2;
                    } else {
                        argSize++;
                    }
                }
            }
            code.put12(185 /* INVOKEINTERFACE */, symbol.index);
            // The byte after the index is the slot count (info >> 2), followed by a zero byte.
            code.put11(info >> 2, 0);
        } else {
            code.put12(opcode, symbol.index);
        }
    }

    public final void visitTypeInsn(final int opcode, final String type) {
        Symbol symbol = owner.newClass(type);
        code.put12(opcode, symbol.index);
    }

    public final void visitFieldInsn(
            final int opcode,
            final String owner,
            final String name,
            final String desc) {
        ClassWriter cw = this.owner;
        // Field references use tag 9 but are otherwise built the same way as method references.
        cw.memberKey.set(9, owner, name, desc);
        Symbol symbol = cw.get(cw.memberKey);
        if (symbol == null) {
            int classIndex = cw.newClass(owner).index;
            int nameTypeIndex = cw.newNameType(name, desc).index;
            ByteVector pool = cw.pool;
            pool.put12(9, classIndex);
            pool.putShort(nameTypeIndex);
            symbol = new Symbol(cw.index++, cw.memberKey);
            cw.put(symbol);
        }
        code.put12(opcode, symbol.index);
    }
}
