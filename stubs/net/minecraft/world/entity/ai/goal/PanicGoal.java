// Game stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal
{
    protected final PathfinderMob mob;
    /**
     * Ignores the speed, which the game keeps for fleeing.
     */
    public PanicGoal(PathfinderMob mob, double speed) { this.mob = mob; }
}
