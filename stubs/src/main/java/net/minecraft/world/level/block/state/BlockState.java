// Stand-in for Minecraft's BlockState (getBlock is m_60734_).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block m_60734_) {
    public boolean m_60713_(Block block) { return m_60734_ == block; } // is
}
