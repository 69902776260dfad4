/*
 * A page counter for a SmartRefreshLayout list. The caller calls onRefresh or onLoadmore to set
 * overPage, requests that page, then calls reqDataSucc to end both animations and decide whether
 * more pages exist.
 */
package com.welmenix.yiyiyishu.common;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新、上拉加载的分页帮助类
 * overPage：要请求的页码（从1开始），perpage：每页条数
 */
public class SmartRefHelper {

    public int overPage = 1;
    public int perpage = 10;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    public SmartRefHelper(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * 下拉刷新：从第一页开始
     */
    public void onRefresh() {
        overPage = 1;
    }

    /**
     * 上拉加载：请求下一页
     */
    public void onLoadmore() {
        overPage++;
    }

    /**
     * 数据请求成功：结束刷新/加载，全部加载完时关闭上拉加载
     *
     * @param totalCount 数据总条数
     */
    public void reqDataSucc(int totalCount) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        // Load-more stays on while the pages loaded hold fewer items than the total. With perpage
        // 10 and totalCount 25, page 2 gives 20 < 25, so it stays on; page 3 gives 30, so it turns
        // off.
        refreshLayout.setEnableLoadmore(overPage * perpage < totalCount);
    }
}
