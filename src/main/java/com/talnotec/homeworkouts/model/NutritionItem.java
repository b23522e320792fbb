package com.talnotec.homeworkouts.model;

/**
 * One nutrient of the nutrient lists: its texts from R.array.nutrition, the range it should stay
 * in (min, max, recommended) and how much was taken (progress), in the same measure as the range.
 */
public class NutritionItem {
    public String name;
    public String subtitle;
    public String description;
    public String tips;
    public String source;
    public String link;
    public float min;
    public float max;
    public float rec;
    public float progress;
    public String unit = "";

    public NutritionItem(String title, String subtitle, String content, String tips, String source,
                         String link, float min, float max, float rec) {
        this.name = title;
        this.subtitle = subtitle;
        this.description = content;
        this.tips = tips;
        this.source = source;
        this.link = link;
        this.min = min;
        this.max = max;
        this.rec = rec;
    }
}
