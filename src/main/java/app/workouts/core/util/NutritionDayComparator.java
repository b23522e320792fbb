/*
 * Sorts nutrition days by day number, largest first, through one shared stateless instance.
 */
package app.workouts.core.util;

import app.shared.data.model.NutritionDay;

import java.util.Comparator;

/**
 * Orders the nutrition history newest day first.
 */
public final class NutritionDayComparator implements Comparator<NutritionDay> {
    public static final NutritionDayComparator INSTANCE = new NutritionDayComparator();

    @Override
    public int compare(NutritionDay a, NutritionDay b) {
        // Comparing b before a gives descending order: for days 3 and 5 the result is positive, so
        // 5 comes first.
        return Integer.compare(b.day, a.day);
    }
}
