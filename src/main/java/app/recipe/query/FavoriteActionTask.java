package app.recipe.query;

import com.talnotec.homeworkouts.model.MealFavorite;

import repository.RepositoryHolder;

/**
 * Writes one favourite meal: action 0 inserts it (replacing the one with the same name), 1
 * deletes it.
 */
public final class FavoriteActionTask implements Runnable {
    public final RepositoryHolder holder;
    public final MealFavorite favorite;
    public final int action;

    public FavoriteActionTask(RepositoryHolder holder, MealFavorite favorite, int action) {
        this.holder = holder;
        this.favorite = favorite;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) {
            holder.dao.insertFavorite(favorite);
        } else {
            holder.dao.deleteFavorite(favorite);
        }
    }
}
