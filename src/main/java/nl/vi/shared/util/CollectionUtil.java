package nl.vi.shared.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtil {

    /**
     * True when both hold the same elements, each as often, in any order. Two nulls are equal; one
     * null is not.
     */
    public static boolean equalsIgnoreOrder(Collection<?> first, Collection<?> second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.size() != second.size()) {
            return false;
        }
        List<Object> rest = new ArrayList<>(second);
        for (Object item : first) {
            if (!rest.remove(item)) {
                return false;
            }
        }
        return rest.isEmpty();
    }

    public static <T> List<T> nonNull(List<T> list) {
        return list != null ? list : Collections.<T>emptyList();
    }
}
