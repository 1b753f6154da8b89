// Stand-in of the host (Minecraft): brings a block entity's update tag to clients.
package net.minecraft.network.protocol.game;

import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public record ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, CompoundTag tag)
        implements Packet<ClientGamePacketListener> {
    public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) {
        // Uses an empty lookup provider; Minecraft uses the level's registry access.
        CompoundTag tag = blockEntity.getUpdateTag(HolderLookup.Provider.create(Stream.empty()));
        return new ClientboundBlockEntityDataPacket(blockEntity.getBlockPos(), blockEntity.getType(), tag);
    }
}
