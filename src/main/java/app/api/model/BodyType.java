/*
 * Immutable pair of a body type's server code and display name, stored as given.
 */
package app.api.model;

/**
 * A body type of the players: the code the server filters by and the name shown.
 */
public class BodyType {
    private final String code;
    private final String name;

    public BodyType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
