package lists;

import java.util.List;

/** The n-th element from the end of a list: 1 is the last. */
public final class ListUtils {
    public static Object getFromEnd(int n, List<?> list) {
        return list.get(list.size() - n);
    }
}
