/*
 * Row view for a PersonRowItem that shows a date, a booking number and a no-reservation number in
 * three text views of the inflated row layout. bind stores the item and click listener. update
 * copies each accepted field into its text view and, when the item is clickable, registers the row
 * for clicks, which go to BaseRowView.onClick.
 */
package com.cydarix.pocketdoc.common.widget.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.utilities.Validator;

public class PersonRowView extends BaseRowView {

    private TextView dateText, bookingNumberText, reservationNumberText;
    private PersonRowItem personItem;

    public PersonRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public PersonRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PersonRowView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_row_txt, this);

        reservationNumberText = (TextView) findViewById(R.id.mNoReservationNumberTxt);
        bookingNumberText = (TextView) findViewById(R.id.mBookingNumberTxt);
        dateText = (TextView) findViewById(R.id.mPersonDateTxt);
    }

    @Override
    public void bind(RowItem item, RowClickListener clickListener) {
        // The cast throws ClassCastException for anything but a PersonRowItem.
        this.personItem = (PersonRowItem) item;
        this.rowItem = item;
        super.clickListener = clickListener;
    }

    @Override
    public boolean update() {

        // A row updated before bind hides itself and reports false.
        if (personItem == null) {
            setVisibility(View.GONE);
            return false;
        }

        // Each field is checked on its own. A rejected field leaves its text view showing what it
        // had from the layout or an earlier update.
        if (Validator.isValid(personItem.getDate())) {
            dateText.setText(personItem.getDate());
        }

        if (Validator.isValid(personItem.getBookingNumber())) {
            bookingNumberText.setText(personItem.getBookingNumber());
        }

        if (Validator.isValid(personItem.getNoReservationNumber())) {
            reservationNumberText.setText(personItem.getNoReservationNumber());
        }

        // Non-clickable rows get no click listener, so tapping them reports nothing.
        if (rowItem.isClickable()) {
            setOnClickListener(this);
        }

        return true;
    }

}
