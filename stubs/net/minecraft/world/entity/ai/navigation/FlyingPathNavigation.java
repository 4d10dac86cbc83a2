// Game stand-in.
package net.minecraft.world.entity.ai.navigation;

public class FlyingPathNavigation extends PathNavigation
{
}
