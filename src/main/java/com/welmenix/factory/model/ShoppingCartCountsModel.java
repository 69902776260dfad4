/*
 * Holds a single cart count, which reads 0 until setCartsCount is called.
 */
package com.welmenix.factory.model;

public class ShoppingCartCountsModel {

    /**
     * CartsCount : 1
     */

    private int CartsCount;

    public int getCartsCount() {
        return CartsCount;
    }

    public void setCartsCount(int CartsCount) {
        this.CartsCount = CartsCount;
    }
}
