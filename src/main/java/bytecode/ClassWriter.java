package bytecode;

import buffer.ByteVector;

/**
 * The class being written: its constant pool (the bytes in pool, the entries in a hash table so
 * that each value is stored once) and its methods, linked in the order they were created.
 */
public class ClassWriter {

    /** The index the next pool entry gets; index 0 is not used by the class file format. */
    public int index = 1;
    public final ByteVector pool = new ByteVector();
    /** Lookup keys that MethodWriter fills for int, string and member constants. */
    public final Symbol intKey = new Symbol();
    public final Symbol stringKey = new Symbol();
    public final Symbol memberKey = new Symbol();
    public MethodWriter firstMethod;
    public MethodWriter lastMethod;

    private final Symbol utf8Key = new Symbol();
    private final Symbol typeKey = new Symbol();
    private Symbol[] entries = new Symbol[256];
    private int size;

    /** The stored entry with the value of key, or null. */
    public Symbol get(Symbol key) {
        Symbol symbol = entries[key.hash % entries.length];
        while (symbol != null && !key.sameValue(symbol)) {
            symbol = symbol.next;
        }
        return symbol;
    }

    public void put(Symbol symbol) {
        if (size + 1 > entries.length * 3 / 4) {
            Symbol[] old = entries;
            entries = new Symbol[old.length * 2];
            for (Symbol head : old) {
                while (head != null) {
                    Symbol next = head.next;
                    int bucket = head.hash % entries.length;
                    head.next = entries[bucket];
                    entries[bucket] = head;
                    head = next;
                }
            }
        }
        int bucket = symbol.hash % entries.length;
        symbol.next = entries[bucket];
        entries[bucket] = symbol;
        size++;
    }

    /** The pool index of the UTF8 entry for value (tag 1), added if missing. */
    public int newUTF8(String value) {
        utf8Key.set(1, value, null, null);
        Symbol symbol = get(utf8Key);
        if (symbol == null) {
            pool.putByte(1);
            pool.putUTF8(value);
            symbol = new Symbol(index++, utf8Key);
            put(symbol);
        }
        return symbol.index;
    }

    /** The class entry (tag 7) for an internal name or array descriptor, added if missing. */
    public Symbol newClass(String value) {
        int nameIndex = newUTF8(value);
        typeKey.set(7, value, null, null);
        Symbol symbol = get(typeKey);
        if (symbol == null) {
            pool.put12(7, nameIndex);
            symbol = new Symbol(index++, typeKey);
            put(symbol);
        }
        return symbol;
    }

    /** The name-and-type entry (tag 12) for a member name and descriptor, added if missing. */
    public Symbol newNameType(String name, String desc) {
        int nameIndex = newUTF8(name);
        int descIndex = newUTF8(desc);
        typeKey.set(12, name, desc, null);
        Symbol symbol = get(typeKey);
        if (symbol == null) {
            pool.put12(12, nameIndex);
            pool.putShort(descIndex);
            symbol = new Symbol(index++, typeKey);
            put(symbol);
        }
        return symbol;
    }
}
