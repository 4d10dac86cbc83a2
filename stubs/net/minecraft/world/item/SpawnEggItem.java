// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;

public class SpawnEggItem extends Item
{
    private final EntityType<? extends Mob> type;
    private final int background, highlight;

    /**
     * Registers nothing here; the game records each egg by its entity type.
     */
    public SpawnEggItem(EntityType<? extends Mob> type, int background, int highlight, Properties properties)
    {
        super(properties);
        this.type = type;
        this.background = background;
        this.highlight = highlight;
    }

    public EntityType<?> getDefaultType() { return type; }
    public int getColor(int tint) { return tint == 0 ? background : highlight; }
}
