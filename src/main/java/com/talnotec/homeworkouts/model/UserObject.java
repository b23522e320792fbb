/*
 * Body measurement at a date value, holding weight and height. The no-argument constructor
 * defaults to 65 and 175. getLbs derives pounds from the stored weight.
 */
package com.talnotec.homeworkouts.model;

public class UserObject {

	private float weight;
	private float height;
	private long date;
	
	public UserObject()
	{
		weight = 65f;
		height = 175f;
	}
	public UserObject(long date, float weight, float height) {
		super();
		this.weight = weight;
		this.height = height;
		this.date = date;
	}
	public long getDate() {
		return date;
	}
	public float getHeight() {
		return height;
	}
	/**
	 * Multiplies by the kilogram-to-pound factor, so a weight of 65 gives about 143.3.
	 */
	public float getLbs() {
		return weight * 2.20462f;
	}
	public float getWeight() {
		return weight;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}
	
}
