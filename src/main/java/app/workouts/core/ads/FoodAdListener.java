package app.workouts.core.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.FoodDetailActivity;

/**
 * Listener of the food screen's native ad: when no ad can be loaded, the empty placeholder is
 * removed from the layout.
 */
public final class FoodAdListener extends AdListener {
    public final FoodDetailActivity activity;

    public FoodAdListener(FoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
    }
}
