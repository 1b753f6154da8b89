// Stand-in of the host (Minecraft): the player on this client.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, BlockPos pos, float yRot, String name) {
        super(level, pos, yRot, name);
    }

    @Override
    public boolean isLocalPlayer() {
        return true;
    }
}
