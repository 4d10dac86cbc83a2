// Game stand-in.
package net.minecraft.world.level;

import java.util.*;

public class GameRules
{
    public static final String RULE_SHOWDEATHMESSAGES = "showDeathMessages";
    private final Map<String, Boolean> rules = new HashMap<>();
    /**
     * Any unset rule reads true here; the game gives each rule its own default.
     */
    public boolean getBoolean(String rule) { return rules.getOrDefault(rule, true); }
    public void set(String rule, boolean value) { rules.put(rule, value); }
}
