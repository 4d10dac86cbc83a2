// Game stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;

public abstract class Entity
{
    protected final RandomSource random = new RandomSource();
    protected final SynchedEntityData entityData;
    protected UUID uuid = UUID.randomUUID();
    public boolean onGround, wasTouchingWater;
    public PlayerTeam team;
    private final Level level;
    private double x, y, z;
    private Entity vehicle;

    protected Entity(EntityType<?> type, Level level)
    {
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder;
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    public void addAdditionalSaveData(CompoundTag tag) {}
    public void readAdditionalSaveData(CompoundTag tag) {}
    public Level level() { return level; }
    /**
     * Always null here; the game returns the server for a server-side level.
     */
    public Object getServer() { return null; }
    public UUID getUUID() { return uuid; }
    public RandomSource getRandom() { return random; }
    public void moveTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * Fixed 0.6 by 0.9 box here; the game sizes it from the entity's dimensions.
     */
    public AABB getBoundingBox() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 0.9, z + 0.3); }
    public double distanceToSqr(Entity other) { double dx = x - other.x, dy = y - other.y, dz = z - other.z; return dx * dx + dy * dy + dz * dz; }
    public boolean onGround() { return onGround; }
    public boolean isInWaterOrBubble() { return wasTouchingWater; }
    /**
     * Always succeeds here and never adds a passenger to the vehicle; the game checks and links
     * both sides.
     */
    public boolean startRiding(Entity vehicle) { this.vehicle = vehicle; return true; }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isSpectator() { return false; }
    public PlayerTeam getTeam() { return team; }
    public boolean isAlliedTo(Entity other) { return getTeam() != null && getTeam() == other.getTeam(); }
    public void handleEntityEvent(byte id) {}
    public void sendSystemMessage(Component message) {}
}
