/*
 * Holds the lemon TreeGrower, which grows the ordinary lemon configured feature and has no mega or
 * flower variant.
 */
package com.lorsaren.knextras.worldgen.tree;

import com.lorsaren.knextras.worldgen.ModConfiguredFeatures;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;

public final class ModTreeGrowers {
    public static final TreeGrower LEMON = new TreeGrower(
            "lorsaren:lemon",
            Optional.empty(),
            Optional.of(ModConfiguredFeatures.LEMON_KEY),
            Optional.empty()
    );

    private ModTreeGrowers() {
    }
}
