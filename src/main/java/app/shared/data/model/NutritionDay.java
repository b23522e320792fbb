package app.shared.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the nutrition plan (a row of nutrition_history): day = days since the epoch, foodIds =
 * the chosen food ids joined by "," (empty while nothing is chosen), status 1 = done.
 */
public class NutritionDay implements Parcelable {
    public int id;
    public int day;
    public String foodIds = "";
    public int status;

    public NutritionDay() {
    }

    public NutritionDay(int day) {
        this.day = day;
    }

    protected NutritionDay(Parcel in) {
        id = in.readInt();
        day = in.readInt();
        foodIds = in.readString();
        status = in.readInt();
    }

    /** Number of chosen foods. */
    public int getFoodCount() {
        if (foodIds == null || foodIds.trim().isEmpty()) {
            return 0;
        }
        return foodIds.split(",").length;
    }

    public static final Creator<NutritionDay> CREATOR = new Creator<NutritionDay>() {
        @Override
        public NutritionDay createFromParcel(Parcel in) {
            return new NutritionDay(in);
        }

        @Override
        public NutritionDay[] newArray(int size) {
            return new NutritionDay[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(day);
        dest.writeString(foodIds);
        dest.writeInt(status);
    }
}
