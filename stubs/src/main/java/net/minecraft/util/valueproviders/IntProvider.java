// Stand-in of the host (Minecraft): gives an int, possibly random, within known bounds.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);
}
