/*
 * Base for mobs that belong to a player: the owner's UUID and a sitting flag live in synced entity
 * data, are saved to and loaded from tags, and drive combat, team, leash and interaction
 * behaviour. Most checks go through getOwner, so is_tame, getTeam and isAlliedTo treat a mob whose
 * owner does not resolve as untamed. Goals read should_try_teleport and unable_to_move_to_owner
 * each tick and call TeleportToOwner, which tries random nearby spots until one passes
 * can_teleport.
 */
package net.norvebex.bobolib.entity;

import java.util.Optional;
import java.util.UUID;

import net.norvebex.bobolib.util.BU;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.scores.PlayerTeam;

public abstract class TamableMob extends PathfinderMob implements OwnableEntity
{
    /**
     * Synced byte of bit flags; bit index 0 is the sitting state, touched only through SetSitting
     * and get_sitting.
     */
    protected static final EntityDataAccessor<Byte>              flags = SynchedEntityData.defineId(TamableMob.class, EntityDataSerializers.BYTE);
    /**
     * Owner UUID, synced so clients can read it; an empty Optional means no owner.
     */
    protected static final EntityDataAccessor<Optional<UUID>> owner = SynchedEntityData.defineId(TamableMob.class, EntityDataSerializers.OPTIONAL_UUID);

    protected TamableMob(EntityType<? extends TamableMob> type, Level level)
    {
        super(type, level);
    }


    public boolean canBeLeashed() { return true; }

    public boolean canAttack(LivingEntity target)
    {
        // Rules out the resolved owner as a target before applying the usual rules.
        return getOwner() != target && super.canAttack(target);
    }


    // Interaction by the owner toggles sitting

    protected InteractionResult mobInteract(Player player, InteractionHand hand)
    {
        // The superclass gets the first chance; only an interaction it did not consume can toggle
        // sitting.
        InteractionResult result = super.mobInteract(player, hand);

        if (!result.consumesAction())
        {
            if (player == getOwner())
            {
                // Clearing jumping and stopping navigation keeps a mob that was just told to sit
                // from finishing its previous jump or path.
                SetSitting(!get_sitting());
                jumping = false;
                navigation.stop();
                return InteractionResult.SUCCESS;
            }
        }
        return result;
    }

    public boolean handleLeashAtDistance(Entity holder, float leash_length)
    {
        // While sitting, the superclass's distance handling is skipped and false is returned; a
        // leash stretched past 10 blocks is dropped.
        if (get_sitting())
        {
            if (leash_length > 10.0F)
            {
                dropLeash(true, true);
            }
            return false;
        }
        return super.handleLeashAtDistance(holder, leash_length);
    }


    @Override
    public void handleEntityEvent(byte event)
    {
        // Events 7 and 6 go to BU.SpawnTamingParticles with true and false respectively; any other
        // event falls through to the superclass.
        if (event == 7)
        {
            BU.SpawnTamingParticles(this, true);
        }
        else if (event == 6)
        {
            BU.SpawnTamingParticles(this, false);
        }
        else
        {
            super.handleEntityEvent(event);
        }
    }


    public PlayerTeam getTeam()
    {
        // A tame mob with a resolved owner reports the owner's team, so team checks see it on the
        // owner's side.
        if (is_tame())
        {
            LivingEntity owner = getOwner();
            if (owner != null)
            {
                return owner.getTeam();
            }
        }

        return super.getTeam();
    }

    public boolean isAlliedTo(Entity entity)
    {
        // A tame mob is allied to its owner and to whatever the owner is allied to; otherwise the
        // superclass decides.
        if (is_tame())
        {
            LivingEntity owner = getOwner();
            if (entity == owner)
            {
                return true;
            }
            if (owner != null)
            {
                return owner.isAlliedTo(entity);
            }
        }
        return super.isAlliedTo(entity);
    }

    public void die(DamageSource cause)
    {
        super.die(cause);
        // The message reaches the owner only on the server, only with the death-messages game rule
        // on and only when the owner is a ServerPlayer; dead is checked after super.die so the
        // call must have marked the mob dead.
        if (dead && !this.level().isClientSide
         && this.level().getGameRules().getBoolean(GameRules.RULE_SHOWDEATHMESSAGES)
         && getOwner() instanceof ServerPlayer)
        {
            getOwner().sendSystemMessage(this.getCombatTracker().getDeathMessage());
        }
    }


    // Forced movement

    public void TeleportToOwner()
    {
        LivingEntity owner = getOwner();
        if (owner != null)
        {
            TeleportToAround(owner.blockPosition());
        }
    }

