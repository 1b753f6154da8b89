/*
 * Declares the mod's sound events in one deferred register under the lorsaren namespace: one disc
 * sound per custom record, plus effect, equipment and car sounds. Each SoundEvent is only built
 * when the register fires on the bus passed to register.
 */
package com.lorsaren.knextras.sound;

import com.lorsaren.knextras.CustomRecord;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * Must stay above the static block, because static initialisers run in source order and the
     * loop below registers on this field.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "lorsaren");
    // Custom music discs
    static {
        // Disc sounds get ids of the form music_disc.<record name>; the handles returned for them
        // are not kept in this class.
        for (CustomRecord record : CustomRecord.ALL_RECORDS) {
            registerSoundEvent("music_disc." + record.name());
        }
    }
    public static final Supplier<SoundEvent> AIRPORT = registerSoundEvent("airport");
    public static final Supplier<SoundEvent> TAKEOFF = registerSoundEvent("takeoff");
    public static final Supplier<SoundEvent> GOAL1 = registerSoundEvent("goal1");
    public static final Supplier<SoundEvent> BIGSTEP = registerSoundEvent("bigstep");
    public static final Supplier<SoundEvent> BIGPAIN = registerSoundEvent("bigpain");
    public static final Supplier<SoundEvent> BIGDEATH = registerSoundEvent("bigdeath");
    public static final Supplier<SoundEvent> BIGBREATHE = registerSoundEvent("bigbreathe");
    public static final Supplier<SoundEvent> BIGLAUGH = registerSoundEvent("biglaugh");
    //Equipment sounds
    public static final Holder<SoundEvent> EQUIP_TREE = registerSoundEventForHolder("tree");
    public static final Holder<SoundEvent> EQUIP_PURR = registerSoundEventForHolder("purr");
    public static final Holder<SoundEvent> EQUIP_HANGING_CAT = registerSoundEventForHolder("hangingcat");
    public static final Holder<SoundEvent> EQUIP_PRIPP = registerSoundEventForHolder("pripp");
    //Car noises
    public static final Supplier<SoundEvent> CAR_DRIVING = registerSoundEvent("car");

    /**
     * The registry name and the sound id use the same path, and variable range events let the
     * hearing distance scale with volume.
     */
    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("lorsaren", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Same registration as registerSoundEvent; the register returns a holder that works both as a
     * Supplier and as a Holder, so only the declared return type differs.
     */
    private static Holder<SoundEvent> registerSoundEventForHolder(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("lorsaren", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Attaches the register to the given bus; this has to happen during mod setup, before registry
     * events fire, or none of these sounds get registered.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
