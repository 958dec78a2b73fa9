/*
 * Holds a device name; toString returns it, which is the text an ArrayAdapter row shows.
 */
package com.welbero.bean;

public class HomeDeviceBean {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
