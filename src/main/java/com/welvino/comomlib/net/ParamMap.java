package com.welvino.comomlib.net;

import java.util.HashMap;

/**
 * Form parameters for a Retrofit @FieldMap, built by chaining add. Values are sent as text;
 * a null value is left out, since a field map may not hold nulls.
 */
public class ParamMap<K, V> extends HashMap<K, V> {

    @SuppressWarnings("unchecked")
    public ParamMap<K, V> add(K key, Object value) {
        if (value != null) {
            put(key, (V) String.valueOf(value));
        }
        return this;
    }
}
