package com.talnotec.homeworkouts.model;

import java.util.List;

public abstract class ListJsonUtils {

    /**
     * The element type for serialization comes from FoodListCopyTypeToken as List<Food>, not from
     * the list's runtime class.
     */
    public static String foodListToJson(List foods) {
        return new d7.Gson().toJson(
                foods,
                new FoodListCopyTypeToken().b
        );
    }

    public static String servingListToJson(List servings) {
        return new d7.Gson().toJson(
                servings,
                new ServingListCopyTypeToken().b
        );
    }

    /**
     * Parsed elements follow the List<Food> type from FoodListTypeToken. The result is returned as
     * a raw List.
     */
    public static List foodListFromJson(String json) {
        k7.TypeToken token = new FoodListTypeToken();
        return (List) new d7.Gson().fromJson(json, token.b);
    }

    public static List servingListFromJson(String json) {
        k7.TypeToken token = new ServingListTypeToken();
        return (List) new d7.Gson().fromJson(json, token.b);
    }
}
