// Game stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public interface OwnableEntity
{
    UUID getOwnerUUID();
    Level level();
    /**
     * Hands a null owner UUID straight to the level lookup, whereas Minecraft returns null first.
     */
    default LivingEntity getOwner() { return level().getPlayerByUUID(getOwnerUUID()); }
}
