package e.fitness.app.helper;

import app.shared.data.model.FoodItem;

import java.util.Comparator;

/**
 * Orders the food picker: by category (type 1..4), each category header (viewType other than 1)
 * before its foods, foods by id.
 */
public final class FoodListComparator implements Comparator<FoodItem> {
    public static final FoodListComparator INSTANCE = new FoodListComparator();

    @Override
    public int compare(FoodItem a, FoodItem b) {
        if (a.type != b.type) {
            return a.type - b.type;
        }
        boolean headerA = a.viewType != 1;
        boolean headerB = b.viewType != 1;
        if (headerA != headerB) {
            return headerA ? -1 : 1;
        }
        return a.id - b.id;
    }
}
