package com.talnotec.homeworkouts.activity.ui.food

import io.reactivex.functions.Consumer

/**
 * Failure side of the saved-food lookup that DispatchClickListener starts for a tapped search
 * result (kind 0): no saved food has this id, so its row is marked unsaved, as
 * FoodSearchFragment.onFoodDetailRequested does in the older search screen.
 */
class FoodResultCallback(
    @JvmField val fragment: FoodSearchFragment,
    @JvmField val foodId: Long,
    @JvmField val kind: Int,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        fragment.foodSearchAdapter.setItemSaved(false, foodId)
    }
}
