// Stand-in for Minecraft's Blocks (f_50016_ air, f_49990_ water, f_49991_ lava, f_50080_ obsidian, f_50083_ fire).
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(), f_49990_ = new Block(), f_49991_ = new Block(),
            f_50080_ = new Block(), f_50083_ = new Block(), f_50126_ = new Block(), f_50354_ = new Block(),
            f_50568_ = new Block(), f_50125_ = new Block(), f_50127_ = new Block(), f_50069_ = new Block(),
            f_50752_ = new Block(), f_50723_ = new Block(), f_152550_ = new Block(), f_50122_ = new Block(),
            f_50228_ = new Block(), f_50334_ = new Block(), f_50137_ = new Block(), f_50730_ = new Block(),
            f_50259_ = new Block(), f_50134_ = new Block();
}
