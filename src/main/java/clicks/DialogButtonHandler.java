package clicks;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.food.LogMealActivity;
import com.talnotec.homeworkouts.model.MealFavorite;
import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.utils.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;

import app.recipe.query.FavoriteActionTask;

/**
 * Save button of the "name this meal" dialog: stores the foods being logged as a favourite meal
 * under the entered name, then closes the dialog. An empty name only marks the field.
 */
public final class DialogButtonHandler implements View.OnClickListener {
    public final LogMealActivity activity;
    public final EditText input;
    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonHandler(LogMealActivity activity, EditText input, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String name = input.getText().toString();
        if (name.isEmpty()) {
            input.setError(activity.getString(R.string.msg_enter_name));
            return;
        }
        MealFavorite favorite = new MealFavorite(name, "", 0f, new ArrayList<>());
        favorite.setFoodList((List<Food>) activity.viewModel.foods.getValue());
        RecipeDatabase.writeExecutor.execute(new FavoriteActionTask(activity.viewModel.repository, favorite, 0));
        dialog.dismiss();
    }
}
