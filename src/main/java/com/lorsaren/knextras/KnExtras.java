/*
 * Serves as the mod's entry point: the loader builds it with the mod event bus, and the
 * constructor attaches every deferred register, the setup and creative-tab listeners and the
 * common config to that bus. Common setup later queues flammability odds for lemon wood to run on
 * the main thread. The nested client class, loaded only on the client, maps each menu type to its
 * screen and each entity and block entity type to its renderer. Those mappings call get() on
 * holders that the constructor's registers fill, so they depend on that registration having been
 * attached first.
 */
package com.lorsaren.knextras;

import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.block.entity.renderer.TrophyBaseBlockEntityRenderer;
import com.lorsaren.knextras.component.ModDataComponents;
import com.lorsaren.knextras.entity.KNEntityTypes;
import com.lorsaren.knextras.entity.client.BallRenderer;
import com.lorsaren.knextras.entity.client.BigPumpkinRenderer;
import com.lorsaren.knextras.entity.client.CarRenderer;
import com.lorsaren.knextras.entity.client.EasterEggRenderer;
import com.lorsaren.knextras.entity.client.GolfballRenderer;
import com.lorsaren.knextras.entity.client.MushroomSpiritRenderer;
import com.lorsaren.knextras.entity.client.PoolballRenderer;
import com.lorsaren.knextras.inventory.CreditContainer;
import com.lorsaren.knextras.item.ModBlockEntities;
import com.lorsaren.knextras.item.ModCreativeModeTabs;
import com.lorsaren.knextras.item.ModItems;
import com.lorsaren.knextras.screen.CreditCardScreen;
import com.lorsaren.knextras.screen.ModMenuTypes;
import com.lorsaren.knextras.screen.TrophyBaseMenu;
import com.lorsaren.knextras.screen.TrophyBlackScreen;
import com.lorsaren.knextras.screen.TrophyBronzeScreen;
import com.lorsaren.knextras.screen.TrophyDiamondScreen;
import com.lorsaren.knextras.screen.TrophyGoldScreen;
import com.lorsaren.knextras.screen.TrophyPaperScreen;
import com.lorsaren.knextras.screen.TrophyRedScreen;
import com.lorsaren.knextras.screen.TrophySilverScreen;
import com.lorsaren.knextras.sound.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * The loader creates this class for the id "lorsaren" and passes the mod event bus and container
 * into the constructor.
 */
@Mod(KnExtras.MODID)
public class KnExtras
{
    public static final int maxValue = 999999999;
    /**
     * Namespace for every id registered here and for the client subscriber below; changing it
     * moves all registry names, such as lorsaren:player_golfball_hit.
     */
    public static final String MODID = "lorsaren";
    /**
     * Entries stay unresolved until the constructor attaches this register to the mod bus.
     */
    public static final DeferredRegister<ResourceLocation> CUSTOM_STATS =
            DeferredRegister.create(Registries.CUSTOM_STAT, MODID);
    /**
     * The stat's value is its own id, "lorsaren:player_golfball_hit", the same as the registry
     * name it is stored under.
     */
    public static final DeferredHolder<ResourceLocation, ResourceLocation> GOLFBALL_HIT =
            CUSTOM_STATS.register("player_golfball_hit", () -> ResourceLocation.fromNamespaceAndPath(MODID, "player_golfball_hit"));

