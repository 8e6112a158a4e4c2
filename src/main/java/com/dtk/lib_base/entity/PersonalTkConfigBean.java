package com.dtk.lib_base.entity;

/**
 * One entry of the personal page's tool area, filled from JSON with Gson. An entry shows img when
 * it is set and the local imgResourceId otherwise, labelled with text or, without it, name.
 */
public class PersonalTkConfigBean {

    private String img;
    private int    imgResourceId;
    private String text;
    private String name;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
