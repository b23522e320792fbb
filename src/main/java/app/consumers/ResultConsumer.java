package app.consumers;

import com.talnotec.homeworkouts.activity.ui.food.FoodActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Receives the meals left on a date after a meal slot was cleared and stores that day's new
 * totals.
 */
public final class ResultConsumer implements Consumer<List> {
    public final int kind;
    public final FoodActivity activity;
    public final Long date;

    public ResultConsumer(int kind, FoodActivity activity, Long date) {
        this.kind = kind;
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void accept(List meals) {
        activity.viewModel.updateMeals(meals, date);
    }
}
