/*
 * Room entity for the table MealFavorite, holding a saved meal under a unique, non-null name. Its
 * foods are stored in the column foodList as JSON through ListJsonUtils. The constructor stores
 * energy and descriptions exactly as given. setFoodList recomputes both from the foods.
 */
package com.talnotec.homeworkouts.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.talnotec.homeworkouts.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "MealFavorite")
@TypeConverters(ListJsonUtils.class)
public class MealFavorite {
	@PrimaryKey
	@NonNull
	public String name;
	public String descriptions;
	public float energy;
	
	@ColumnInfo(name = "foodList")
	public List<Food> foods;
	
	public MealFavorite(String name, String descriptions, float energy, List<Food> foods)
	{
		this.name = name;
		this.descriptions = descriptions;
		this.energy = energy;
		this.foods = foods;
	}
	
	/**
	 * Copies fL into its own list after clearing it, then recomputes energy as chosen-serving
	 * calories times scale.
	 */
	public void setFoodList(List<Food> fL)
	{
		// Copying before clear() keeps the data when fL is this object's own foods list; otherwise
		// clear() would empty it and addAll would then add nothing.
		List<Food> copy = new ArrayList<>(fL);
		if (foods == null)
			foods = new ArrayList<>();
		foods.clear();
		foods.addAll(copy);
		this.energy = 0f;
        descriptions = "";
        for (Food f : foods)
        {
            descriptions += f.getName() + ", ";
            energy += f.getServings().get(f.defaultServingIndex).getCalories().floatValue() * f.scale;
        }
	}
	
	

}
