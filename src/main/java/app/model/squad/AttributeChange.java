package app.model.squad;

import t7.a_2;
import t7.c_2;

/**
 * No field is assigned in this class, so each one stays null unless it is filled from outside.
 * Only change, name, old value and new value have getters.
 */
public class AttributeChange {
    @c_2("name")
    @a_2
    private String name;

    @c_2("version_date")
    @a_2
    private Integer versionDate;

    @c_2("type")
    @a_2
    private String type;

    @c_2("change")
    @a_2
    private Integer change;

    @c_2("version")
    @a_2
    private Integer version;

    @c_2("old")
    @a_2
    private Integer oldValue;

    @c_2("new")
    @a_2
    private Integer newValue;

    public Integer getChange() {
        return change;
    }

    public String getName() {
        return name;
    }

    public Integer getNewValue() {
        return newValue;
    }

    public Integer getOldValue() {
        return oldValue;
    }
}
