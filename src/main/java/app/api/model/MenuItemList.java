/*
 * Gives a list of MenuItem2 entries a type of its own, adding no behaviour to ArrayList.
 */
package app.api.model;

import java.util.ArrayList;

public class MenuItemList extends ArrayList<MenuItem2> {
}
