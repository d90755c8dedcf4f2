/*
 * Holds one flat, mutable row of id, type, name and image, plus a category id. Every field has a
 * setter, but catid has no getter, so code outside this package cannot read it back.
 */
package com.apps.nybizz.Response;

public class SearchNewResponseAdapter {
    Integer id, catid;
    String type, name, img;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCatid(Integer catid) {
        this.catid = catid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
