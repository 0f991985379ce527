// Stand-in for VectorMaster's PathModel (com.sdsmdg.harjot.vectormaster.models): a named path of a
// VectorMasterDrawable whose fill colour can be changed.
package com.sdsmdg.harjot.vectormaster.models;

import com.sdsmdg.harjot.vectormaster.VectorMasterDrawable;

public class PathModel {
    private final String name;
    private final VectorMasterDrawable owner;
    /**
     * Starts at 0, not at the path's fill colour from the vector resource.
     */
    private int fillColor;

    public PathModel(String name, VectorMasterDrawable owner) {
        this.name = name;
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        owner.onPathChanged(this);
    }
}
