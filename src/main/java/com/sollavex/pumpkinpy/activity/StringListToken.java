/*
 * Captures List<String> as a Gson type for deserializing string arrays.
 */
package com.sollavex.pumpkinpy.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 字符串集合
 */
class StringListToken extends TypeToken<List<String>> {
    public StringListToken() {}
}
