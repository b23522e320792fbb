package app.done;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.calendar.CalendarDate;
import app.calendar.DateSelectedListener;
import app.pager.PageChangeListener;

import com.talnotec.homeworkouts.activity.ShoppingListActivity;
import com.talnotec.homeworkouts.activity.ui.workout.ExerciseDetailActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * One listener serves three hosts. kind picks the cast of target: 0 is ExerciseDetailActivity, 1
 * is MaterialCalendarView, and any other value is ShoppingListActivity.
 */
public final class MultiTargetPageListener implements PageChangeListener {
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
                if (i == 1) {
                    ((FrameLayout) ((app.recipe.query.QueryBinding) exerciseDetailActivity.binding.includedAd).adContainer).setVisibility(View.GONE);
                    exerciseDetailActivity.adView.setVisibility(View.GONE);
                    return;
                }
                ((FrameLayout) ((app.recipe.query.QueryBinding) exerciseDetailActivity.binding.includedAd).adContainer).setVisibility(View.VISIBLE);
                exerciseDetailActivity.adView.setVisibility(View.VISIBLE);
                return;
            case 1:
                MaterialCalendarView materialCalendarView = (MaterialCalendarView) target;
                // Order matters here: a.i must take the old z before z is overwritten with the
                // selected page's item.
                materialCalendarView.a.i = materialCalendarView.z;
                materialCalendarView.z = materialCalendarView.f.m.getItem(i);
                materialCalendarView.d();
                CalendarDate calendarDay = materialCalendarView.z;
                DateSelectedListener dateSelectedListener = materialCalendarView.H;
                // With no listener set, nothing outside the view is told of the change.
                if (dateSelectedListener != null) {
                    dateSelectedListener.onDateChanged(calendarDay);
                    return;
                }
                return;
            default:
                ShoppingListActivity shoppingListActivity = (ShoppingListActivity) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) shoppingListActivity.prefs.editor;
                editor.putInt("PAGER_SAVED", i);
                // commit() writes to disk before returning, so the saved page survives an
                // immediate exit.
                editor.commit();
                return;
        }
    }

    @Override
    public final void onPageScrolled(float f, int i) {
        // Scroll offsets are ignored for every kind.
        int i2 = kind;
    }
}
