package app.done;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talnotec.homeworkouts.activity.ShoppingListActivity;
import com.talnotec.homeworkouts.activity.ui.workout.ExerciseDetailActivity;

/**
 * One listener serves three hosts. kind picks the cast of target: 0 is ExerciseDetailActivity, 1
 * is MaterialCalendarView, and any other value is ShoppingListActivity.
 */
public final class MultiTargetPageListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public MultiTargetPageListener(KeyEvent.Callback callback, int i) {
        kind = i;
        target = callback;
    }

    private void onIndexChange(int i) {
    }

    private void onIndexReset(int i) {
    }

    private void onIndexTick(int i) {
    }

    private void onScrollEnd(float f, int i) {
    }

    private void onScrollOffset(float f, int i) {
    }

    private void onScrollStart(float f, int i) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Scroll state changes are ignored for every kind.
        int i2 = kind;
    }

    @Override
    public final void onPageSelected(int i) {
        switch (kind) {
            case 0:
                ExerciseDetailActivity exerciseDetailActivity = (ExerciseDetailActivity) target;
                // Page 1 hides both ad views; every other page shows them again.
                // The screen's only ad view is the banner mAdView (its layout has no included ad).
                if (i == 1) {
                    exerciseDetailActivity.mAdView.setVisibility(View.GONE);
                    return;
                }
                exerciseDetailActivity.mAdView.setVisibility(View.VISIBLE);
                return;
            case 1:
                // The calendar's own month-pager listener: MaterialCalendarView registers and runs
                // it itself, so nothing is left to do here.
                return;
            default:
                ShoppingListActivity shoppingListActivity = (ShoppingListActivity) target;
                SharedPreferences.Editor editor = shoppingListActivity.prefs.editor;
                editor.putInt("PAGER_SAVED", i);
                // commit() writes to disk before returning, so the saved page survives an
                // immediate exit.
                editor.commit();
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i1) {
        // Scroll offsets are ignored for every kind.
        int i2 = kind;
    }
}