    private void TeleportToAround(BlockPos pos)
    {
        // Up to 10 attempts; offsets with both |x| and |z| under 2 are skipped but still use up an
        // attempt, so the mob lands 2 to 3 blocks out on at least one axis, e.g. (1, -1) is
        // skipped while (2, 0) is tried. After 10 failures the mob stays put.
        for (int i = 0; i < 10; i++)
        {
            int x = random.nextIntBetweenInclusive(-3, 3);
            int z = random.nextIntBetweenInclusive(-3, 3);

            if (Math.abs(x) < 2 && Math.abs(z) < 2)
            {
                continue;
            }
            
            int y = random.nextIntBetweenInclusive(-1, 1);
            if (MaybeTeleportTo(pos.getX() + x, pos.getY() + y, pos.getZ() + z))
            {
                return;
            }
        }
    }

    private boolean MaybeTeleportTo(int x, int y, int z)
    {
        if (!can_teleport(new BlockPos(x, y, z)))
        {
            return false;
        }
        else
        {
            // Adding 0.5 to x and z centres the mob in the target block; stopping navigation drops
            // any path computed from the old position.
            moveTo(x + 0.5, y, z + 0.5);
            navigation.stop();
            return true;
        }
    }

    private boolean can_teleport(BlockPos pos)
    {
        // A spot needs a walkable path type, must not stand on leaves, and the mob's bounding box,
        // shifted by the offset from its current block to pos, must collide with nothing.
        PathType path = WalkNodeEvaluator.getPathTypeStatic(this, pos);
        if (path != PathType.WALKABLE)
        {
            return false;
        }
        else if (level().getBlockState(pos.below()).getBlock() instanceof LeavesBlock)
        {
            return false;
        }
        else
        {
            return level().noCollision(this, getBoundingBox().move(pos.subtract(blockPosition())));
        }
    }


    // Accessors

    public boolean should_try_teleport()
    {
        // 144 is 12 squared, so a teleport is suggested once the owner is at least 12 blocks away.
        return getOwner() != null && distanceToSqr(getOwner()) >= 144.0f;
    }

    public boolean unable_to_move_to_owner()
    {
        // True while sitting, riding, possibly leashed, or when the owner is a spectator; the
        // goals use this to stop following or teleporting.
        return get_sitting()
            || isPassenger()
            || mayBeLeashed()
            || getOwner() != null && getOwner().isSpectator();
    }

    public boolean is_tame()
    {
        // Tests the resolved owner rather than getOwnerUUID, so the two can disagree; SitGoal
        // relies on that difference.
        return getOwner() != null;
    }

    public void SetOwner(UUID uuid)
    {
        // A null uuid stores an empty Optional, clearing the owner.
        entityData.set(owner, Optional.ofNullable(uuid));
    }

    public UUID getOwnerUUID()
    {
        return entityData.get(owner).orElse(null);
    }

    public void SetSitting(boolean value)
    {
        BU.SetEntityFlag(entityData, flags, 0, value);
    }

    public boolean get_sitting()
    {
        return BU.get_entity_flag(entityData, flags, 0);
    }


    // Initialization

    protected void defineSynchedData(SynchedEntityData.Builder builder)
    {
        super.defineSynchedData(builder);
        // Both accessors must be defined here before any get or set; defaults are not sitting and
        // no owner.
        builder.define(flags, (byte) 0);
        builder.define(owner, Optional.empty());
    }

    public void addAdditionalSaveData(CompoundTag tag)
    {
        super.addAdditionalSaveData(tag);
        // The owner is written only when set, so a missing UUID tag on load means no owner or a
        // legacy entry.
        if (getOwnerUUID() != null)
        {
            tag.putUUID("Owner", getOwnerUUID());
        }
        tag.putBoolean("Sitting", get_sitting());
    }

    public void readAdditionalSaveData(CompoundTag tag)
    {
        super.readAdditionalSaveData(tag);
        UUID uuid;
        // Older saves may hold the owner as a name string, which OldUsersConverter maps to a UUID
        // using the server; a null result leaves the owner unchanged.
        if (tag.hasUUID("Owner"))
        {
            uuid = tag.getUUID("Owner");
        }
        else
        {
            String name = tag.getString("Owner");
            uuid = OldUsersConverter.convertMobOwnerIfNecessary(getServer(), name);
        }

        if (uuid != null)
        {
            try
            {
                SetOwner(uuid);
            }
            catch (Throwable t)
            {
            }
        }

        // A missing Sitting tag reads as false.
        SetSitting(tag.getBoolean("Sitting"));
    }
}