    public static final Logger LOGGER = LogUtils.getLogger();
    public KnExtras(IEventBus modEventBus, ModContainer modContainer)
    {
        modEventBus.addListener(this::commonSetup);

        // Register this instance for game events handled by its @SubscribeEvent methods, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Without this call GOLFBALL_HIT is never bound, so its get() would fail.
        CUSTOM_STATS.register(modEventBus);

        // Register the Deferred Register to the mod event bus so tabs get registered
        ModCreativeModeTabs.register(modEventBus);
        // Menu types must be attached here because registerScreens reads them with get(); the
        // entity and block entity types read in registerBER depend on their registers in the same
        // way.
        ModMenuTypes.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModSounds.register(modEventBus);
        KNEntityTypes.register(modEventBus);


        // The listener has an empty body, so this class adds nothing to existing creative tabs.
        modEventBus.addListener(this::addCreative);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs on the mod bus during common setup, on both client and server.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Make the lemon wood blocks burnable
        event.enqueueWork(() -> {
            // Blocks.FIRE is a FireBlock instance, so the cast holds; setFlammable takes the odds
            // of catching fire first and the odds of burning away second.
            FireBlock fire = (FireBlock) Blocks.FIRE;
            for (DeferredBlock<? extends Block> log : ModBlocks.LEMON_LOGS) {
                // Logs use 5 to catch and 5 to burn away, the same odds vanilla gives its logs.
                fire.setFlammable(log.get(), 5, 5);
            }
            for (DeferredBlock<? extends Block> plankShape : ModBlocks.LEMON_PLANK_SHAPES) {
                // Plank shapes catch fire at the same odds as logs but burn away four times as
                // readily (20 versus 5).
                fire.setFlammable(plankShape.get(), 5, 20);
            }
            // Leaves catch six times as readily as logs (30 versus 5) and burn away fastest, at
            // 60.
            fire.setFlammable(ModBlocks.LEMON_LEAVES.get(), 30, 60);
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    static class ClientModEvents
    {
        @SubscribeEvent
        static void onClientSetup(FMLClientSetupEvent event)
        {
        }
        /**
         * Each trophy menu type gets its own screen class, but all seven casts require the menu to
         * be a TrophyBaseMenu; a menu type that creates another class would throw
         * ClassCastException when its screen opens.
         */
        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            event.register(ModMenuTypes.TROPHY_BLACK_MENU.get(),
                    (menu, playerInventory, title) -> new TrophyBlackScreen((TrophyBaseMenu) menu, playerInventory, title));
            event.register(ModMenuTypes.TROPHY_BRONZE_MENU.get(),
                    (menu, playerInventory, title) -> new TrophyBronzeScreen((TrophyBaseMenu) menu, playerInventory, title));
            event.register(ModMenuTypes.TROPHY_DIAMOND_MENU.get(),
                    (menu, playerInventory, title) -> new TrophyDiamondScreen((TrophyBaseMenu) menu, playerInventory, title));
            event.register(ModMenuTypes.TROPHY_GOLD_MENU.get(),
                    (menu, playerInventory, title) -> new TrophyGoldScreen((TrophyBaseMenu) menu, playerInventory, title));
            event.register(ModMenuTypes.TROPHY_PAPER_MENU.get(),
                    (menu, playerInventory, title) -> new TrophyPaperScreen((TrophyBaseMenu) menu, playerInventory, title));
            event.register(ModMenuTypes.TROPHY_RED_MENU.get(),
                    (menu, playerInventory, title) -> new TrophyRedScreen((TrophyBaseMenu) menu, playerInventory, title));
            event.register(ModMenuTypes.TROPHY_SILVER_MENU.get(),
                    (menu, playerInventory, title) -> new TrophySilverScreen((TrophyBaseMenu) menu, playerInventory, title));
            // The credit container pairs instead with CreditCardScreen, and its menu is cast to
            // CreditContainer.
            event.register(ModMenuTypes.CREDIT_CONTAINER.get(),
                    (menu, playerInventory, title) -> new CreditCardScreen((CreditContainer) menu, playerInventory, title));
        }

        /**
         * Binds a renderer factory to each custom entity type and to each of the seven trophy
         * block entity types.
         */
        @SubscribeEvent
        public static void registerBER(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(KNEntityTypes.POOLBALL.get(), PoolballRenderer::new);
            event.registerEntityRenderer(KNEntityTypes.GOLFBALL.get(), GolfballRenderer::new);
            event.registerEntityRenderer(KNEntityTypes.BALL.get(), BallRenderer::new);
            event.registerEntityRenderer(KNEntityTypes.EASTEREGG.get(), EasterEggRenderer::new);
            event.registerEntityRenderer(KNEntityTypes.CAR.get(), CarRenderer::new);
            event.registerEntityRenderer(KNEntityTypes.BIGPUMPKIN.get(), BigPumpkinRenderer::new);
            event.registerEntityRenderer(KNEntityTypes.MUSHROOM_SPIRIT.get(), MushroomSpiritRenderer::new);
            // NoopRenderer draws nothing, so pumpkin ball entities have no visible model.
            event.registerEntityRenderer(KNEntityTypes.PUMPKIN_BALL.get(), NoopRenderer::new);
            // All seven trophy block entity types use the same renderer class,
            // TrophyBaseBlockEntityRenderer.
            event.registerBlockEntityRenderer(ModBlockEntities.TROPHY_BLOCK_BLACK.get(), TrophyBaseBlockEntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.TROPHY_BLOCK_BRONZE.get(), TrophyBaseBlockEntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.TROPHY_BLOCK_DIAMOND.get(), TrophyBaseBlockEntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.TROPHY_BLOCK_GOLD.get(), TrophyBaseBlockEntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.TROPHY_BLOCK_PAPER.get(), TrophyBaseBlockEntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.TROPHY_BLOCK_RED.get(), TrophyBaseBlockEntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.TROPHY_BLOCK_SILVER.get(), TrophyBaseBlockEntityRenderer::new);

        }
    }
}
