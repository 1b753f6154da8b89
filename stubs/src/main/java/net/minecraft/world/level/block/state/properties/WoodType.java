// Stand-in of the host (Minecraft): a named wood type tied to its block set type.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static WoodType register(WoodType type) {
        return type;
    }
}
