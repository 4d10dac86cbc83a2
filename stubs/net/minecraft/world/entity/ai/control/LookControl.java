// Game stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl
{
    /**
     * Does nothing here; the game's control turns the head toward the entity.
     */
    public void setLookAt(Entity entity, float yaw, float pitch) {}
}
