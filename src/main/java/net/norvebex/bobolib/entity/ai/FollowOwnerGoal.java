/*
 * Goal that walks a tamed mob toward its owner once it drifts beyond start_dist and ends once it
 * is within stop_dist. canUse caches the owner that canContinueToUse and tick then use; start
 * zeroes the water path cost and stop restores it, so the two must pair. Every ten ticks, scaled
 * by adjustedTickDelay, tick either re-paths or, past 12 blocks, calls TeleportToOwner.
 */
package net.norvebex.bobolib.entity.ai;

import java.util.EnumSet;

import net.norvebex.bobolib.entity.TamableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.PathType;

public class FollowOwnerGoal extends Goal
{
    private final TamableMob     mob;
    private final double         speed;
    private final float          stop_dist;
    private final float          start_dist;
    private int                  time_to_recalc_path;
    private LivingEntity         owner;
    private final PathNavigation navigation;
    /**
     * Water malus saved in start and put back in stop.
     */
    private float                old_water_cost;


    public FollowOwnerGoal(TamableMob mob, double speed, float start_dist, float stop_dist)
    {
        this.mob = mob;
        this.speed = speed;
        this.start_dist = start_dist;
        this.stop_dist = stop_dist;
        this.navigation = mob.getNavigation();

        setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));

        // Only ground and flying navigation are accepted; any other type fails at construction.
        if (!(mob.getNavigation() instanceof GroundPathNavigation) && !(mob.getNavigation() instanceof FlyingPathNavigation))
        {
            throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
        }
    }


    // Goals

    public boolean canUse()
    {
        LivingEntity owner = mob.getOwner();
        if (owner == null || mob.unable_to_move_to_owner())
        {
            return false;
        }

        // Compares squared distances, e.g. start_dist 10 needs at least 100, that is 10 blocks.
        if (mob.distanceToSqr(owner) < start_dist * start_dist)
        {
            return false;
        }
        this.owner = owner;
        return true;
    }


    public boolean canContinueToUse()
    {
        if (navigation.isDone()
         || mob.unable_to_move_to_owner()
         || mob.distanceToSqr(owner) <= stop_dist * stop_dist)
        {
             return false;
        }
        return true;
    }


    public void start()
    {
        // Zero makes the first tick path immediately.
        time_to_recalc_path = 0;
        old_water_cost = mob.getPathfindingMalus(PathType.WATER);
        mob.setPathfindingMalus(PathType.WATER, 0.0F);
    }


    public void stop()
    {
        owner = null;
        navigation.stop();
        mob.setPathfindingMalus(PathType.WATER, old_water_cost);
    }


    public void tick()
    {
        boolean teleport = mob.should_try_teleport();
        if (!teleport)
        {
            // Looking at the owner is skipped when a teleport is due.
            mob.getLookControl().setLookAt(owner, 10.0F, mob.getMaxHeadXRot());
        }

        if (time_to_recalc_path-- <= 0)
        {
            time_to_recalc_path = adjustedTickDelay(10);
            if (teleport)
            {
                mob.TeleportToOwner();
            }
            else
            {
                navigation.moveTo(owner, speed);
            }
        }
    }
}
