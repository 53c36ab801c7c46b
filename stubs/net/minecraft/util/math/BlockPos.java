// Stand-in for Minecraft 1.16.5's BlockPos: a position in the world, which nothing here reads.
package net.minecraft.util.math;

public class BlockPos {
}
