package q5;

import com.google.android.ump.ConsentInformation;

/** The app's name for the consent-update success listener. */
public interface d_2 extends ConsentInformation.OnConsentInfoUpdateSuccessListener {
}
