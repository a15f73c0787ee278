/*
 * Pairs a name fixed in the constructor with an on/off flag that setEnabled can change later.
 */
package app.api.model;

public class NamedToggle {
    private String name;
    private boolean enabled;

    public NamedToggle(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
