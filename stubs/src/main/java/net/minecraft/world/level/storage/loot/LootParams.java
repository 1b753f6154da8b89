// Stand-in of the host (Minecraft): what a loot roll (e.g. a block's drops) is given.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
    public static class Builder {
        public Builder(ServerLevel level) {
        }
    }
}
