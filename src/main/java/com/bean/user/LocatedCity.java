/*
 * A City with pinyin fixed to "定位医院", which getSection returns as its section.
 */
package com.bean.user;

public class LocatedCity extends City {

    public LocatedCity( String name,  String province,  String code,   String imageUrl) {
        super(name, province, "定位医院", code, imageUrl);
    }

}
