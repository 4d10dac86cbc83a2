/*
 * Spawn egg whose entity type supplier is resolved at once in the constructor, so the type must
 * already be available when the item is created.
 */
package net.norvebex.bobolib.item;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.SpawnEggItem;

public class SpawnEgg extends SpawnEggItem
{
    public SpawnEgg(Supplier<? extends EntityType<? extends Mob>> type, int bg_color, int hl_color)
    {
        super(type.get(), bg_color, hl_color, new Properties());
    }
}
