/*
 * Represents a country for phone entry as a Locale plus a dial code. It can be sent as a
 * Parcelable, sorts by display name, and prints as a flag, the name and the code.
 */
package app.auth2;

import app.parcel.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.Collator;
import java.util.Locale;

public final class PhoneCountry implements Comparable, Parcelable {
    public final Locale locale;
    public final int dialCode;
    public final Collator collator;
    public static final Parcelable.Creator<PhoneCountry> CREATOR;

    static {
        CREATOR = new ParcelCreatorFactory(6);
    }

    public PhoneCountry(int dialCode, Locale locale) {
        this.collator = Collator.getInstance(Locale.getDefault());
        // Strength 0 is Collator.PRIMARY, so sorting ignores accents and case.
        this.collator.setStrength(0);
        this.locale = locale;
        this.dialCode = dialCode;
    }

    public PhoneCountry(Parcel in) {
        this.collator = Collator.getInstance(Locale.getDefault());
        this.collator.setStrength(0);
        this.locale = (Locale) in.readSerializable();
        this.dialCode = in.readInt();
    }

    // Maps both country letters to their regional indicator symbols.
    public static String getFlagEmoji(Locale locale) {
        String str = locale.getCountry();
        // Example: for "US", 'U' is 0x55, and 0x55 - 0x41 + 0x1F1E6 gives 0x1F1FA. The country
        // must have at least two uppercase A–Z letters, or codePointAt throws or the result is not
        // a flag.
        int firstLetter = Character.codePointAt(str, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(str, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    public final int compareTo(Object o) {
        PhoneCountry phoneCountry = (PhoneCountry) o;
        Locale defLocale = Locale.getDefault();
        // Both names are uppercased in the default locale before they are compared, so sorting
        // follows the user's language.
        String country = this.locale.getDisplayCountry().toUpperCase(defLocale);
        return this.collator.compare(country, phoneCountry.locale.getDisplayCountry().toUpperCase(defLocale));
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PhoneCountry phoneCountry = (PhoneCountry) obj;
        if (dialCode == phoneCountry.dialCode) {
            // Two countries are equal only when both the dial code and the locale match; the
            // collator is ignored.
            if (locale != null ? locale.equals(phoneCountry.locale) : phoneCountry.locale == null) return true;
        }
        return false;
    }

    public final int hashCode() {
        int hash;
        if (locale != null) hash = locale.hashCode();
        else hash = 0;
        // Consistent with equals: the locale's hash times 31 plus the dial code, with 0 used for a
        // null locale.
        return hash * 31 + dialCode;
    }

    public final String toString() {
        return getFlagEmoji(this.locale) + ' ' + this.locale.getDisplayCountry() + " +" + this.dialCode;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The locale is written before the dial code, matching the read order in the Parcel
        // constructor.
        parcel.writeSerializable(this.locale);
        parcel.writeInt(this.dialCode);
    }
}
