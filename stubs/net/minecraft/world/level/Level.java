// Game stand-in.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level
{
    private static final BlockState AIR = new Block(false).defaultBlockState();
    public final boolean isClientSide;
    public final List<ParticleTypes> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<UUID, Player> players = new HashMap<>();
    private final GameRules rules = new GameRules();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    /**
     * Only players are kept; other entities are not added to the level.
     */
    public void addFreshEntity(Entity entity) { if (entity instanceof Player player) players.put(player.getUUID(), player); }
    public Player getPlayerByUUID(UUID uuid) { return players.get(uuid); }
    public GameRules getGameRules() { return rules; }
    /**
     * Records only the type; the game's level draws nothing on a server.
     */
    public void addParticle(ParticleTypes type, double x, double y, double z, double dx, double dy, double dz) { particles.add(type); }

    /**
     * Checks solid blocks only; the game also tests block shapes and entities.
     */
    public boolean noCollision(Entity entity, AABB box)
    {
        for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++)
            for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++)
                for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++)
                    if (getBlockState(new BlockPos(x, y, z)).isSolid())
                        return false;
        return true;
    }
}
