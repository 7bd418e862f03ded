/*
 * Row view with a title and a SlipButton switch for a SlipButtonRowItem. Unlike the other rows it
 * takes the three-argument bind, which also stores a toggle listener in BaseRowView. update sets
 * the title and its color and the switch's checked and enabled state. It also installs a
 * SlipButtonListener, which writes changes back into the item and then calls notifyToggle.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.widget.SlipButton;
import com.cydarix.pocketdoc.common.widget.listener.ToggleListener;
import com.cydarix.pocketdoc.utilities.Validator;

public class SlipButtonRowView extends BaseRowView {
    private TextView titleText;
    private SlipButton slipButton;
    /**
     * Package-private so SlipButtonListener can write the new checked state into it.
     */
    SlipButtonRowItem slipItem;

    public SlipButtonRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SlipButtonRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public SlipButtonRowView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_row_slipbtn, this);

        titleText = (TextView) findViewById(R.id.mSlipLeftText);
        slipButton = (SlipButton) findViewById(R.id.mSlipButton);
    }

    @Override
    public void bind(RowItem item, RowClickListener clickListener, ToggleListener toggleListener) {
        this.slipItem = (SlipButtonRowItem) item;
        this.rowItem = item;
        super.clickListener = clickListener;
        super.toggleListener = toggleListener;
    }

    @Override
    public boolean update() {
        if (slipItem == null) {
            setVisibility(View.GONE);
            return false;
        }

        if (Validator.isValid(slipItem.getTitle())) {
            titleText.setText(slipItem.getTitle());
            // The color is applied only along with an accepted title. getTextColorRes must be a
            // valid color resource id, or getColor throws.
            titleText.setTextColor(getResources().getColor(slipItem.getTextColorRes()));
        }

        // The checked state is read from the item on each update, so it includes any change the
        // listener wrote back.
        slipButton.setCheck(slipItem.isChecked());
        slipButton.setEnabled(slipItem.enabled);
        slipButton.setOnCheckChangedListener(new SlipButtonListener(this));

        if (rowItem.isClickable())
            setOnClickListener(this);

        return true;
    }
}
