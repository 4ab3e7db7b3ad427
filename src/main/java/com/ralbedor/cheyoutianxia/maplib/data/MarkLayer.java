/*
 * Keeps marks by key in insertion order, so they are drawn in the order added; reusing a key
 * replaces the mark but keeps the key's first position.
 */
package com.ralbedor.cheyoutianxia.maplib.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Marks drawn together, by key.
 */
public class MarkLayer {
    private Map<String, Mark> map = new LinkedHashMap<>();

    public void addPoi(String key, Mark mark) {
        map.put(key, mark);
    }

    public Map<String, Mark> getMap() {
        return map;
    }
}
