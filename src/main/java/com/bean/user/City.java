/*
 * Represents a city entry for a list grouped into sections. It holds a name, province, code and
 * image URL, plus a pinyin string that doubles as the section key. getPinyin never returns null,
 * and getSection falls back to "#" so that cities without pinyin fall into one group.
 */
package com.bean.user;

import android.text.TextUtils;

import com.bean.Entity;

public class City extends Entity{
    private String name;
    private String province;
    private String pinyin;//城市拼音
    private String code;
    private String imageUrl;
    public City() {
    }

    public City(String name, String province, String pinyin, String code, String imageUrl) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
        this.imageUrl = imageUrl;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        // A null pinyin is returned as an empty string, so callers can compare or sort without a
        // null check.
        return pinyin == null ? "" : pinyin;
    }

    public String getProvince() {
        return province;
    }
    public String getSection() {
        // Both null and empty pinyin map to "#". For example, a City made with the no-arg
        // constructor has null pinyin and reports section "#", while HotCity reports the label it
        // passed as pinyin.
        return TextUtils.isEmpty(pinyin) ? "#" : pinyin;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
