package app.shared.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A food of the nutrition list (nutrition/foods_en.json: id, type, name, description, image) or, with
 * viewType other than 1, the header row of category type (1 calcium, 2 protein, 3 vitamin,
 * 4 additional). checked marks a chosen food.
 */
public class FoodItem implements Parcelable {
    public int id;
    public int type;
    public String name;
    public String description;
    public String image;
    public boolean checked;
    public int viewType = 1;
    /** Sort keys of a day's food list (NutritionFoodActivity: preType descending, then order). */
    public int preType;
    public int order;

    public FoodItem() {
    }

    /** Header row of a category. */
    public FoodItem(int id, int type) {
        this.id = id;
        this.type = type;
        this.viewType = 0;
    }

    protected FoodItem(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        name = in.readString();
        description = in.readString();
        image = in.readString();
        checked = in.readByte() != 0;
        viewType = in.readInt();
        preType = in.readInt();
        order = in.readInt();
    }

    public static final Creator<FoodItem> CREATOR = new Creator<FoodItem>() {
        @Override
        public FoodItem createFromParcel(Parcel in) {
            return new FoodItem(in);
        }

        @Override
        public FoodItem[] newArray(int size) {
            return new FoodItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(viewType);
        dest.writeInt(preType);
        dest.writeInt(order);
    }
}
