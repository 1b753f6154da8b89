package com.lorsaren.knextras.client;

import com.lorsaren.knextras.entity.custom.CarEntity;
import com.lorsaren.knextras.sound.ModSounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Looping engine sound for one {@link CarEntity}.
 *
 * <ul>
 *   <li><b>Pitch</b> follows the revs derived from the car's measured speed
 *       ({@link CarEntity#revsForSpeed(float)}), winding from {@link #GEAR_LOW_PITCH} up to
 *       {@link #GEAR_REDLINE_PITCH}.</li>
 *   <li><b>Volume</b> comes from the speed fraction, so the engine swells with how fast the car is
 *       going. With a driver it never drops below {@link #IDLE_VOLUME}; without one it goes silent
 *       at rest.</li>
 * </ul>
 *
 * <p>This is a client-only {@link AbstractTickableSoundInstance} started from
 * {@link CarSoundHandler}.
 */
@OnlyIn(Dist.CLIENT)
public class CarEngineSoundInstance extends AbstractTickableSoundInstance {
    /** Engine loudness at standstill while someone is in the car. */
    private static final float IDLE_VOLUME = 0.22f;
    /** Peak engine loudness at top speed. */
    private static final float MOVING_VOLUME = 0.85f;
    /** Pitch at the bottom of the rev range. */
    private static final float GEAR_LOW_PITCH = 0.42f;
    /** Pitch at the top of the rev range (redline). */
    private static final float GEAR_REDLINE_PITCH = 0.95f;

    private final CarEntity car;

    public CarEngineSoundInstance(CarEntity car) {
        // A fresh unseeded random per instance, so cars do not share sound variant rolls.
        super(ModSounds.CAR_DRIVING.get(), SoundSource.NEUTRAL, SoundInstance.createUnseededRandom());
        this.car = car;
        this.looping = true;
        this.delay = 0;
        // Starting at zero volume and low pitch matches a parked car. This only works because
        // canStartSilent returns true.
        this.volume = 0f;
        this.pitch = GEAR_LOW_PITCH;
        // The start position is set here so the first frames, before any tick, already play at the
        // car.
        this.x = car.getX();
        this.y = car.getY();
        this.z = car.getZ();
    }

    @Override
    public boolean canPlaySound() {
        // A silenced car never plays its engine.
        return !car.isSilent();
    }

    /**
     * The sound starts at zero volume (a parked car), so it must be allowed to start silent.
     */
    @Override
    public boolean canStartSilent() {
        return true;
    }

    @Override
    public void tick() {
        // Stop once the car is removed.
        if (car.isRemoved()) {
            // Return right after stopping so a removed car is no longer followed.
            this.stop();
            return;
        }
        // Follow the car even while the game is frozen.
        this.x = car.getX();
        this.y = car.getY();
        this.z = car.getZ();
        // Don't touch volume/pitch while the game is frozen; hold the last values until it resumes.
        if (!car.level().tickRateManager().runsNormally()) {
            return;
        }
        // Taking the absolute value gives reversing the same pitch and volume as driving forward
        // at that speed.
        float speed = Math.abs(car.getMeasuredSpeed());
        // Rev fraction for the current speed and a 0..1 speed fraction.
        float revs = CarEntity.revsForSpeed(speed);
        // Speeds above MAX_SPEED still give 1. At half of MAX_SPEED with a driver, volume is
        // lerp(0.5, 0.22, 0.85) = 0.535.
        float speedFraction = Mth.clamp(speed / CarEntity.MAX_SPEED, 0F, 1F);
        boolean occupied = car.isVehicle();

        // For example, revs 0.5 gives a pitch of 0.42 + 0.5 × 0.53 = 0.685.
        this.pitch = Mth.lerp(revs, GEAR_LOW_PITCH, GEAR_REDLINE_PITCH);
        // Driverless below 2% of MAX_SPEED the sound is cut to 0. Just above that it starts near
        // 0.017 (0.02 × 0.85).
        if (occupied) {
            // Driver present: an idle floor that only gets louder with speed.
            this.volume = Mth.lerp(speedFraction, IDLE_VOLUME, MOVING_VOLUME);
        } else {
            // Driverless: silent at rest, rising with speed once it rolls.
            this.volume = speedFraction < 0.02f
                ? 0F
                : Mth.lerp(speedFraction, 0F, MOVING_VOLUME);
        }
    }
}
