// Game stand-in.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;

public abstract class Mob extends LivingEntity
{
    protected PathNavigation navigation;
    private final Map<PathType, Float> malus = new EnumMap<>(PathType.class);
    private Entity leashHolder;

    protected Mob(EntityType<?> type, Level level)
    {
        super(type, level);
        navigation = createNavigation(level);
    }

    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(); }
    public PathNavigation getNavigation() { return navigation; }
    /**
     * A new control on each call here; the game keeps one per mob.
     */
    public LookControl getLookControl() { return new LookControl(); }
    public int getMaxHeadXRot() { return 40; }
    public float getPathfindingMalus(PathType type) { return malus.getOrDefault(type, type.malus); }
    public void setPathfindingMalus(PathType type, float value) { malus.put(type, value); }
    /**
     * Goes straight to mobInteract here; the game's interact first handles leads and name tags.
     */
    public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean canBeLeashed() { return false; }
    /**
     * Ignores the holder unless canBeLeashed; the game's setter leashes without that check.
     */
    public void setLeashedTo(Entity holder, boolean broadcast) { if (canBeLeashed()) leashHolder = holder; }
    public boolean mayBeLeashed() { return leashHolder != null; }
    public void dropLeash(boolean broadcast, boolean dropItem) { leashHolder = null; }
    public boolean handleLeashAtDistance(Entity holder, float distance) { return true; }
}
