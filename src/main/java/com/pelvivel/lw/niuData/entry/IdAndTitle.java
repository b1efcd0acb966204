/*
 * Holds an id and a title set once by the constructor, with no getters or setters.
 */
package com.pelvivel.lw.niuData.entry;

public class IdAndTitle {
    private String id;
    private String title;

    public IdAndTitle(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
