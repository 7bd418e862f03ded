/*
 * Row data whose three strings are set only by the constructor and read only through the getters;
 * clickable and position go to RowItem, and null strings are kept as given.
 */
package com.cydarix.pocketdoc.common.widget.group;

/**
 * Data for PersonRowView: a date with its booking and no-reservation numbers.
 */
public class PersonRowItem extends RowItem {

    private String date, bookingNumber, noReservationNumber;

    public PersonRowItem(int position, String date, String bookingNumber, String noReservationNumber, boolean clickable) {
        // RowItem takes clickable first and then position, the reverse of this constructor's
        // parameter order.
        super(clickable, position);
        this.date = date;
        this.bookingNumber = bookingNumber;
        this.noReservationNumber = noReservationNumber;
    }

    public String getDate() {
        return date;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public String getNoReservationNumber() {
        return noReservationNumber;
    }
}
