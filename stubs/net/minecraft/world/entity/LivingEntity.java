// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity
{
    protected boolean jumping, dead;
    private LivingEntity lastHurtByMob;
    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public void setLastHurtByMob(LivingEntity mob) { lastHurtByMob = mob; }
    public CombatTracker getCombatTracker() { return new CombatTracker(this); }
    public boolean canAttack(LivingEntity target) { return true; }
    /**
     * Only sets the dead flag here; the game also drops loot and broadcasts the death.
     */
    public void die(DamageSource cause) { dead = true; }
}
