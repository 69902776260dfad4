/*
 * Paged list of auction specials whose items reuse every field of the landing page's SpecialsBean;
 * build() hands back the item itself typed as SpecialsBean.
 */
package com.welmenix.factory.model;

import java.util.List;

/**
 * 竞拍专场列表
 */
public class AuctionSpecialModel {

    private int TotalCount;
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    //与竞拍首页的专场相同
    public static class ListBean extends AuctionAllModuleModel.SpecialsBean {

        /**
         * 进入专场详情
         */
        public AuctionAllModuleModel.SpecialsBean build() {
            return this;
        }
    }
}
