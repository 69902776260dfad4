/*
 * Describes an entry that can be chosen, by display name, numeric id and an attached object.
 */
package com.welmenix.addressselectorlibrary;

public interface ISelectAble {

    String getName();

    int getId();

    //这里获得该实体类的Tag，方便进行操作
    Object getArg();
}
