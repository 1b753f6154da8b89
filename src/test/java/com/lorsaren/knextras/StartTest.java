/*
 * Loads a client game once and checks what the mod registers: how many of its own entries each
 * registry holds, that the mod's holders return the registered objects, that blocks have block
 * items and entities have attributes, and what the client registered. It also checks the creative
 * tab against the item registry and the fire odds common setup gives lemon blocks. The helper own
 * is also used by DedicatedServerTest.
 */
package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.component.ModDataComponents;
import com.lorsaren.knextras.entity.KNEntityTypes;
import com.lorsaren.knextras.item.ModBlockEntities;
import com.lorsaren.knextras.item.ModCreativeModeTabs;
import com.lorsaren.knextras.item.ModItems;
import com.lorsaren.knextras.screen.ModMenuTypes;
import com.lorsaren.knextras.sound.ModSounds;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 1 (start) and job 2 (creative tab), through the loaded mod. */
class StartTest {
    static ModLoading.Loaded game;

    @BeforeAll
    static void load() {
        game = ModLoading.load(Dist.CLIENT);
    }

    /**
     * Keeps the entries whose registry key is in the lorsaren namespace, in registry order, which
     * the tab and component checks compare against.
     */
    static <T> List<T> own(Registry<T> registry) {
        return registry.stream().filter(v -> registry.getKey(v).getNamespace().equals("lorsaren")).toList();
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", path);
    }

    @Test
    void loadingFillsEveryRegister() {
        assertEquals(325, own(BuiltInRegistries.BLOCK).size());
        assertEquals(452, own(BuiltInRegistries.ITEM).size());
        assertEquals(8, own(BuiltInRegistries.ENTITY_TYPE).size());
        assertEquals(7, own(BuiltInRegistries.BLOCK_ENTITY_TYPE).size());
        assertEquals(8, own(BuiltInRegistries.MENU).size());
        assertEquals(28, own(BuiltInRegistries.SOUND_EVENT).size());
        assertEquals(1, own(BuiltInRegistries.CREATIVE_MODE_TAB).size());
        // The mod's only custom stat is the golf ball hit counter.
        assertEquals(List.of(id("player_golfball_hit")), own(BuiltInRegistries.CUSTOM_STAT));
        assertSame(ModBlocks.EVAN_SPONGE.get(), BuiltInRegistries.BLOCK.get(id("evan_sponge")));
        assertSame(ModItems.CREDITCARD.get(), BuiltInRegistries.ITEM.get(id("creditcard")));
        assertSame(KNEntityTypes.CAR.get(), BuiltInRegistries.ENTITY_TYPE.get(id("car")));
        assertSame(ModBlockEntities.TROPHY_BLOCK_GOLD.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("trophy_block_gold")));
        assertSame(ModMenuTypes.CREDIT_CONTAINER.get(), BuiltInRegistries.MENU.get(id("credit_container")));
        assertSame(ModSounds.BIGLAUGH.get(), BuiltInRegistries.SOUND_EVENT.get(id("biglaugh")));
        assertSame(ModCreativeModeTabs.LORSAREN_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(id("lorsaren_tab")));
        // The order matters: STORED_LAVA must be registered before CREDIT_AMOUNT.
        assertEquals(List.of(ModDataComponents.STORED_LAVA.get(), ModDataComponents.CREDIT_AMOUNT.get()),
                own(BuiltInRegistries.DATA_COMPONENT_TYPE));
        // Every block but the potted sapling has its block item.
        for (Block block : own(BuiltInRegistries.BLOCK)) {
            // The potted sapling has no block item of its own; every other block's item must point
            // back to that same block.
            if (block != ModBlocks.POTTED_LEMON_SAPLING.get()) {
                assertSame(block, ((BlockItem) block.asItem()).getBlock(), block.toString());
            }
        }
        // Every mod entity type except PUMPKIN_BALL must have default attributes.
        own(BuiltInRegistries.ENTITY_TYPE).stream().filter(type -> type != KNEntityTypes.PUMPKIN_BALL.get())
                .forEach(type -> assertTrue(DefaultAttributes.hasSupplier(type), type.toString()));
        // The client registrations.
        assertEquals(8, game.client().screens().getScreens().size());
        assertEquals(8, game.client().renderers().getEntityRenderers().size());
        assertEquals(7, game.client().renderers().getBlockEntityRenderers().size());
        assertEquals(1, game.client().guiLayers().getLayers().stream()
                .filter(layer -> layer.getKey().getNamespace().equals("lorsaren")).count());
        // Exactly three item extensions are registered on the client.
        assertEquals(3, game.client().extensions().getItemExtensions().size());
    }

    @Test
    void creativeTabListsEveryItemButTheHiddenOnes() {
        // The tab's display items come in tab order.
        List<Item> shown = ModCreativeModeTabs.LORSAREN_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
        List<Item> expected = own(BuiltInRegistries.ITEM).stream()
                .filter(i -> i != ModItems.INCOMPLETE_EVAN_SPONGE.get() && i != ModItems.INCOMPLETE_MINERBEARD.get())
                .toList();
        // The tab must list items in registry order, leaving out only the two incomplete items.
        assertEquals(expected, shown);
        // 452 registered items minus the two hidden ones gives 450.
        assertEquals(450, shown.size());
    }

    @Test
    void commonSetupMakesLemonWoodBurnable() {
        // Ignite and burn odds are kept on the fire block, so reading them back shows what common
        // setup registered.
        FireBlock fire = (FireBlock) Blocks.FIRE;
        assertEquals(5, fire.getIgniteOdds(ModBlocks.LEMON_LOG.get().defaultBlockState()));
        assertEquals(5, fire.getBurnOdds(ModBlocks.STRIPPED_LEMON_WOOD.get().defaultBlockState()));
        assertEquals(20, fire.getBurnOdds(ModBlocks.LEMON_DOOR.get().defaultBlockState()));
        assertEquals(30, fire.getIgniteOdds(ModBlocks.LEMON_LEAVES.get().defaultBlockState()));
        assertEquals(60, fire.getBurnOdds(ModBlocks.LEMON_LEAVES.get().defaultBlockState()));
        // Bricks are not flammable, so their burn odds stay 0.
        assertEquals(0, fire.getBurnOdds(Blocks.BRICKS.defaultBlockState()));
    }
}
