/*
 * Row data for a titled switch row: the checked state, a color resource for the title, and whether
 * the switch is enabled.
 */
package com.cydarix.pocketdoc.common.widget.group;

public class SlipButtonRowItem extends RowItem {

    /**
     * Public, and SlipButtonRowView reads it directly; the other fields go through accessors.
     */
    public boolean enabled;
    private String title;
    private boolean checked;
    private int textColorRes;

    public SlipButtonRowItem(int position, String title, boolean checked, boolean clickable, int textColorRes, boolean enabled) {
        super(clickable, position);

        this.title = title;
        this.checked = checked;
        this.textColorRes = textColorRes;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    /**
     * SlipButtonListener calls this when the switch changes, so the item keeps the current state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getTextColorRes() {
        return textColorRes;
    }
}
