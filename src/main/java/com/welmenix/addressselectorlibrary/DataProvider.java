package com.welmenix.addressselectorlibrary;

import java.util.List;

public interface DataProvider {

    //接收数据的接口
    interface DataReceiver{
        void send(List<ISelectAble> dataList);
    }

    /**
     * @param parentId  上一级的ID
     * @param parentLevel      上一级的LEVEL
     * @param dataReceiver 给调用者传递数据的接口
     */
    void provideData(int parentId,int parentLevel,DataReceiver dataReceiver);

}
