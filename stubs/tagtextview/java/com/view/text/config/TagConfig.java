// Stand-in for TagTextView's TagConfig (com.view.text.config.TagConfig): what a tag shows (an image
// resource), where it goes in the text (character position) and its left margin in pixels.
package com.view.text.config;

public class TagConfig {
    private final Type type;
    private int imageResource;
    private int position;
    private int marginLeft;

    public TagConfig(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }
}
