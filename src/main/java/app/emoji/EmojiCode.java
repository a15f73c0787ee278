/*
 * Holds one ":code:" match and its start index in the scanned text; both are set only by the
 * constructor.
 */
package app.emoji;

/**
 * A ":code:" found in a text and the index where it starts.
 */
public class EmojiCode {
    private String code;
    private int start;

    public EmojiCode(String code, int start) {
        this.code = code;
        this.start = start;
    }

    public String getCode() {
        return code;
    }

    public int getStart() {
        return start;
    }
}
