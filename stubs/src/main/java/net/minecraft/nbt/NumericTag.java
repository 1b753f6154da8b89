// Stand-in of the host (Minecraft): a number in named binary data.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    protected NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public Tag copy() {
        return this;
    }

    public byte getAsByte() {
        return value.byteValue();
    }

    /**
     * For a double tag this truncates toward zero (-1.5 gives -1); Minecraft's double tag floors
     * it (-2).
     */
    public int getAsInt() {
        return value.intValue();
    }

    public double getAsDouble() {
        return value.doubleValue();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag n && n.id == id && n.value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        String suffix = switch (id) {
            case TAG_BYTE -> "b";
            case TAG_DOUBLE -> "d";
            default -> "";
        };
        return value + suffix;
    }
}
