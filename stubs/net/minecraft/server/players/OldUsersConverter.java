// Game stand-in.
package net.minecraft.server.players;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class OldUsersConverter
{
    public static UUID convertMobOwnerIfNecessary(Object server, String name)
    {
        // Ignores the server, which the game uses to look the name up.
        return name.isEmpty() ? null : name.length() == 36 ? UUID.fromString(name) : Player.createPlayerUUID(name);
    }
}
