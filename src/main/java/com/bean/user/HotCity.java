/*
 * A City with pinyin fixed to "最近访问", so getSection returns that label as its section.
 */
package com.bean.user;

public class HotCity extends City {
    public HotCity() {
    }

    public HotCity(String name, String province, String code, String imageUrl) {
        super(name, province,"最近访问", code, imageUrl);
    }
}
