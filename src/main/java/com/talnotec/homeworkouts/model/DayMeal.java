/*
 * Room entity for the table DayMeal, holding one day's nutrient totals in float fields keyed by a
 * date value. The constructor only sets the key; every total starts at zero and is changed later
 * through the setters. No method here adds or recomputes totals, so the caller keeps them
 * consistent with that day's meals.
 */
package com.talnotec.homeworkouts.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "DayMeal")
public class DayMeal {
	private float day_calcium;
	private float day_carbon;
	private float day_energy;
	private float day_fat;
	private float day_fiber;
	private float day_iron;
	private float day_potassium;
	private float day_protein;
	private float day_saturated_fat;
	private float day_sodium;
	private float day_vitamin_a;
	private float day_vitamin_c;
	/**
	 * Primary key of the row, so each date value identifies exactly one DayMeal row.
	 */
	@PrimaryKey
	private long date;

	/**
	 * The four zero assignments match Java's default for float fields, so the other eight totals
	 * are zero as well after construction.
	 */
	public DayMeal(long date)
	{
		this.date = date;
		day_carbon = 0f;
		day_fat = 0f;
		day_protein = 0f;
		day_energy = 0f;

	}

	public long getDate() {
		return date;
	}

	public float getDay_calcium() {
		return day_calcium;
	}

	public float getDay_carbon() {
		return day_carbon;
	}

	public float getDay_energy() {
		return day_energy;
	}

	public float getDay_fat() {
		return day_fat;
	}

	public float getDay_fiber() {
		return day_fiber;
	}

	public float getDay_iron() {
		return day_iron;
	}

	public float getDay_potassium() {
		return day_potassium;
	}

	public float getDay_protein() {
		return day_protein;
	}

	public float getDay_saturated_fat() {
		return day_saturated_fat;
	}

	public float getDay_sodium() {
		return day_sodium;
	}

	public float getDay_vitamin_a() {
		return day_vitamin_a;
	}

	public float getDay_vitamin_c() {
		return day_vitamin_c;
	}

	/**
	 * Changing the date changes the row key, so a later write through Room targets the row for the
	 * new date instead of the old one.
	 */
	public void setDate(long date) {
		this.date = date;
	}

	public void setDay_calcium(float day_calcium) {
		this.day_calcium = day_calcium;
	}

	public void setDay_carbon(float day_carbon) {
		this.day_carbon = day_carbon;
	}

	public void setDay_energy(float day_energy) {
		this.day_energy = day_energy;
	}

	public void setDay_fat(float day_fat) {
		this.day_fat = day_fat;
	}

	public void setDay_fiber(float day_fiber) {
		this.day_fiber = day_fiber;
	}

	public void setDay_iron(float day_iron) {
		this.day_iron = day_iron;
	}

	public void setDay_potassium(float day_potassium) {
		this.day_potassium = day_potassium;
	}

	public void setDay_protein(float day_protein) {
		this.day_protein = day_protein;
	}

	public void setDay_saturated_fat(float day_saturated_fat) {
		this.day_saturated_fat = day_saturated_fat;
	}

	public void setDay_sodium(float day_sodium) {
		this.day_sodium = day_sodium;
	}

	public void setDay_vitamin_a(float day_vitamin_a) {
		this.day_vitamin_a = day_vitamin_a;
	}

	public void setDay_vitamin_c(float day_vitamin_c) {
		this.day_vitamin_c = day_vitamin_c;
	}
	
	
}
