package foodsearch;

import com.talnotec.homeworkouts.platform.model.CompactFood;
import com.talnotec.homeworkouts.platform.model.Food;

import apiresponse.ApiResponse;
import foodui.FoodSearchListener;

/**
 * Receives the answers of SearchClient. A full food (food.get) goes to onFoodSaved when the
 * listener is also the search screen.
 */
public interface SearchListener {

    void onSearchResults(ApiResponse<CompactFood> response);

    void onRecipeListResponse(ApiResponse response);

    default void onFoodResponse(Food food) {
        if (this instanceof FoodSearchListener) {
            ((FoodSearchListener) this).onFoodSaved(food);
        }
    }
}
