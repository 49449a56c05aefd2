/*
 * Immutable pair of an int type and text, created only through normal (type 0) or silence (type 1)
 * because the constructor is private.
 */
package com.sollavex.pumpkinpy.bean;

public class TypedPart {

    public static TypedPart normal(String s) {
        return new TypedPart(0, s);
    }

    public static TypedPart silence(String s) {
        return new TypedPart(1, s);
    }

    public final int type;
    public final String text;

    private TypedPart(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
