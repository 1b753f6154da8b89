// Stand-in of the host (Minecraft): what a loot roll (e.g. a block's drops) is given.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LootParams {
    /** The level (its random rolls), the tool (empty by hand), the block's entity, the breaking explosion's radius (0: none). */
    public static class Builder {
        public final ServerLevel level;
        public ItemStack tool = ItemStack.EMPTY;
        @Nullable
        public BlockEntity blockEntity;
        public float explosionRadius;

        public Builder(ServerLevel level) {
            this.level = level;
        }
    }
}
