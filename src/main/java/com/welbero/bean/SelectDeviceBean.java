/*
 * Holds a selectable device name, returned by both getName and toString, so a list row's text
 * matches the name reported on click.
 */
package com.welbero.bean;

public class SelectDeviceBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
