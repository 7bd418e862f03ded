/*
 * Row data for an editable field: a title, the current value, a hint, and whether the input should
 * take focus. setValue lets the stored value be replaced after construction.
 */
package com.cydarix.pocketdoc.common.widget.group;

public class EditTextRow2Item extends RowItem {

    private String title, value, hint;
    private boolean isFocusable;

    /**
     * This constructor leaves isFocusable false. The view turns focus on only when the flag is
     * true, so the input keeps its layout settings.
     */
    public EditTextRow2Item(String title, String value, boolean isClickable,
                            int position, String hint) {
        super(isClickable, position);
        this.title = title;
        this.value = value;
        this.hint = hint;
    }

    public EditTextRow2Item(String title, String value, boolean isClickable,
                            int position, String hint, boolean focusable) {
        super(isClickable, position);
        this.title = title;
        this.value = value;
        this.hint = hint;
        this.isFocusable = focusable;
    }

    public String getTitle() {
        return title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isFocusable() {
        return isFocusable;
    }

    public String getHint() {
        return hint;
    }

    public String getValue() {
        return value;
    }

}
