/*
 * Drives damage effects for a car from a per-call timer kept in the entity's persistent data. Each
 * call adds 0.05 to the timer, and the entity's health picks a band. Once the timer reaches that
 * band's threshold, the code emits particles and sounds one block up and one block toward negative
 * z, then resets the timer to 0.
 */
package com.lorsaren.knextras.entity.custom.cargeneric;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class CarOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, int x, int y, int z, Entity entity) {
		if (entity == null)
			return;
		// At health 15 or above the timer is never reset, so after a drop in health the first
		// check passes immediately.
		entity.getPersistentData().putDouble("timer", entity.getPersistentData().getDouble("timer") + 0.05);
		// Non-living entities read as -1 and so fall into the lowest-health band.
		double health = entity instanceof LivingEntity livingEntity ? livingEntity.getHealth() : -1;
		// Lower health fires more often: threshold 1 takes about 20 calls, 1.5 about 30, and 2
		// about 40.
		if (health < 5) {
			if (entity.getPersistentData().getDouble("timer") >= 1) {
				if (world instanceof ServerLevel serverLevel)
					serverLevel.sendParticles(ParticleTypes.SMOKE, (x), (y + 1), (z - 1), 1, 0, 0.1, 0, 0.01);
				if (world instanceof ServerLevel serverLevel)
					serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, (x), (y + 1), (z - 1), 1, 0, 0.1, 0, 0.01);
				if (world instanceof ServerLevel serverLevel)
					serverLevel.sendParticles(ParticleTypes.FLAME, (x), (y + 1), (z - 1), 1, 0, 0.1, 0, 0.01);
				playAt(world, x, y, z, SoundEvents.FIRE_AMBIENT);
				playAt(world, x, y, z, SoundEvents.FURNACE_FIRE_CRACKLE);
				entity.getPersistentData().putDouble("timer", 0);
			}
		} else if (health < 10) {
			if (entity.getPersistentData().getDouble("timer") >= 1.5) {
				if (world instanceof ServerLevel serverLevel)
					serverLevel.sendParticles(ParticleTypes.SMOKE, (x), (y + 1), (z - 1), 1, 0, 0.1, 0, 0.01);
				if (world instanceof ServerLevel serverLevel)
					serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, (x), (y + 1), (z - 1), 1, 0, 0.1, 0, 0.01);
				playAt(world, x, y, z, SoundEvents.FURNACE_FIRE_CRACKLE);
				entity.getPersistentData().putDouble("timer", 0);
			}
		} else if (health < 15) {
			if (entity.getPersistentData().getDouble("timer") >= 2) {
				if (world instanceof ServerLevel serverLevel)
					serverLevel.sendParticles(ParticleTypes.SMOKE, (x), (y + 1), (z - 1), 1, 0, 0.1, 0, 0.01);
				entity.getPersistentData().putDouble("timer", 0);
			}
		}
	}

	/**
	 * On the server the sound plays for nearby players with no one excluded; on a client it plays
	 * only locally.
	 */
	private static void playAt(LevelAccessor world, int x, int y, int z, SoundEvent sound) {
		if (world instanceof Level level) {
			if (!level.isClientSide()) {
				level.playSound(null, new BlockPos(x, (y + 1), (z - 1)), sound, SoundSource.NEUTRAL, 1, 1);
			} else {
				level.playLocalSound(x, (y + 1), (z - 1), sound, SoundSource.NEUTRAL, 1, 1, false);
			}
		}
	}
}
