/*
 * Groups one meal's ingredients, preparation text, nutrition style and a nullable calorie count,
 * all set together by the constructor.
 */
package de.lorletec.core.model.useractivity;

public class MealData {

    public String ingredients;

    public String preparation;

    public String nutrition_style;

    public Float calories;

    public MealData(String ingredients, String preparation, String nutrition_style, Float calories) {
        this.ingredients = ingredients;
        this.preparation = preparation;
        this.nutrition_style = nutrition_style;
        this.calories = calories;
    }

}
