/*
 * Holds one serving of a food as plain fields with getters and setters and no logic. There are two
 * descriptive strings, then calories, macronutrients, fats, fibre, sugar, minerals and vitamins,
 * and the number of units. All amounts are BigDecimal, so decimal amounts keep their exact value.
 * Food keeps a list of these and picks the one its totals use by defaultServingIndex.
 */
package com.talnotec.homeworkouts.platform.model;

import java.math.BigDecimal;

/**
 * One serving of a food: its description, the number of units and unit name, and the nutrient
 * amounts of that serving. A nutrient not known is null.
 */
public class Serving {
    /**
     * Text for the serving as a whole; measurementDescription is the unit name that numberOfUnits
     * counts.
     */
    private String servingDescription;
    private String measurementDescription;
    /**
     * Each nutrient amount belongs to the whole serving described above. The setters store the
     * value as given, without scaling or rounding, and null stays null.
     */
    private BigDecimal calories;
    private BigDecimal carbohydrate;
    private BigDecimal protein;
    private BigDecimal fat;
    private BigDecimal saturatedFat;
    private BigDecimal transFat;
    private BigDecimal fiber;
    private BigDecimal sugar;
    private BigDecimal cholesterol;
    private BigDecimal sodium;
    private BigDecimal potassium;
    private BigDecimal vitaminA;
    private BigDecimal vitaminC;
    private BigDecimal calcium;
    private BigDecimal iron;
    /**
     * How many of the measurement unit make up the serving. BigDecimal keeps a fractional count
     * exact.
     */
    private BigDecimal numberOfUnits;

    public String getServingDescription() {
        return servingDescription;
    }

    public void setServingDescription(String servingDescription) {
        this.servingDescription = servingDescription;
    }

    public String getMeasurementDescription() {
        return measurementDescription;
    }

    public void setMeasurementDescription(String measurementDescription) {
        this.measurementDescription = measurementDescription;
    }

    /**
     * The getters hand out the stored BigDecimal itself. BigDecimal is immutable, so callers
     * cannot change the serving through it, but they must check for null before doing arithmetic.
     */
    public BigDecimal getCalories() {
        return calories;
    }

    public void setCalories(BigDecimal calories) {
        this.calories = calories;
    }

    public BigDecimal getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(BigDecimal carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public BigDecimal getProtein() {
        return protein;
    }

    public void setProtein(BigDecimal protein) {
        this.protein = protein;
    }

    public BigDecimal getFat() {
        return fat;
    }

    public void setFat(BigDecimal fat) {
        this.fat = fat;
    }

    public BigDecimal getSaturatedFat() {
        return saturatedFat;
    }

    public void setSaturatedFat(BigDecimal saturatedFat) {
        this.saturatedFat = saturatedFat;
    }

    public BigDecimal getTransFat() {
        return transFat;
    }

    public void setTransFat(BigDecimal transFat) {
        this.transFat = transFat;
    }

    public BigDecimal getFiber() {
        return fiber;
    }

    public void setFiber(BigDecimal fiber) {
        this.fiber = fiber;
    }

    public BigDecimal getSugar() {
        return sugar;
    }

    public void setSugar(BigDecimal sugar) {
        this.sugar = sugar;
    }

    public BigDecimal getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(BigDecimal cholesterol) {
        this.cholesterol = cholesterol;
    }

    public BigDecimal getSodium() {
        return sodium;
    }

    public void setSodium(BigDecimal sodium) {
        this.sodium = sodium;
    }

    public BigDecimal getPotassium() {
        return potassium;
    }

    public void setPotassium(BigDecimal potassium) {
        this.potassium = potassium;
    }

    public BigDecimal getVitaminA() {
        return vitaminA;
    }

    public void setVitaminA(BigDecimal vitaminA) {
        this.vitaminA = vitaminA;
    }

    public BigDecimal getVitaminC() {
        return vitaminC;
    }

    public void setVitaminC(BigDecimal vitaminC) {
        this.vitaminC = vitaminC;
    }

    public BigDecimal getCalcium() {
        return calcium;
    }

    public void setCalcium(BigDecimal calcium) {
        this.calcium = calcium;
    }

    public BigDecimal getIron() {
        return iron;
    }

    public void setIron(BigDecimal iron) {
        this.iron = iron;
    }

    public BigDecimal getNumberOfUnits() {
        return numberOfUnits;
    }

    public void setNumberOfUnits(BigDecimal numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }
}
