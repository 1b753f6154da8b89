/*
 * Loads the mod as a dedicated server and checks that no client side exists, that the common
 * blocks are still registered and that the client event subscriber and the listed screen and
 * renderer classes were never loaded by the test's class loader.
 */
package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Method;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.Test;

/** Job 1 on a dedicated server: everything common loads, and no client class does. */
class DedicatedServerTest {
    @Test
    void loadsWithoutClientClasses() throws Exception {
        ModLoading.Loaded game = ModLoading.load(Dist.DEDICATED_SERVER);
        assertNull(game.client());
        assertEquals(325, StartTest.own(BuiltInRegistries.BLOCK).size());
        // Class.forName with initialize false only resolves the class for the comparison without
        // running its static code.
        assertFalse(game.subscribers().contains(Class.forName("com.lorsaren.knextras.KnExtras$ClientModEvents", false, getClass().getClassLoader())));
        // findLoadedClass is protected, so reflection with setAccessible reaches it; it only
        // reports classes already defined and never loads one.
        Method findLoaded = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
        findLoaded.setAccessible(true);
        for (String name : new String[]{"screen.CreditCardScreen", "screen.TrophyGoldScreen", "entity.client.CarRenderer",
                "block.entity.renderer.TrophyBaseBlockEntityRenderer", "client.renderer.ArmorRenderer"}) {
            assertNull(findLoaded.invoke(getClass().getClassLoader(), "com.lorsaren.knextras." + name), name);
        }
    }
}
