/*
 * Pairs a category name with its emoji entries, storing the list as passed, so the caller's later
 * changes show through getEmojis.
 */
package app.emoji;

import java.util.List;

/**
 * The emojis of one category, in the order the picker shows them.
 */
public class EmojiGroup {
    private String name;
    private List<EmojiEntry> emojis;

    public EmojiGroup(String name, List<EmojiEntry> emojis) {
        this.name = name;
        this.emojis = emojis;
    }

    public String getName() {
        return name;
    }

    public List<EmojiEntry> getEmojis() {
        return emojis;
    }
}
