// Stand-in of the host (Minecraft): the sounds a block makes (break, step, place, hit, fall).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType();
    public static final SoundType GRAVEL = new SoundType();
    public static final SoundType GRASS = new SoundType();
    public static final SoundType WOOL = new SoundType();
    public static final SoundType SPONGE = new SoundType();
    public static final SoundType NETHERITE_BLOCK = new SoundType();
    public static final SoundType COPPER = new SoundType();

    private SoundType() {
    }
}
