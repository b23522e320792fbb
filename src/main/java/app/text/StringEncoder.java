package app.text;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Turns a spoken text into the file name of its voice clip (AudioAppManager looks for
 * "<voice folder>/<encoded>.mp3" under the app's files directory). The text is URL-encoded in
 * UTF-8, so every text gives one name that is safe in a path.
 */
public final class StringEncoder {
    private StringEncoder() {
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
