/*
 * Reply to adding to the cart: the cart item count, 0 if the key is absent.
 */
package com.welmenix.factory.model;

/**
 * 加入购物车的返回
 */
public class ShoppingCartModel {

    private int CartCount;

    public int getCartCount() {
        return CartCount;
    }
}
