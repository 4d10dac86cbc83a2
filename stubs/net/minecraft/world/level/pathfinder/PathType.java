// Game stand-in.
package net.minecraft.world.level.pathfinder;

public enum PathType
{
    WALKABLE(0.0F), OPEN(0.0F), BLOCKED(-1.0F), WATER(8.0F);
    public final float malus;
    PathType(float malus) { this.malus = malus; }
}
