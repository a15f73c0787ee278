/*
 * Gson model of one emoji entry in assets/emojis.json. Name, character, category and keywords are
 * read from the JSON fields, and the key is filled in afterwards through setKey.
 */
package app.emoji;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One emoji of assets/emojis.json. The name is its ":code:" in comment text, the character its
 * unicode code point(s), which name its image assets/images/emojis/CHARACTER.png. The key is the
 * JSON object's key, set after parsing.
 */
public class EmojiEntry {
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("unicode") private String character;
    @Expose @SerializedName("category") private String category;
    /**
     * Null when the entry has no keywords array.
     */
    @Expose @SerializedName("keywords") private String[] keywords;

    private String key;

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }

    public String getCategory() {
        return category;
    }

    public String[] getKeywords() {
        return keywords;
    }

    /**
     * The code its image is loaded by.
     */
    public String getImagePath() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
