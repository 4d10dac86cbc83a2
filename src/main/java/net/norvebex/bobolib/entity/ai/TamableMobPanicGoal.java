/*
 * Panic goal for tamed mobs that each tick first teleports to the owner when 12 or more blocks
 * away and free to move, then panics as usual.
 */
package net.norvebex.bobolib.entity.ai;

import net.norvebex.bobolib.entity.TamableMob;
import net.minecraft.world.entity.ai.goal.PanicGoal;

public class TamableMobPanicGoal extends PanicGoal
{
    public TamableMobPanicGoal(TamableMob mob, double speed)
    {
        super(mob, speed);
    }

    public void tick()
    {
        TamableMob mob = (TamableMob) this.mob;
        if (!mob.unable_to_move_to_owner() && mob.should_try_teleport())
        {
            mob.TeleportToOwner();
        }
        super.tick();
    }
}
