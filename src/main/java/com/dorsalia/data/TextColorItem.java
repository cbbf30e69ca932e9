package com.dorsalia.data;

/**
 * A line of TextColorAdapter; color is a colour resource id, or -1 for the default text colour.
 */
public class TextColorItem {
    private final String text;
    private final int color;

    public TextColorItem(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() { return text; }
    public int getColor() { return color; }
}
