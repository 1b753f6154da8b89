// Stand-in of the host (Minecraft): a loot builder that takes functions.
package net.minecraft.world.level.storage.loot.functions;

public interface FunctionUserBuilder<T extends FunctionUserBuilder<T>> {
    T apply(LootItemFunction.Builder function);

    T unwrap();
}
