// Stand-in of the host (Minecraft): a loot builder that takes conditions.
package net.minecraft.world.level.storage.loot.predicates;

public interface ConditionUserBuilder<T extends ConditionUserBuilder<T>> {
    T when(LootItemCondition.Builder condition);

    T unwrap();
}
