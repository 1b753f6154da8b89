// Stand-in of the host (Minecraft): the client, with its player, level, screen, options and sounds.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static Minecraft instance;

    @Nullable
    public LocalPlayer player;
    @Nullable
    public ClientLevel level;
    @Nullable
    public Screen screen;
    @Nullable
    public MultiPlayerGameMode gameMode;
    public final Options options = new Options();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer();
    private final SoundManager soundManager = new SoundManager();
    private final DeltaTracker.Timer timer = new DeltaTracker.Timer();
    private final ItemColors itemColors = new ItemColors();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    /**
     * The GUI-scaled size is fixed at 427 by 240 here and never changes, rather than following a
     * real window.
     */
    private final Window window = new Window(427, 240);

    public static Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public void setScreen(@Nullable Screen newScreen) {
        if (screen != null && screen != newScreen) {
            screen.removed();
        }
        screen = newScreen;
        if (newScreen != null) {
            newScreen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public DeltaTracker.Timer getTimer() {
        return timer;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public void tick() {
        if (screen != null) {
            screen.tick();
        } else {
            while (options.keyAttack.consumeClick()) {
                startAttack();
            }
        }
        soundManager.tick();
        // Only the Post tick event is posted here; NeoForge's client also posts
        // ClientTickEvent.Pre at the start of each tick.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public boolean startAttack() {
        if (player == null) {
            return false;
        }
        // Here startAttack only posts the event and reports whether it was cancelled; Minecraft's
        // also checks the miss cooldown and what the player is aiming at, then attacks or breaks.
        InputEvent.InteractionKeyMappingTriggered event =
            new InputEvent.InteractionKeyMappingTriggered(0, options.keyAttack, InteractionHand.MAIN_HAND);
        NeoForge.EVENT_BUS.post(event);
        return !event.isCanceled();
    }
}
