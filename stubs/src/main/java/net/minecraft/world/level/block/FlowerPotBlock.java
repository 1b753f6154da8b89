// Stand-in of the host (Minecraft): a flower pot, empty or holding a plant.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import javax.annotation.Nullable;

public class FlowerPotBlock extends Block {
    private final Supplier<? extends Block> plant;

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant,
                          Properties properties) {
        super(properties);
        this.plant = plant;
    }

    public Block getPotted() {
        return plant.get();
    }

}
