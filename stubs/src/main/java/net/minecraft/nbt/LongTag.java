// Stand-in of the host (Minecraft): a long in named binary data.
package net.minecraft.nbt;

public final class LongTag extends NumericTag {
    private LongTag(long value) {
        super(TAG_LONG, value);
    }

    public static LongTag valueOf(long value) {
        return new LongTag(value);
    }
}
