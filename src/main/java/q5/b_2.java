package q5;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** The app's name for the consent-form dismissal listener: a(error), error null when none. */
public interface b_2 extends ConsentForm.OnConsentFormDismissedListener {
    void a(h_2 error);

    @Override
    default void onConsentFormDismissed(FormError error) {
        a(h_2.of(error));
    }
}
