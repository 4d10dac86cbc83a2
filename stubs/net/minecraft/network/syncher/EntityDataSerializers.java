// Game stand-in.
package net.minecraft.network.syncher;

public enum EntityDataSerializers
{
    BYTE, OPTIONAL_UUID
}
