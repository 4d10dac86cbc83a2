/*
 * Static helpers for entities: reading and writing one bit of a byte kept in an entity's synced
 * data, so several boolean flags can share one key, and scattering seven heart or smoke particles
 * around a mob.
 */
package net.norvebex.bobolib.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;

public class BU
{
    public static void SetEntityFlag(SynchedEntityData data, EntityDataAccessor<Byte> key, int bit, boolean value)
    {
        byte flags = data.get(key);
        // Example: flags 0b0101 with bit 1 set true gives 0b0111; bit 2 set false gives 0b0001.
        // The key must already hold a byte, or unboxing null throws.
        data.set(key, (byte) (value ? flags | 1 << bit : flags & ~(1 << bit)));
    }

    public static boolean get_entity_flag(SynchedEntityData data, EntityDataAccessor<Byte> key, int bit)
    {
        // Shift binds tighter than &, so only the chosen bit is tested.
        return (data.get(key) & 1 << bit) != 0;
    }

    // Hearts around the mob when tamed, smoke when not.
    public static void SpawnTamingParticles(Entity mob, boolean tamed)
    {
        BlockPos pos = mob.blockPosition();
        for (int i = 0; i < 7; i++)
        {
            // Each particle starts one block up, at a random x and z inside the mob's block,
            // drifting slowly upward.
            mob.level().addParticle(tamed ? ParticleTypes.HEART : ParticleTypes.SMOKE, pos.getX() + mob.getRandom().nextDouble(), pos.getY() + 1, pos.getZ() + mob.getRandom().nextDouble(), 0.0, 0.02, 0.0);
        }
    }
}
