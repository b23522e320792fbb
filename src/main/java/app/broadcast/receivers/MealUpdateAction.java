package app.broadcast.receivers;

import com.talnotec.homeworkouts.model.Meal;

import app.recipe.query.FoodRepository;
import io.reactivex.functions.Action;

/**
 * Rx action that stores a logged meal, replacing the meal of the same date and rep.
 */
public final class MealUpdateAction implements Action {
    public final int kind;
    public final FoodRepository repository;
    public final Meal meal;

    public MealUpdateAction(int kind, FoodRepository repository, Meal meal) {
        this.kind = kind;
        this.repository = repository;
        this.meal = meal;
    }

    @Override
    public void run() {
        repository.insertMeal(meal);
    }
}
