/*
 * Goal that holds a tamed, grounded, dry mob still while its sitting flag is set, and also
 * whenever it has an owner UUID but no resolved owner.
 */
package net.norvebex.bobolib.entity.ai;

import java.util.EnumSet;

import net.norvebex.bobolib.entity.TamableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class SitGoal extends Goal
{
    private final TamableMob mob;

    public SitGoal(TamableMob mob)
    {
        this.mob = mob;
        setFlags(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }


    public boolean canUse()
    {
        if (mob.getOwnerUUID() == null)
        {
            return false;
        }

        if (mob.isInWaterOrBubble() || !mob.onGround())
        {
            return false;
        }

        LivingEntity owner = mob.getOwner();
        if (owner == null)
        {
            return true;
        }

        // Within 12 blocks (144 squared) of an owner who was hurt by a mob, the goal will not
        // start even if flagged.
        if (mob.distanceToSqr(owner) < 144.0 && owner.getLastHurtByMob() != null)
        {
            return false;
        }

        return mob.get_sitting();
    }

    public boolean canContinueToUse()
    {
        return mob.get_sitting();
    }


    public void start()
    {
        mob.getNavigation().stop();
    }
}
