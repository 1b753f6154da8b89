/*
 * Writes item models for plain items and for the blocks whose item model ModBlockStateProvider
 * does not write. Flat icons come from basicItem, which uses "item/<name>", or from a
 * "block/<name>" texture on "item/generated". Buttons, fences and walls reuse vanilla inventory
 * parents textured with their base block. Minerbeard stages use a mod parent model.
 */
package com.lorsaren.knextras.datagen;

import com.lorsaren.knextras.block.BrickColor;
import com.lorsaren.knextras.block.BrickFamily;
import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.item.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "lorsaren", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        basicItem(ModItems.INCOMPLETE_EVAN_SPONGE.get());
        basicItem(ModItems.LEMON.get());
        // basicItem reads the texture "item/lemon_door", so the door's icon is a separate item
        // texture.
        basicItem(ModBlocks.LEMON_DOOR.asItem());
        // The sapling item shows the block texture "block/lemon_sapling" as a flat icon.
        flatBlockTextureItem(ModBlocks.LEMON_SAPLING.getId().getPath());
        buttonItem(ModBlocks.LEMON_BUTTON, ModBlocks.LEMON_PLANKS);
        fenceItem(ModBlocks.LEMON_FENCE, ModBlocks.LEMON_PLANKS);
        minerBeardStage("minerbeard_frame");
        minerBeardStage("incomplete_minerbeard");

        // Each colour gets two flat items, its clay ball and its brick.
        for (BrickColor color : BrickColor.ALL) {
            basicItem(ModItems.clayBall(color).get());
            basicItem(ModItems.brickItem(color).get());
        }

        ModBlocks.KEVIN_DOORS.values().forEach(door -> basicItem(door.asItem()));

        for (BrickFamily family : ModBlocks.BRICK_FAMILIES.values()) {
            buttonItem(family.button(), family.bricks());
            wallItem(family.wall(), family.bricks());
        }

        // Each sign's item is a flat icon that reuses the sign's block texture.
        ModBlocks.ALPHANUMERIC_SIGNS.forEach((character, block) -> {
            String name = block.getId().getPath();
            // A path with no namespace parses to "minecraft", so this is vanilla's
            // "item/generated".
            withExistingParent(name, ResourceLocation.parse("item/generated"))
                    .texture("layer0", ResourceLocation.fromNamespaceAndPath("lorsaren", "block/" + name));
        });
    }

    public void buttonItem(DeferredBlock<?> block, DeferredBlock<Block> baseBlock) {
        // "texture" is the key that vanilla's button_inventory parent reads. For a brick family it
        // resolves to "lorsaren:block/<bricks name>".
        withExistingParent(block.getId().getPath(), mcLoc("block/button_inventory"))
                .texture("texture", ResourceLocation.fromNamespaceAndPath("lorsaren",
                        "block/" + baseBlock.getId().getPath()));
    }

    public void fenceItem(DeferredBlock<?> block, DeferredBlock<Block> baseBlock) {
        withExistingParent(block.getId().getPath(), mcLoc("block/fence_inventory"))
                .texture("texture", ResourceLocation.fromNamespaceAndPath("lorsaren",
                        "block/" + baseBlock.getId().getPath()));
    }

    private ItemModelBuilder flatBlockTextureItem(String name) {
        return withExistingParent(name, ResourceLocation.parse("item/generated"))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath("lorsaren", "block/" + name));
    }

    public void wallItem(DeferredBlock<?> block, DeferredBlock<Block> baseBlock) {
        // Vanilla's wall_inventory parent reads the key "wall", not "texture".
        withExistingParent(block.getId().getPath(), mcLoc("block/wall_inventory"))
                .texture("wall", ResourceLocation.fromNamespaceAndPath("lorsaren",
                        "block/" + baseBlock.getId().getPath()));
    }

    /**
     * Same output as flatBlockTextureItem, but takes the name from the block's registry id.
     */
    private ItemModelBuilder saplingItem(DeferredBlock<Block> sapling) {
        return withExistingParent(sapling.getId().getPath(), ResourceLocation.parse("item/generated")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("lorsaren", "block/" + sapling.getId().getPath()));
    }

    /** An item model on the minerbeard parent, textured with the given stage's own texture. */
    private ItemModelBuilder minerBeardStage(String name) {
        // withExistingParent checks that "item/minerbeard" exists, so that model must already be
        // in the resources. The stage texture is set both on the parent's "0" key and as the
        // particle.
        return withExistingParent(name, modLoc("item/minerbeard"))
                .texture("0", modLoc("item/" + name))
                .texture("particle", modLoc("item/" + name));
    }
}
