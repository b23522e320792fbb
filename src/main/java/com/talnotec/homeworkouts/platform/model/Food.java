package com.talnotec.homeworkouts.platform.model;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.talnotec.homeworkouts.model.ListJsonUtils;

import java.util.List;

/**
 * A food with its servings, stored in the Food table. servings is kept as JSON; scale is the
 * number of servings eaten and defaultServingIndex the serving the totals use.
 */
@Entity(tableName = "Food")
@TypeConverters(ListJsonUtils.class)
public class Food extends CompactFood {
    private List<Serving> servings;
    public boolean isFavorite;
    public float scale = 1f;
    public int defaultServingIndex;

    public List<Serving> getServings() {
        return servings;
    }

    public void setServings(List<Serving> servings) {
        this.servings = servings;
    }
}
