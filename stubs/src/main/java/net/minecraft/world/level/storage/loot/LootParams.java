// Stand-in of the host (Minecraft): what a loot roll (e.g. a block's drops) is given; the stand-in keeps the level.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

public class LootParams {
    public static class Builder {
        private final ServerLevel level;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel getLevel() {
            return level;
        }
    }
}
