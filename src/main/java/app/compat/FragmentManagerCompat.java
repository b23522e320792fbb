package app.compat;

import com.google.android.ump.UserMessagingPlatform;
import com.talnotec.homeworkouts.FitnessApplication;

/** App-wide consent query: whether the consent state lets ads be requested. */
public final class FragmentManagerCompat {
    private FragmentManagerCompat() {
    }

    public static boolean canRequestAds() {
        return UserMessagingPlatform.getConsentInformation(FitnessApplication.instance).canRequestAds();
    }
}
