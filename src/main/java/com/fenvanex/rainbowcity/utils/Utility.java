package com.fenvanex.rainbowcity.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Utility {

    /**
     * Null, blank, and "null" (what org.json's optString gives for a JSON null, e.g. a reply's
     * "ret") are empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Null is empty; so are text, collections and maps with nothing in them (a reply's untyped
     * field may arrive as "", [] or {}). Any other object is not.
     */
    public static boolean isEmpty(Object o) {
        if (o instanceof CharSequence) {
            return isEmpty(o.toString());
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        return o == null;
    }
}
