package homescreen;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.homeworkouts.activity.ui.home.HomeFragment;
import com.talnotec.homeworkouts.model.DayMeal;

/**
 * Home's observers. Mode 0: today's food log, shown as the calories eaten in tv_home_info. Mode 1:
 * the home native ad, which becomes the ad row of the top list (or removes it when null).
 */
public final class HomeObserver implements Observer<Object> {

    public final HomeFragment fragment;

    public final int mode;

    public HomeObserver(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0:
                DayMeal day = (DayMeal) value;
                fragment.binding.infoText.setText(String.valueOf(day == null ? 0 : Math.round(day.getDay_energy())) + " kcal");
                break;
            default:
                NativeAd ad = (NativeAd) value;
                fragment.programAdapter.nativeAd = ad;
                fragment.programAdapter.adPosition = ad == null ? -1 : 1;
                fragment.programAdapter.e();
                break;
        }
    }
}
