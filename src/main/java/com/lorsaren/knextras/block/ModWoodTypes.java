/*
 * Registers a lemon block set type and a lemon wood type built on it, both named "lorsaren:lemon";
 * LEMON_SET is declared first because LEMON's constructor takes it.
 */
package com.lorsaren.knextras.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class ModWoodTypes {

    public static final BlockSetType LEMON_SET = BlockSetType.register(
            new BlockSetType("lorsaren:lemon")
    );

    public static final WoodType LEMON = WoodType.register(
            new WoodType("lorsaren:lemon", LEMON_SET)
    );

    private ModWoodTypes() {}
}
