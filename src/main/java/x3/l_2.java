package x3;

import com.google.android.gms.ads.LoadAdError;

/** The app's name for the Mobile Ads load error: a is the code, b the message. */
public class l_2 extends LoadAdError {
    public final int a;
    public final String b;

    public l_2(int code, String message, String domain) {
        super(code, message, domain);
        this.a = code;
        this.b = message;
    }

    public static l_2 of(LoadAdError error) {
        return error instanceof l_2 ? (l_2) error : new l_2(error.getCode(), error.getMessage(), error.getDomain());
    }
}
