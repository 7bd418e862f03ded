/*
 * Base row data shared by every row type: the position reported on click, and whether the row
 * accepts clicks.
 */
package com.cydarix.pocketdoc.common.widget.group;

public class RowItem {
    private int position;
    private boolean clickable;

    public RowItem(boolean clickable, int position) {
        this.clickable = clickable;
        this.position = position;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getPosition() {
        return position;
    }
}
