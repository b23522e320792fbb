package app.recipe.query;

import com.talnotec.homeworkouts.platform.model.Food;

import repository.RepositoryHolder;

/**
 * Writes one food: action 0 inserts it (replacing the food with the same id), 1 deletes it.
 */
public final class RecipeActionTask implements Runnable {
    public final RepositoryHolder holder;
    public final Food food;
    public final int action;

    public RecipeActionTask(RepositoryHolder holder, Food food, int action) {
        this.holder = holder;
        this.food = food;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) {
            holder.dao.insertFood(food);
        } else {
            holder.dao.deleteFood(food);
        }
    }
}
