package com.lorsaren.knextras.entity.custom.cargeneric;

import com.lorsaren.knextras.item.ModItems;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CarEntityDiesProcedure {
	/**
	 * A wrecked cart leaves its car spawner item where it died, so it can be placed again.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level level && !level.isClientSide()) {
			ItemEntity entityToSpawn = new ItemEntity(level, x, y, z, new ItemStack(ModItems.CAR_SPAWNER.get()));
			entityToSpawn.setPickUpDelay(10);
			level.addFreshEntity(entityToSpawn);
		}
	}
}
