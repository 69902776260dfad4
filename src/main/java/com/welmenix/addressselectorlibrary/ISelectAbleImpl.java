/*
 * Immutable ISelectAble value holding a display name, an integer id and an opaque argument, all
 * fixed at construction and returned unchanged by the getters.
 */
package com.welmenix.addressselectorlibrary;

/**
 * 可选项的通用实现：名称、ID（在本级列表中的位置）、附带参数
 */
public class ISelectAbleImpl implements ISelectAble {

    private String name;
    private int id;
    private Object arg;

    public ISelectAbleImpl(String name, int id, Object arg) {
        this.name = name;
        this.id = id;
        this.arg = arg;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Object getArg() {
        return arg;
    }
}
