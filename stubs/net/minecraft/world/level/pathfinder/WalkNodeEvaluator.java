// Game stand-in.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;

public class WalkNodeEvaluator
{
    public static PathType getPathTypeStatic(Mob mob, BlockPos pos)
    {
        // Judges only by solidity; the game also tells water, leaves, fire and more.
        return mob.level().getBlockState(pos).isSolid() ? PathType.BLOCKED : mob.level().getBlockState(pos.below()).isSolid() ? PathType.WALKABLE : PathType.OPEN;
    }
}
