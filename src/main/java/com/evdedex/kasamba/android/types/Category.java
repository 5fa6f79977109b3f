/*
 * Represents a category, either built from values or read from one row of the categories table.
 * Equality and hashing cover the same five fields, so two categories read from identical rows are
 * equal and collapse to one entry in a set or map.
 */
package com.evdedex.kasamba.android.types;

import android.database.Cursor;

import com.evdedex.kasamba.android.database.CategoriesTable;

import java.util.Objects;

public class Category {

    public static final int LOVE_CATEGORY_ID = 10328;

    public String mTitleKey;
    public String mSubTitleKey;
    public String mSeoName;
    public int mSorting;
    public int mCategoryId;

    /**
     * Used only by createFromCursor, which assigns each field itself.
     */
    private Category() {
    }

    public Category(int id, int mainCategoryId, String titleKey, String subTitleKey, int sorting, String seoName) {
        this.mTitleKey = titleKey;
        this.mSubTitleKey = subTitleKey;
        this.mSorting = sorting;
        this.mCategoryId = id;
        this.mSeoName = seoName;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * Category.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        return mSorting == category.mSorting &&
                mCategoryId == category.mCategoryId &&
                Objects.equals(mTitleKey, category.mTitleKey) &&
                Objects.equals(mSubTitleKey, category.mSubTitleKey) &&
                Objects.equals(mSeoName, category.mSeoName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mTitleKey, mSubTitleKey, mSeoName, mSorting, mCategoryId);
    }

    public static boolean isLoveCategory(int id) {
        return id == LOVE_CATEGORY_ID;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must position the cursor first.
     * Columns are looked up by name, so the query may return them in any order.
     */
    public static Category createFromCursor(Cursor cursor) {

        Category category = new Category();
        int columnIndex = cursor.getColumnIndex(CategoriesTable.COLUMN_CATEGORY_ID);
        category.mCategoryId = cursor.getInt(columnIndex);
        columnIndex = cursor.getColumnIndex(CategoriesTable.COLUMN_TITLE_KEY);
        category.mTitleKey = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex(CategoriesTable.COLUMN_DESCRIPTION_KEY);
        category.mSubTitleKey = cursor.getString(columnIndex);
        columnIndex = cursor.getColumnIndex(CategoriesTable.COLUMN_SORTING);
        category.mSorting = cursor.getInt(columnIndex);
        columnIndex = cursor.getColumnIndex(CategoriesTable.COLUMN_SEO_NAME);
        category.mSeoName = cursor.getString(columnIndex);
        return category;

    }

}
