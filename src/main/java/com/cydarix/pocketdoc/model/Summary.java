/*
 * Serializable bean of summary totals: counts of completed and waiting items, total income, the
 * summary date and an id. Every field is boxed and starts as null.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 汇总信息
 */
public class Summary implements Serializable {
    /**
     * Integer rather than int, so an unset count reads as null, not 0.
     */
    private Integer completedNumber;

    private Date summaryDate;

    private Long summaryID;

    /**
     * Income held as a Double, so sums made from it carry floating-point rounding.
     */
    private Double totalIncome;

    private Integer waitingNumber;

    public Integer getCompletedNumber() {
        return completedNumber;
    }

    public Date getSummaryDate() {
        return summaryDate;
    }

    public Long getSummaryID() {
        return summaryID;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public Integer getWaitingNumber() {
        return waitingNumber;
    }

    public void setCompletedNumber(Integer completedNumber) {
        this.completedNumber = completedNumber;
    }

    public void setSummaryDate(Date summaryDate) {
        this.summaryDate = summaryDate;
    }

    public void setSummaryID(Long summaryID) {
        this.summaryID = summaryID;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setWaitingNumber(Integer waitingNumber) {
        this.waitingNumber = waitingNumber;
    }
}
