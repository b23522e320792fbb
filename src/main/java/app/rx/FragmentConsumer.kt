package app.rx

import com.talnotec.homeworkouts.activity.ui.food.FoodSearchFragment
import com.talnotec.homeworkouts.platform.model.Food
import io.reactivex.functions.Consumer

/**
 * Success side of the saved-food lookup that DispatchClickListener starts for a tapped search
 * result (kind 3): the food is in the local database, so its row is marked saved, as
 * FoodSearchFragment.onFoodDetailRequested does in the older search screen.
 */
class FragmentConsumer(@JvmField val fragment: FoodSearchFragment, @JvmField val kind: Int) : Consumer<Food> {
    override fun accept(food: Food) {
        fragment.foodSearchAdapter.setItemSaved(true, food.id)
    }
}
