// Stand-in of the host (Minecraft): a test for which stacks a recipe slot accepts.
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    private Ingredient() {
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient();
    }
}
