/*
 * Category subtypes; gym_news is the only one defined.
 */
package de.lorletec.api.enums;

public enum CategorySubType {
    gym_news;
}
