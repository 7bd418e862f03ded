/*
 * Describes selectable search radii, each with an integer code, a label and a pair of longitude
 * and latitude correction values that are equal for every constant and grow with the radius.
 * findById and findByName scan the static list in order and return null when nothing matches.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索范围
 **/
public enum SearchScope {
    /** 未知 */
    Unknown(0,"",0.0,0.0),
    /** 500米 */
    FiveHundredMeters(1,"500米",0.0032,0.0032),
    /** 1000米 */
    OneThousandMeters(2,"1000米",0.0065,0.0065),
    /** 2000米 */
    TwoThousandMeters(3,"2000米",0.013,0.013),
    /** 3000米 */
    ThreeThousandMeters(4,"3000米",0.0193,0.0193);
    private final int value;
    private final Double correctLongitude;
    private final Double correctLatitude;
    private final String displayName;
    /**
     * Filled once by the static block in ascending radius order and without Unknown, so
     * findById(0) returns null; getAll hands out this same mutable list, so a caller that changes
     * it changes every later lookup.
     */
    private static List<SearchScope> list = new ArrayList<SearchScope>();
    static {
        list.add(SearchScope.FiveHundredMeters);
        list.add(SearchScope.OneThousandMeters);
        list.add(SearchScope.TwoThousandMeters);
        list.add(SearchScope.ThreeThousandMeters);
    };
    private SearchScope(int value, String displayName,Double correctLongitude,Double correctLatitude) {
        this.value = value;
        this.displayName = displayName;
        this.correctLongitude = correctLongitude;
        this.correctLatitude = correctLatitude;
    }

    public static SearchScope findById(Integer id){
        SearchScope searchScope = null;
        for(SearchScope data : getAll()){
           // Comparing with == unboxes id, so a null id throws NullPointerException; findById(2)
           // matches OneThousandMeters on the second pass and stops.
           if(id == data.getValue()){
               searchScope = data;
               break;
           }
        }
        return searchScope;
    }

    public static SearchScope findByName(String displayName){
        SearchScope searchScope = null;
        for(SearchScope data : getAll()){
           // equals is called on the argument, so a null name throws; the label must match
           // exactly, such as "1000米" with its suffix.
           if(displayName.equals(data.getDisplayName())){
               searchScope = data;
               break;
           }
        }
        return searchScope;
    }


    public static List<SearchScope> getAll(){
        return list;
    }

    public Double getCorrectLatitude() {
        return correctLatitude;
    }

    public Double getCorrectLongitude() {
        return correctLongitude;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getValue() {
        return value;
    }
}
