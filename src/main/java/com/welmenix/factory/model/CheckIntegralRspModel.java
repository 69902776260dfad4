/*
 * Reply holding a single boolean check result, false until set.
 */
package com.welmenix.factory.model;

public class CheckIntegralRspModel {

    private boolean CheckIntegral;

    public boolean isCheckIntegral() {
        return CheckIntegral;
    }

    public void setCheckIntegral(boolean CheckIntegral) {
        this.CheckIntegral = CheckIntegral;
    }
}
