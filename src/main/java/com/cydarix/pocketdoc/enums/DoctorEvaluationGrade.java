/*
 * Gives each doctor evaluation grade an integer code, a Chinese name and a score range from
 * startValue to endValue. Lookup by code or by name scans a static list. All covers the whole
 * range 0 to 6, and the three grades split it into 0–2, 2–4 and 4–6.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum DoctorEvaluationGrade {
    /**
     * Adjacent ranges share their boundary values 2 and 4, so code that compares scores against
     * these bounds decides which grade a score of exactly 2 or 4 falls in.
     */
    All(0,"全部",0,6),BadEvaluation(1, "差评",0,2), MediumEvaluation(2, "中评",2,4), GoodEvaluation(3, "好评",4,6);

    private final int value;
    private final String displayName;
    private final int startValue;
    private final int endValue;

    /**
     * Filled in the order All, good, medium, bad rather than declaration order, and getAll returns
     * this order.
     */
    private static List<DoctorEvaluationGrade> list = new ArrayList<DoctorEvaluationGrade>(4);

    static {
        list.add(All);
        list.add(GoodEvaluation);
        list.add(MediumEvaluation);
        list.add(BadEvaluation);
    }

    private DoctorEvaluationGrade(int value, String displayName,int startValue,int endValue) {
        this.value = value;
        this.displayName = displayName;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unboxes id for the comparison, so null throws; findById(2) returns MediumEvaluation,
     * findById(0) returns All, and findById(4) returns null.
     */
    public static DoctorEvaluationGrade findById(Integer id) {

        for (DoctorEvaluationGrade xEnum : getAll()) {
            if (id == xEnum.getValue()) {
                return xEnum;
            }
        }
        return null;
    }

    public static List<DoctorEvaluationGrade> getAll() {
        return list;
    }

    public int getStartValue() {
        return startValue;
    }

    public int getEndValue() {
        return endValue;
    }

    /**
     * Returns the constant whose display name equals name, for example "好评" gives GoodEvaluation;
     * an unmatched name returns null, and a null name throws.
     */
    public static DoctorEvaluationGrade findIDByName(String name) {
        
        for (DoctorEvaluationGrade xEnum : getAll()) {
            if (name.equals(xEnum.getDisplayName())) {
                return xEnum;
            }
        }
        return null;
        
    }

}
