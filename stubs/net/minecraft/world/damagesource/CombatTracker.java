// Game stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker
{
    private final LivingEntity mob;
    public CombatTracker(LivingEntity mob) { this.mob = mob; }
    /**
     * Always the class name plus " died" here; the game words it from the combat.
     */
    public Component getDeathMessage() { return Component.literal(mob.getClass().getSimpleName() + " died"); }
}
