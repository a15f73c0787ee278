/*
 * Filter entry for one play style, with a plus flag that switches its id, get key and icon to
 * suffixed variants and a selection flag for the UI. getPlusCopy() builds a separate plus instance
 * from the same base values, and the selection flag starts false in every new instance.
 */
package com.syrovik.app.model.not_obfuscated;

public class FilterPlayStyleModel {
    /**
     * Appended by getId(), getGet() and getIcon() while isPlus is set, e.g. id "x" is returned as
     * "x_plus".
     */
    public static final String PLUS_POSTFIX = "_plus";

    private String id;
    private String name;
    private String category;
    private String get;
    private String icon;
    private String fontSymbolId;
    private boolean isPlus;
    private boolean isSelected = false;

    public FilterPlayStyleModel(String id, String name, String category, String get, String icon, String fontSymbolId, boolean isPlus) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.get = get;
        this.icon = icon;
        this.fontSymbolId = fontSymbolId;
        this.isPlus = isPlus;
    }

    /**
     * Same as the full constructor with isPlus false.
     */
    public FilterPlayStyleModel(String id, String name, String category, String get, String icon, String fontSymbolId) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.get = get;
        this.icon = icon;
        this.fontSymbolId = fontSymbolId;
        this.isPlus = false;
    }

    public String getId() {
        // The stored id stays unsuffixed and the suffix is added on each read, so calling setPlus
        // changes what later calls return.
        return isPlus ? id + PLUS_POSTFIX : id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getGet() {
        return isPlus ? get + PLUS_POSTFIX : get;
    }

    public String getIcon() {
        return isPlus ? icon + PLUS_POSTFIX : icon;
    }

    public String getFontSymbolId() {
        return fontSymbolId;
    }

    public boolean isPlus() {
        return isPlus;
    }

    public void setPlus(boolean plus) {
        isPlus = plus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Passes the raw, unsuffixed fields so the copy's getters add the suffix exactly once; the
     * copy starts unselected.
     */
    public FilterPlayStyleModel getPlusCopy() {
        return new FilterPlayStyleModel(id, name, category, get, icon, fontSymbolId, true);
    }
}
