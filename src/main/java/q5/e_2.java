package q5;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** The app's name for the consent-update failure listener: the error arrives as an h_2. */
public interface e_2 extends ConsentInformation.OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(h_2 error);

    @Override
    default void onConsentInfoUpdateFailure(FormError error) {
        onConsentInfoUpdateFailure(h_2.of(error));
    }
}
