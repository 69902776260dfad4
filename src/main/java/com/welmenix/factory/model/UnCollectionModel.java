/*
 * Carries a source id and module key, which only its constructor sets.
 */
package com.welmenix.factory.model;

public class UnCollectionModel {

    private String SourceId;
    private String ModuleKey;

    public UnCollectionModel(String goodsId, String moduleKey) {
        SourceId = goodsId;
        ModuleKey = moduleKey;
    }
}
