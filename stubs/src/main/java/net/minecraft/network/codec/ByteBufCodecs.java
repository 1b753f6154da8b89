// Stand-in of the host (Minecraft): the basic stream codecs over a netty ByteBuf.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public final class ByteBufCodecs {
    public static final int MAX_STRING_LENGTH = 32767;

    public static final StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBufCodecs::writeVarInt, ByteBufCodecs::readVarInt);
    public static final StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 =
            StreamCodec.of((buf, s) -> writeUtf(buf, s, MAX_STRING_LENGTH), buf -> readUtf(buf, MAX_STRING_LENGTH));

    private ByteBufCodecs() {
    }

    public static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    /**
     * A string that is too long throws IllegalArgumentException here, where Minecraft throws
     * netty's EncoderException.
     */
    public static void writeUtf(ByteBuf buf, String value, int maxLength) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("String too big (" + value.length() + " > " + maxLength + ")");
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    /**
     * A bad length or string throws IllegalStateException here, where Minecraft throws netty's
     * DecoderException.
     */
    public static String readUtf(ByteBuf buf, int maxLength) {
        int length = readVarInt(buf);
        if (length < 0 || length > maxLength * 3) {
            throw new IllegalStateException("Bad string length " + length);
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) {
            throw new IllegalStateException("String too big (" + s.length() + " > " + maxLength + ")");
        }
        return s;
    }
}
