/*
 * Adapts one list either as program rows or as food-diary rows, depending on the viewType passed
 * to the constructor. With viewType 0 every row is a program row; otherwise each item's class
 * chooses between the favourite-meal and food types, and both of these inflate the same food
 * layout. Binding then branches on the item's own class. Programs get DispatchClickListener kind
 * 7. Favourite meals read their checked state from selection as a boolean array. Foods read and
 * change the pick list of the activity's FoodViewModel. The food branch casts holderData both to
 * FoodItemListener and to Fragment, so that object must be both.
 */
package com.talnotec.homeworkouts.activity.ui.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.food.FavoriteSelectListener;
import com.talnotec.homeworkouts.activity.ui.food.FoodItemListener;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

import app.fitness.callbacks.DispatchClickListener;
import v1.A_2;
import v1.Z_2;

/**
 * One list adapter for several lists. Built with a FoodItemListener (kept in holderData), it
 * shows foods and favourite meals: a food row opens the food (DispatchClickListener 8) and has
 * favourite and pick buttons; a favourite-meal row toggles its pick (selection is then a
 * boolean[] by position). Built with viewType 0 it shows programs (DispatchClickListener 7,
 * selection being the screen).
 */
public final class MultiTypeAdapter extends A_2 {
    /**
     * ROW_PROGRAM also serves as the viewType value that turns every row into a program row.
     */
    private static final int ROW_PROGRAM = 0;
    private static final int ROW_FOOD = 1;
    private static final int ROW_FAVORITE_MEAL = 2;

    public final int viewType;
    public ArrayList items = new ArrayList();
    public Object selection;
    /**
     * Set here only by the FoodItemListener constructor; the food branch of j requires it to be a
     * Fragment that also implements the listener.
     */
    public Object holderData;
    public Context context;

    public MultiTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    public MultiTypeAdapter(FoodItemListener listener) {
        this.viewType = ROW_FOOD;
        this.holderData = listener;
    }

    /**
     * Copies the elements into the adapter's own list object, so the caller's list is not shared
     * and the items reference stays the same.
     */
    public final void setItems(List list) {
        items.clear();
        items.addAll(list);
        e();
    }

    @Override
    public int b() {
        return items.size();
    }

    @Override
    public int d(int position) {
        if (viewType == ROW_PROGRAM) {
            return ROW_PROGRAM;
        }
        // Example: with viewType 1 and items [Food, MealFavorite], position 0 gets ROW_FOOD and
        // position 1 gets ROW_FAVORITE_MEAL.
        return items.get(position) instanceof MealFavorite ? ROW_FAVORITE_MEAL : ROW_FOOD;
    }

    @Override
    public Z_2 l(ViewGroup parent, int type) {
        // Food and favourite-meal rows share item_food_row; the bind step then hides or shows the
        // remove button according to the item.
        int layout = type == ROW_PROGRAM ? R.layout.item_program_row : R.layout.item_food_row;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void j(Z_2 holder, int position) {
        RowHolder row = (RowHolder) holder;
        // The branch follows the item's class, not the row type returned by d.
        Object item = items.get(position);
        if (item instanceof ProgramObject) {
            ProgramObject program = (ProgramObject) item;
            row.nameText.setText(program.name);
            row.infoText.setText(program.description);
            row.a.setOnClickListener(new DispatchClickListener(7, this, program));
        } else if (item instanceof MealFavorite) {
            MealFavorite favorite = (MealFavorite) item;
            row.nameText.setText(favorite.name);
            // %.0f rounds the energy, so 249.6 shows as 250 Cal; the number is formatted with the
            // default locale.
            row.infoText.setText(String.format("%.0f Cal / %s", favorite.energy, favorite.descriptions));
            // An index beyond the array, or a selection that is not a boolean array, counts as
            // unpicked: with selection {true, false}, position 0 is picked and position 2 is not.
            boolean picked = selection instanceof boolean[] && position < ((boolean[]) selection).length
                    && ((boolean[]) selection)[position];
            row.favoriteButton.setImageResource(picked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            // Visibility is set in both branches because holders of the shared layout are recycled
            // between favourite-meal and food rows.
            row.removeButton.setVisibility(View.GONE);
            // The row and its checkbox share one listener, so tapping either one toggles the same
            // pick.
            FavoriteSelectListener listener = new FavoriteSelectListener(this, position, favorite, 0);
            row.a.setOnClickListener(listener);
            row.favoriteButton.setOnClickListener(listener);
        } else {
            final Food food = (Food) item;
            // defaultServingIndex must be a valid index into the food's servings list.
            Serving serving = food.getServings().get(food.defaultServingIndex);
            row.nameText.setText(food.getName());
            row.infoText.setText(String.format("%.0f Cal / %s",
                    serving.getCalories() == null ? 0f : serving.getCalories().floatValue(),
                    serving.getServingDescription()));
            row.favoriteButton.setImageResource(food.isFavorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
            row.removeButton.setVisibility(View.VISIBLE);
            final FoodItemListener listener = (FoodItemListener) holderData;
            // The pick box: a food not yet in the meal's selection (the activity's FoodViewModel)
            // is added to it, a picked one is taken out through the listener.
            final com.talnotec.homeworkouts.activity.ui.food.FoodViewModel picks = new androidx.lifecycle.ViewModelProvider(
                    ((androidx.fragment.app.Fragment) holderData).requireActivity()).get(com.talnotec.homeworkouts.activity.ui.food.FoodViewModel.class);
            // The icon reflects the pick list only as it was at bind time.
            final boolean foodPicked = isPicked(picks, food);
            row.removeButton.setImageResource(foodPicked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            row.a.setOnClickListener(new DispatchClickListener(8, this, food));
            row.favoriteButton.setOnClickListener(v -> listener.onFavoriteClick(food));
            row.removeButton.setOnClickListener(v -> {
                // Checked again at tap time, because the pick list may have changed since the row
                // was bound.
                if (isPicked(picks, food)) {
                    listener.onRemoveClick(food);
                } else {
                    picks.addFood(food);
                }
                e();
            });
        }
    }

    private static boolean isPicked(com.talnotec.homeworkouts.activity.ui.food.FoodViewModel picks, Food food) {
        // Compares by getId equality, so a separately built Food with the same id counts as
        // picked; it reads the current value of foods directly rather than waiting for an observed
        // update.
        for (Object picked : (List) picks.foods.getValue()) {
            if (food.getId().equals(((Food) picked).getId())) {
                return true;
            }
        }
        return false;
    }

    /** Views of one row (item_food_row / item_program_row). */
    static final class RowHolder extends Z_2 {
        final TextView nameText;
        final TextView infoText;
        final ImageView favoriteButton;
        final ImageView removeButton;

        RowHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.rowName);
            infoText = view.findViewById(R.id.rowInfo);
            favoriteButton = view.findViewById(R.id.rowFavorite);
            removeButton = view.findViewById(R.id.rowRemove);
        }
    }
}
