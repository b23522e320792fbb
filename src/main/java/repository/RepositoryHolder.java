package repository;

import app.recipe.query.FoodRepository;

/**
 * Holds the food DAO for FoodViewModel and the tasks it hands the holder to.
 */
public final class RepositoryHolder {
    public final int kind;
    public final boolean flag;
    public FoodRepository dao;

    public RepositoryHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
