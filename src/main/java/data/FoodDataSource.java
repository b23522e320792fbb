package data;

import app.recipe.query.FoodRepository;

/**
 * The food DAO as the screens and fragments reach it through FoodViewModel.dataSource.
 */
public final class FoodDataSource {
    public final FoodRepository repository;

    public FoodDataSource(FoodRepository repository) {
        this.repository = repository;
    }
}
