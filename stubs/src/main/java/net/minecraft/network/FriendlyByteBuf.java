// Stand-in of the host (Minecraft): a byte buffer with the game's helpers (VarInts, UTF strings, block positions).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public FriendlyByteBuf writeVarInt(int value) {
        ByteBufCodecs.writeVarInt(this, value);
        return this;
    }

    public int readVarInt() {
        return ByteBufCodecs.readVarInt(this);
    }

    public FriendlyByteBuf writeUtf(String value) {
        ByteBufCodecs.writeUtf(this, value, ByteBufCodecs.MAX_STRING_LENGTH);
        return this;
    }

    public String readUtf() {
        return ByteBufCodecs.readUtf(this, ByteBufCodecs.MAX_STRING_LENGTH);
    }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        writeInt(pos.getX());
        writeInt(pos.getY());
        writeInt(pos.getZ());
        return this;
    }

    public BlockPos readBlockPos() {
        int x = readInt();
        int y = readInt();
        return new BlockPos(x, y, readInt());
    }
}
