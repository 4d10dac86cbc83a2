// Game stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public class Goal
{
    public enum Flag { MOVE, LOOK, JUMP }
    public void tick() {}
    public void setFlags(EnumSet<Flag> flags) {}
    /**
     * Returns ticks unchanged; the game halves it unless the goal needs every tick.
     */
    protected int adjustedTickDelay(int ticks) { return ticks; }
}
