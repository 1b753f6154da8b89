// Stand-in of the host (Minecraft): a named set of door/button/plate behaviour (sounds, who opens it).
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public record BlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge,
                           boolean canButtonBeActivatedByArrows, PressurePlateSensitivity pressurePlateSensitivity) {
    private static final Map<String, BlockSetType> TYPES = new LinkedHashMap<>();

    public static final BlockSetType OAK = register(new BlockSetType("oak"));
    public static final BlockSetType STONE = register(new BlockSetType("stone", true, true, false,
            PressurePlateSensitivity.MOBS));
    public static final BlockSetType COPPER = register(new BlockSetType("copper", true, true, false,
            PressurePlateSensitivity.EVERYTHING));

    public BlockSetType(String name) {
        this(name, true, true, true, PressurePlateSensitivity.EVERYTHING);
    }

    public static BlockSetType register(BlockSetType type) {
        TYPES.put(type.name(), type);
        return type;
    }

    public static Stream<BlockSetType> values() {
        return TYPES.values().stream();
    }

    public enum PressurePlateSensitivity {
        EVERYTHING,
        MOBS
    }
}
