/*
 * Holds one report reason; unlike the gift and emoji entries, its id is a String.
 */
package com.obleza.liveroom.bean;

/**
 * A reason of reportReasonList.
 */
public class ReportReasonInfo {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
