package com.talnotec.homeworkouts.model;

import com.talnotec.homeworkouts.platform.model.Food;
import com.talnotec.homeworkouts.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

public class MealFavorite {
	public String name;
	public String descriptions;
	public float energy;
	
	public List<Food> foods;
	
	public MealFavorite(String name, String descriptions, float energy, List<Food> foods)
	{
		this.name = name;
		this.descriptions = descriptions;
		this.energy = energy;
		this.foods = foods;
	}
	
	/**
	 * Copies fL into its own list after clearing it, then recomputes energy as first-serving
	 * calories times scale.
	 */
	public void setFoodList(List<Food> fL)
	{
		if (foods == null)
			foods = new ArrayList<>();
		foods.clear();
		foods.addAll(fL);
		this.energy = 0f;
        descriptions = "";
        for (Food f : foods)
        {
            descriptions += f.getName() + ", ";
            energy += ((Serving) f.getServings().get(0)).getCalories().floatValue() * f.scale;
        }
	}
	
	

}
