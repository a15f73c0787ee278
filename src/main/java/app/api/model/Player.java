package app.api.model;

import java.util.Locale;

// Класс для парсинга JSON
public class Player {

    /**
     * Selection state is set by callers and starts false.
     */
    private boolean selected;

    @t7.a_2
    @t7.c_2("id")
    private String id;

    @t7.a_2
    @t7.c_2("name")
    private String name;

    @t7.a_2
    @t7.c_2("level")
    private String level;

    @t7.a_2
    @t7.c_2("positions")
    private String positions;

    public Player(String id, String name, String level, String positions) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.positions = positions;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The positions come first, then the name, for example "ST Name". A null field prints as
     * "null". Locale.ENGLISH keeps the output independent of the device locale.
     */
    public String getDisplayName() {
        return String.format(Locale.ENGLISH, "%s %s", positions, name);
    }
}
