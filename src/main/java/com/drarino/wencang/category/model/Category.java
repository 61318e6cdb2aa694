/*
 * Public, mutable row fields, with equals and hashCode based on id and kept consistent with each
 * other.
 */
package com.drarino.wencang.category.model;

/**
 * Entity mapped to table CATEGORY by CategoryDao. Two categories are equal when they have the same
 * row id; an unsaved category (null id) is equal only to itself.
 */
public class Category {
    public Long id;
    /** Not-null value. */
    public String title;
    public String categoryId;
    public String iconName;
    public Integer color;
    public Boolean isReserved;
    public Long sortField;

    public Category() {
    }

    public Category(Long id, String title, String categoryId, String iconName, Integer color, Boolean isReserved, Long sortField) {
        this.id = id;
        this.title = title;
        this.categoryId = categoryId;
        this.iconName = iconName;
        this.color = color;
        this.isReserved = isReserved;
        this.sortField = sortField;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two instances with id 5 are equal whatever their titles. An instance of a subclass with
        // the same id also matches.
        return id != null && o instanceof Category && id.equals(((Category) o).id);
    }

    @Override
    public int hashCode() {
        // If an unsaved category is in a HashSet, setting its id gives it a new hash, and the set
        // can no longer find it.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }
}
