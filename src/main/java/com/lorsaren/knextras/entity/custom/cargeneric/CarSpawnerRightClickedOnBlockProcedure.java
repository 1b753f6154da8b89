/*
 * Places a car when a spawner item is used on a block, but only if the 3 by 3 layer right above
 * the clicked block is all plain air. It takes one item from the stack, spawns the car on the
 * server with a random facing and plays a sound.
 */
package com.lorsaren.knextras.entity.custom.cargeneric;

import com.lorsaren.knextras.entity.KNEntityTypes;
import com.lorsaren.knextras.entity.custom.CarEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class CarSpawnerRightClickedOnBlockProcedure {
	public static void execute(LevelAccessor world, int x, int y, int z, Entity entity, ItemStack inHand) {
		if (entity == null)
			return;
		// Compares against Blocks.AIR only, so any other block in the nine positions at y + 1,
		// including other air kinds, blocks the spawn.
		if ((world.getBlockState(new BlockPos((x - 1), (y + 1), (z - 1))).getBlock() == Blocks.AIR)
				&& (world.getBlockState(new BlockPos((x), (y + 1), (z - 1))).getBlock() == Blocks.AIR)
				&& (world.getBlockState(new BlockPos((x + 1), (y + 1), (z - 1))).getBlock() == Blocks.AIR)
				&& (world.getBlockState(new BlockPos((x - 1), (y + 1), (z))).getBlock() == Blocks.AIR)
				&& (world.getBlockState(new BlockPos((x), (y + 1), (z))).getBlock() == Blocks.AIR)
				&& (world.getBlockState(new BlockPos((x + 1), (y + 1), (z))).getBlock() == Blocks.AIR)
				&& (world.getBlockState(new BlockPos((x - 1), (y + 1), (z + 1))).getBlock() == Blocks.AIR)
				&& (world.getBlockState(new BlockPos((x), (y + 1), (z + 1))).getBlock() == Blocks.AIR)
				&& (world.getBlockState(new BlockPos((x + 1), (y + 1), (z + 1))).getBlock() == Blocks.AIR)) {
			// Shrinks on whichever side runs this, even though the car is spawned on the server
			// only.
			if (inHand != null)
				inHand.shrink(1);
			if (world instanceof ServerLevel serverLevel) {
				Entity entityToSpawn = new CarEntity(KNEntityTypes.CAR.get(), serverLevel);
				// Placed at the clicked block's integer x and z, one block up, with a random yaw
				// below 360 and pitch 0.
				entityToSpawn.moveTo(x, (y + 1), z, world.getRandom().nextFloat() * 360F, 0);
				if (entityToSpawn instanceof Mob mob)
					mob.finalizeSpawn(serverLevel, world.getCurrentDifficultyAt(entityToSpawn.blockPosition()), MobSpawnType.MOB_SUMMONED,
							null);
				world.addFreshEntity(entityToSpawn);
			}
			{
				if (world instanceof Level level) {
					// A server call reaches nearby players; a client call plays the sound locally
					// only.
					if (!level.isClientSide()) {
						level.playSound(null, new BlockPos(x, (y + 1), z), SoundEvents.VILLAGER_WORK_TOOLSMITH, SoundSource.NEUTRAL, 1, 1);
					} else {
						level.playLocalSound(x, (y + 1), z, SoundEvents.VILLAGER_WORK_TOOLSMITH, SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
	}
}
