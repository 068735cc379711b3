/*
 * Stand-in for LitePal's query builder (see LitePal.java): where(clause, args...).find(class).
 */
package org.litepal;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only where arguments; LitePal's builder also offers order and limit.
 */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        if (conditions.length == 0) {
            return LitePal.query(modelClass, null, null);
        }
        return LitePal.query(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
