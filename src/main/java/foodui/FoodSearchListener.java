package foodui;

import com.talnotec.homeworkouts.platform.model.Food;

/**
 * What the rows of the search list ask of the search screen.
 */
public interface FoodSearchListener {

    void onSearchClosed();

    void onFoodDetailRequested(long id);

    void onDateSelected(long date);

    void onFoodSaved(Food foodItem);

    void onRemoveFood(long id);
}
