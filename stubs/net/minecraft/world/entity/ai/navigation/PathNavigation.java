// Game stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public abstract class PathNavigation
{
    private BlockPos target;
    /**
     * Always succeeds and only records the target block; the game plans a path.
     */
    public boolean moveTo(Entity entity, double speed) { target = entity.blockPosition(); return true; }
    public BlockPos getTargetPos() { return target; }
    public boolean isDone() { return target == null; }
    public void stop() { target = null; }
}
