/*
 * Holds a fixed two-way table between EventPriority constants and the codes 0, 1 and 2. The
 * forward HashMap is filled first and the SparseArray is built from it, so the two directions stay
 * in step. Lookups in either direction throw rather than return a default.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import app.transport.EventPriority;

/**
 * Maps {@link EventPriority} values to integer codes and back.
 */
public final class PriorityMapping {
    public static final SparseArray<EventPriority> valueToPriority = new SparseArray<>();
    public static final HashMap<EventPriority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(EventPriority.DEFAULT, 0);
        priorityToValue.put(EventPriority.VERY_LOW, 1);
        priorityToValue.put(EventPriority.HIGHEST, 2);
        // Keys come out in hash order, and SparseArray.append still accepts keys that arrive out
        // of order.
        for (EventPriority priority : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(EventPriority priority) {
        Integer value = priorityToValue.get(priority);
        if (value == null) {
            throw new IllegalStateException(
                "PriorityMapping is missing known Priority value " + priority
            );
        }
        return value;
    }

    public static EventPriority fromValue(int value) {
        // For example, 2 gives HIGHEST, while 3 finds nothing and throws.
        EventPriority proto = valueToPriority.get(value);
        if (proto == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return proto;
    }
}
