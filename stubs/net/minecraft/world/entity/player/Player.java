// Game stand-in.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity
{
    public boolean spectator;
    public Player(Level level, String name) { super(null, level); uuid = createPlayerUUID(name); }
    public static UUID createPlayerUUID(String name) { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    /**
     * A settable field here; the game reads the player's game mode.
     */
    public boolean isSpectator() { return spectator; }
}
