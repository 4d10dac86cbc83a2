// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.world.food.FoodProperties;

public class Item
{
    private final FoodProperties food;
    public Item(Properties properties) { food = properties.food; }
    public FoodProperties getFoodProperties() { return food; }

    public static class Properties
    {
        private FoodProperties food;
        public Properties food(FoodProperties value) { food = value; return this; }
    }
}
