// Stand-in of the host (Minecraft): the client's side of block breaking.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

public class MultiPlayerGameMode {
    @Nullable
    private BlockPos destroyBlockPos;
    private boolean isDestroying;

    public void stopDestroyBlock() {
        isDestroying = false;
        destroyBlockPos = null;
    }

    public boolean isDestroying() {
        return isDestroying;
    }

}
