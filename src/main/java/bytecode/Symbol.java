package bytecode;

import java.util.Objects;

/**
 * One constant pool entry of a ClassWriter: its tag, its index in the pool and the value it stands
 * for (an int constant in info, or up to three strings). The writer's lookup keys are Symbols too:
 * a caller fills a key and asks the writer for the entry with the same value.
 */
public final class Symbol {

    public int index;
    public int tag;
    /** The value of an int constant; for a method reference, a cached size (see MethodWriter). */
    public int info;
    public String value1;
    public String value2;
    public String value3;
    public int hash;
    /** The next entry in the same hash bucket of the writer. */
    Symbol next;

    public Symbol() {
    }

    /** The entry at the given pool index for the value that key holds. */
    public Symbol(int index, Symbol key) {
        this.index = index;
        this.tag = key.tag;
        this.info = key.info;
        this.value1 = key.value1;
        this.value2 = key.value2;
        this.value3 = key.value3;
        this.hash = key.hash;
    }

    public void set(int tag, String value1, String value2, String value3) {
        this.tag = tag;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.hash = (tag + Objects.hash(value1, value2, value3)) & 0x7fffffff;
    }

    /** Tag 3 (int) compares the int; every other tag compares the strings. */
    boolean sameValue(Symbol other) {
        if (tag != other.tag) {
            return false;
        }
        if (tag == 3) {
            return info == other.info;
        }
        return Objects.equals(value1, other.value1) && Objects.equals(value2, other.value2)
                && Objects.equals(value3, other.value3);
    }
}
