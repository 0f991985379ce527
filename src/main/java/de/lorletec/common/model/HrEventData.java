/*
 * Carries a single float, curr; the no-arg constructor leaves it at 0.
 */
package de.lorletec.common.model;

public class HrEventData {

    public float curr;

    public HrEventData() {

    }

    public HrEventData(float curr) {
        this.curr = curr;
    }
}
