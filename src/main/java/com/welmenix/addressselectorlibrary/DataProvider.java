package com.welmenix.addressselectorlibrary;

import java.util.List;

public interface DataProvider {

    //接收数据的接口
    interface DataReceiver{
        /**
         * Results come through this callback, so a provider may answer asynchronously.
         */
        void send(List<ISelectAble> dataList);
    }

    /**
     * @param currentDeep  要数据的级别（0 为第一级）
     * @param preId      上一级所选项的ID
     * @param dataReceiver 给调用者传递数据的接口
     */
    void provideData(int currentDeep,int preId,DataReceiver dataReceiver);

}
