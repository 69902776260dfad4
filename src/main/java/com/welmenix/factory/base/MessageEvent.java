/*
 * Event payload carrying a message string, an optional object (null with the one-argument
 * constructor) and a cart count that stays 0 until setShoppingCartCount is called.
 */
package com.welmenix.factory.base;

/**
 * desc:EventBus 传递的消息
 */
public class MessageEvent {
    private String message;
    private Object object;
    //购物车商品数量
    private int shoppingCartCount;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }

    public int getShoppingCartCount() {
        return shoppingCartCount;
    }

    public void setShoppingCartCount(int shoppingCartCount) {
        this.shoppingCartCount = shoppingCartCount;
    }
}
