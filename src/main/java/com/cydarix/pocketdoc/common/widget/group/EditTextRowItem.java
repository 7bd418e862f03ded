/*
 * Row data for a titled editable field; the protected constructor fixes it as non-clickable at
 * position 0.
 */
package com.cydarix.pocketdoc.common.widget.group;

public class EditTextRowItem extends RowItem {

    private String title, value;

    public String getTitle() {
        return title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    protected EditTextRowItem() {
        super(false, 0);
    }
}
