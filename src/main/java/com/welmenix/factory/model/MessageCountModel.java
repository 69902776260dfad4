/*
 * Carries a single message total as an int, which reads 0 until setTotalCount is called.
 */
package com.welmenix.factory.model;

public class MessageCountModel {

    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }
}
