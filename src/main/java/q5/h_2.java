package q5;

import com.google.android.ump.FormError;

/** The app's name for the consent FormError: a is the code, b the message. */
public class h_2 extends FormError {
    public final int a;
    public final String b;

    public h_2(int code, String message) {
        super(code, message);
        this.a = code;
        this.b = message;
    }

    public static h_2 of(FormError error) {
        return error == null || error instanceof h_2 ? (h_2) error : new h_2(error.getErrorCode(), error.getMessage());
    }
}
