/*
 * Handles a click on a row of one of three adapters, chosen by type. Type 0 selects a language in
 * a LanguageAdapter, and 1 opens AllWorkoutActivity for an exercise focus from an
 * ExerciseSelectAdapter. Any other value opens MealDetailActivity for a diet day from a
 * NutritionAdapter. The owner is cast to the adapter that matches type, so a mismatched pair
 * throws ClassCastException on click.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.activity.DietActivity;
import com.talnotec.homeworkouts.activity.MealDetailActivity;
import com.talnotec.homeworkouts.activity.ui.explore.AllWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.explore.ExploreFragment;
import com.talnotec.homeworkouts.activity.ui.food.NutritionAdapter;
import com.talnotec.homeworkouts.model.LabelEntry;

import v1.A_2;

public final class AdapterClickListener implements View.OnClickListener
{
    public final int type;
    public final A_2 owner;
    public final int position;

    public AdapterClickListener(final A_2 owner, final int position, final int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    /**
     * Builds a language-selection listener, always of type 0.
     */
    public AdapterClickListener(final LanguageAdapter owner, final int position, final LabelEntry object) {
        type = 0;
        this.owner = owner;
        this.position = position;
    }


    @Override
    public final void onClick(final View view) {
        final int position = this.position;

        switch (type) {
            case 0: {
                final LanguageAdapter languageAdapter = (LanguageAdapter)this.owner;
                // Clicking the already-selected row does nothing. Otherwise the new index is
                // stored, the activity's button is shown and e is called on the adapter.
                if (this.position != languageAdapter.selectedIndex) {
                    languageAdapter.selectedIndex = this.position;
                    languageAdapter.activity.binding.button.setVisibility(View.VISIBLE);
                    languageAdapter.e();
                    break;
                }
                break;
            }
            case 1: {
                final ExerciseSelectAdapter adapter = (ExerciseSelectAdapter)this.owner;
                // exercises is cast to String[] and indexed by the row position, which must lie
                // within its bounds.
                final String focus = ((String[]) adapter.exercises)[position];
                final ExploreFragment fragment = (ExploreFragment) adapter.activity;
                final Intent intent = new Intent(fragment.v(), AllWorkoutActivity.class);
                intent.putExtra("FOCUS", focus);
                fragment.n0(intent);
                break;
            }
            default: {
                final NutritionAdapter adapter2 = (NutritionAdapter)this.owner;
                final DietActivity activity = (DietActivity) adapter2.data;
                final Bundle bundle = new Bundle();
                // Logs the zero-based day index but passes DAY one-based, so a click on row 0 logs
                // DayIndex 0 and opens day 1.
                bundle.putInt("DayIndex", position);
                FirebaseAnalytics.getInstance(activity).a(bundle, "click_diet_day_scr_diet");
                final Intent intent = new Intent(activity, MealDetailActivity.class);
                final Bundle extras = new Bundle();
                extras.putInt("DAY", position + 1);
                intent.putExtras(extras);
                activity.startActivity(intent);
            }
        }
    }
}
