// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block
{
    public final boolean solid;
    /**
     * Solidity is fixed per block here; the game works it out per state.
     */
    public Block(boolean solid) { this.solid = solid; }
    public BlockState defaultBlockState() { return new BlockState(this); }
}
