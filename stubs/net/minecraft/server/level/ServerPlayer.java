// Game stand-in.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player
{
    public final List<Component> messages = new ArrayList<>();
    public ServerPlayer(Level level, String name) { super(level, name); }
    /**
     * Only records the message here; the game sends it to the client.
     */
    public void sendSystemMessage(Component message) { messages.add(message); }
}
