/*
 * Serves two uses, chosen by the type argument. Type 1 makes it an object pool: table holds the
 * pooled objects and mask counts them, with acquire taking from the top and release pushing onto
 * it. Any other type makes it a string table in which mask picks a slot from a hash and each slot
 * keeps one interned string; "$ref" and the default type key are stored up front. maxSize must be
 * a power of two for the mask to reach every slot.
 */
package json.scanner;

import androidx.core.util.Pools.Pool;

import com.alibaba.fastjson.JSON;

public class SymbolTable implements Pool {

	public final Object[] table;
	public int mask;

	public SymbolTable(int maxSize, int type) {
		switch (type) {
		case 1:
			if (maxSize <= 0) {
				throw new IllegalArgumentException("The max pool size must be > 0");
			}
			this.table = new Object[maxSize];
			break;
		default:
			// With maxSize 512, mask 511 keeps the low 9 bits of a hash, giving slots 0 to 511.
			mask = maxSize - 1;
			this.table = new String[maxSize];
			final String DEFAULT_TYPE_KEY = JSON.DEFAULT_TYPE_KEY;
			// 1185263 equals "$ref".hashCode(), so lookups of "$ref" land in and match this slot.
			internSymbol("$ref", 0, 4, 1185263);
			internSymbol(DEFAULT_TYPE_KEY, 0, DEFAULT_TYPE_KEY.length(),
					JSON.DEFAULT_TYPE_KEY.hashCode());
			break;
		}
	}

	public final String findSymbol(final char[] buffer, final int offset, final int len, final int hash) {
		// An empty slot stores the interned chars. A filled slot's string is returned only if
		// hash, length and every char match; otherwise a new string is returned and the slot keeps
		// its entry, so a collision never evicts.
		int index = hash & mask;
		String sym = ((String[]) table)[index];
		if (sym == null) {
			sym = new String(buffer, offset, len).intern();
			((String[]) table)[index] = sym;
		} else {
			boolean eq = true;
			if (hash == sym.hashCode() && len == sym.length()) {
				for (int i = 0; i < len; ++i) {
					if (buffer[offset + i] != sym.charAt(i)) {
						eq = false;
						break;
					}
				}
			} else {
				eq = false;
			}
			if (!eq) {
				sym = new String(buffer, offset, len);
			}
		}
		return sym;
	}

	public final String internSymbol(String val, final int offset, final int len, final int hash) {
		// Same slot rules as findSymbol, but reads from a String; when len differs from val's
		// length, only len chars from offset are used.
		int index = hash & mask;
		String sym = ((String[]) table)[index];
		if (sym == null) {
			if (len != val.length()) {
				char[] chars = new char[len];
				val.getChars(offset, len + offset, chars, 0);
				val = new String(chars);
			}
			sym = val.intern();
			((String[]) table)[index] = sym;
		} else {
			boolean eq = true;
			if (hash == sym.hashCode() && len == sym.length()) {
				eq = val.startsWith(sym, offset);
			} else {
				eq = false;
			}

			if (!eq) {
				char[] chars = new char[len];
				val.getChars(offset, len + offset, chars, 0);
				sym = new String(chars);
			}
		}
		return sym;
	}

	@Override
	public Object acquire() {
		// Pops the most recently released object, or returns null when the pool is empty.
		if (mask > 0) {
			Object obj = this.table[mask - 1];
			this.table[mask - 1] = null;
			mask = mask - 1;
			return obj;
		} else {
			return null;
		}
	}

	@Override
	public boolean release(Object obj) {
		boolean contained = false;
		// An object already pooled, compared by identity, is rejected with an exception; otherwise
		// it is stored if there is room, and false is returned when the pool is full.
		for (int i = 0; i < mask; i++) {
			if (table[i] == obj) {
				contained = true;
				break;
			}
		}
		if (contained) {
			throw new IllegalStateException("Already in the pool!");
		} else {
			if (mask < this.table.length) {
				table[mask] = obj;
				mask++;
				return true;
			} else {
				return false;
			}
		}
	}
}
