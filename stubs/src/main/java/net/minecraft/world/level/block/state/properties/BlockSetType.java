// Stand-in of the host (Minecraft): a named set of door/button/plate behaviour (sounds, who opens it).
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType OAK = new BlockSetType("oak");
    public static final BlockSetType STONE = new BlockSetType("stone");
    public static final BlockSetType COPPER = new BlockSetType("copper");

    public static BlockSetType register(BlockSetType type) {
        return type;
    }
}
