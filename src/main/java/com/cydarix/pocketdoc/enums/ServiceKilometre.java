/*
 * Describes service distances of 5, 10, 15 and 20 kilometres; each constant's integer code equals
 * its distance, and its equal longitude and latitude corrections scale at 0.002 per kilometre, so
 * 15 gives 0.03. findById and findByName scan the static list and return null when nothing
 * matches, and there is no Unknown constant to fall back on.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务公里数
 */
public enum ServiceKilometre {
    fiveKilometre(5,"5公里",0.01,0.01),
    tenKilometre(10,"10公里",0.02,0.02),
    fifteenKilometre(15,"15公里",0.03,0.03),
    twentyKilometre(20,"20公里",0.04,0.04);
    private final int value;
    private final String displayName;
    private final Double correctLongitude;
    private final Double correctLatitude;
    /**
     * Filled by the static block in ascending distance order; getAll returns this same mutable
     * list to every caller, so changing it changes later lookups.
     */
    private static List<ServiceKilometre> list = new ArrayList<>();
    static {
        list.add(ServiceKilometre.fiveKilometre);
        list.add(ServiceKilometre.tenKilometre);
        list.add(ServiceKilometre.fifteenKilometre);
        list.add(ServiceKilometre.twentyKilometre);
    };
    private ServiceKilometre(int value, String displayName, Double correctLongitude, Double correctLatitude) {
        this.value = value;
        this.displayName = displayName;
        this.correctLongitude = correctLongitude;
        this.correctLatitude = correctLatitude;
    }

    public static ServiceKilometre findById(Integer id){
        ServiceKilometre searchScope = null;
        for(ServiceKilometre data : getAll()){
            // The code is the distance itself, so findById(10) returns tenKilometre while
            // findById(7) falls through to null; a null id throws NullPointerException when
            // unboxed.
            if(id == data.getValue()){
                searchScope = data;
                break;
            }
        }
        return searchScope;
    }

    public static ServiceKilometre findByName(String displayName){
        ServiceKilometre searchScope = null;
        for(ServiceKilometre data : getAll()){
            // A null name throws at equals; the label must match exactly, as in "15公里".
            if(displayName.equals(data.getDisplayName())){
                searchScope = data;
                break;
            }
        }
        return searchScope;
    }


    public static List<ServiceKilometre> getAll(){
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
