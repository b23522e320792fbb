package com.talnotec.homeworkouts.platform.model;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

/**
 * The short form of a food: id, name, type, url, description and brand. Search results carry only
 * this; Food adds the servings.
 */
public class CompactFood {
    // The Food table's primary key (Food extends this class).
    @PrimaryKey
    @NonNull
    private Long id;
    private String name;
    private String type;
    private String url;
    private String description;
    private String brandName;

    public Long getId() {
        return id;
    }

    public void setId(@NonNull Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
