// Stand-in of the host (Minecraft): a function a loot table applies to dropped stacks.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    JsonObject toJson();

    @FunctionalInterface
    interface Builder {
        LootItemFunction build();
    }
}
