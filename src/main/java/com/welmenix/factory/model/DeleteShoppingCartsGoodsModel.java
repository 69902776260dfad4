/*
 * Wraps the list of cart ids given to the constructor and has no accessors.
 */
package com.welmenix.factory.model;

import java.util.List;

public class DeleteShoppingCartsGoodsModel {

    List<String> CartIds;

    public DeleteShoppingCartsGoodsModel(List<String> cartIds) {
        CartIds = cartIds;
    }
}
