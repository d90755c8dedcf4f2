/*
 * Holds two String values and three int values that are set through setters, but only the image
 * string can be read back, through getImage.
 */
package com.apps.nybizz.data;

public class ModelSmoolider {
    String image, points;
    int name, url, description;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
