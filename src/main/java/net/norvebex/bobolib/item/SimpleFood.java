/*
 * Item that is only a food with the given nutrition and saturation modifier; saturation is
 * narrowed from double to float.
 */
package net.norvebex.bobolib.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public class SimpleFood extends Item
{
    public SimpleFood(int nutrition, double saturation)
    {
        super(new Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier((float) saturation).build()));
    }
}
