/*
 * Generates the blockstate files, block models and block item models for the mod's blocks through
 * NeoForge's model builders. registerStatesAndModels builds the evan sponge first, then every
 * brick family, then the lemon wood set, then the alphanumeric signs. Each shape is placed in its
 * blockstate with the vanilla helpers, and the helpers name their models after the block. The
 * blockItem overloads then point item models at those names without checking them, so a block's
 * model must be written under exactly that path. Walls, buttons, fences and doors get no item
 * model here.
 */
package com.lorsaren.knextras.datagen;

import com.lorsaren.knextras.block.BrickFamily;
import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.block.custom.AlphanumericSignBlock;
import com.lorsaren.knextras.block.custom.EvanSponge;
import com.lorsaren.knextras.block.custom.LemonLeavesBlock;

import java.util.stream.IntStream;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.client.model.generators.MultiPartBlockStateBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Writes blockstates, block models and block item models under the "lorsaren" namespace. Blocks
 * whose item model is not made here get one in ModItemModelProvider.
 */
public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "lorsaren", exFileHelper);
    }

    /**
     * Boxed values 1 to 16, passed as one multipart condition so that a single part matches any
     * non-zero LAVA level.
     */
    private static final Integer[] FILLED_LEVELS = IntStream.rangeClosed(1, 16).boxed().toArray(Integer[]::new);

    @Override
    protected void registerStatesAndModels() {
        evanSponge();

        for (BrickFamily family : ModBlocks.BRICK_FAMILIES.values()) {
            Block base = family.bricks().get();
            // blockTexture gives "block/<bricks name>" in the block's namespace, so every shape in
            // the family shows the full brick texture.
            ResourceLocation texture = blockTexture(base);

            // Writes the cube model "block/<bricks name>", which the slab call below also uses as
            // its double-slab model. It has to come before slabBlock so that the model is already
            // registered as generated.
            blockWithItem(family.bricks());
            stairsBlock(family.stair().get(), texture);
            // stairsBlock names its main model after the block, which is the path blockItem points
            // to.
            blockItem(family.stair());
            // The second argument is a model location, not a texture: the double slab reuses the
            // full bricks model because its path equals the texture path.
            slabBlock(family.slab().get(), texture, texture);
            blockItem(family.slab());
            wallBlock(family.wall().get(), texture);
            buttonBlock(family.button().get(), texture);
            pressurePlateBlock(family.pressurePlate().get(), texture);
            blockItem(family.pressurePlate());
            // "true" makes the trapdoor orientable, so its models turn with its facing.
            trapdoorBlockWithRenderType(family.trapdoor().get(), texture, true, "cutout");
            // trapdoorBlock writes only "_bottom", "_top" and "_open" models and no model under
            // the plain name, so the item needs the suffix.
            blockItem(family.trapdoor(), "_bottom");

        }

        lemonTree();
        alphanumericSigns();
    }

    private void lemonTree() {
        ResourceLocation planks = modLoc("block/lemon_planks");
        ResourceLocation logSide = modLoc("block/lemon_log");
        ResourceLocation logTop = modLoc("block/lemon_log_top");
        ResourceLocation strippedSide = modLoc("block/stripped_lemon_log");
        ResourceLocation strippedTop = modLoc("block/stripped_lemon_log_top");

        axisBlock(ModBlocks.LEMON_LOG.get(), logSide, logTop);
        // Wood uses the bark texture as its end texture too, so all six faces show bark.
        axisBlock(ModBlocks.LEMON_WOOD.get(), logSide, logSide);
        axisBlock(ModBlocks.STRIPPED_LEMON_LOG.get(), strippedSide, strippedTop);
        axisBlock(ModBlocks.STRIPPED_LEMON_WOOD.get(), strippedSide, strippedSide);
        // axisBlock writes "<name>" for the vertical model and "<name>_horizontal", and the item
        // uses the vertical one.
        blockItem(ModBlocks.LEMON_LOG);
        blockItem(ModBlocks.LEMON_WOOD);
        blockItem(ModBlocks.STRIPPED_LEMON_LOG);
        blockItem(ModBlocks.STRIPPED_LEMON_WOOD);

        blockWithItem(ModBlocks.LEMON_PLANKS);

        // Leaves: a bare variant and a lemon-bearing variant, picked by the
        // LEMONS blockstate property.
        ModelFile bareLeaves = models().cubeAll("lemon_leaves", modLoc("block/lemon_leaves"))
                .renderType("cutout_mipped");
        ModelFile ripeLeaves = models().cubeAll("lemon_leaves_fruit", modLoc("block/lemon_leaves_fruit"))
                .renderType("cutout_mipped");
        // DISTANCE, PERSISTENT and WATERLOGGED are ignored, so LEMONS alone picks between the two
        // models for every other combination.
        getVariantBuilder(ModBlocks.LEMON_LEAVES.get())
                .forAllStatesExcept(state -> ConfiguredModel.builder()
                        .modelFile(state.getValue(LemonLeavesBlock.LEMONS) ? ripeLeaves : bareLeaves)
                        .build(), LeavesBlock.DISTANCE, LeavesBlock.PERSISTENT, LeavesBlock.WATERLOGGED);
        simpleBlockItem(ModBlocks.LEMON_LEAVES.get(), bareLeaves);
        simpleBlock(ModBlocks.LEMON_SAPLING.get(), models().cross("lemon_sapling", modLoc("block/lemon_sapling")).renderType("cutout"));
        // Uses vanilla's flower_pot_cross parent, which takes the plant texture through its
        // "plant" key.
        simpleBlock(ModBlocks.POTTED_LEMON_SAPLING.get(), models().singleTexture("potted_lemon_sapling", mcLoc("block/flower_pot_cross"), "plant", modLoc("block/lemon_sapling")).renderType("cutout"));

        // Fences, doors and buttons get no item model here; ModItemModelProvider writes those.
        stairsBlock(ModBlocks.LEMON_STAIRS.get(), planks);
        blockItem(ModBlocks.LEMON_STAIRS);
        // As with the bricks, the lemon planks model written above is used as the double slab.
        slabBlock(ModBlocks.LEMON_SLAB.get(), planks, planks);
        blockItem(ModBlocks.LEMON_SLAB);
        fenceBlock(ModBlocks.LEMON_FENCE.get(), planks);
        fenceGateBlock(ModBlocks.LEMON_FENCE_GATE.get(), planks);
        blockItem(ModBlocks.LEMON_FENCE_GATE);
        doorBlockWithRenderType(ModBlocks.LEMON_DOOR.get(), modLoc("block/lemon_door_bottom"),
                modLoc("block/lemon_door_top"), "cutout");
        trapdoorBlockWithRenderType(ModBlocks.LEMON_TRAPDOOR.get(), modLoc("block/lemon_trapdoor"), true, "cutout");
        blockItem(ModBlocks.LEMON_TRAPDOOR, "_bottom");
        buttonBlock(ModBlocks.LEMON_BUTTON.get(), planks);
        pressurePlateBlock(ModBlocks.LEMON_PRESSURE_PLATE.get(), planks);
        blockItem(ModBlocks.LEMON_PRESSURE_PLATE);
    }

    /** A flat 16x16 sign panel shared by all signs, each textured with its own glyph and rotated per face and facing. */
    private void alphanumericSigns() {
        // The single element spans z 15 to 16, a panel one pixel thick against the south side.
        // Only its south face is culled, against a full neighbour on that side.
        BlockModelBuilder template = models().getBuilder("template_alphanumeric_sign")
                .renderType("cutout")
                .texture("particle", "#sign")
                .element().from(0, 0, 15).to(16, 16, 16)
                .face(Direction.NORTH).texture("#sign").end()
                .face(Direction.SOUTH).texture("#sign").cullface(Direction.SOUTH).end()
                .face(Direction.EAST).texture("#sign").end()
                .face(Direction.WEST).texture("#sign").end()
                .face(Direction.UP).texture("#sign").end()
                .face(Direction.DOWN).texture("#sign").end()
                .end();

        ModBlocks.ALPHANUMERIC_SIGNS.forEach((character, block) -> {
            String name = block.getId().getPath();
            // Each sign is a child of the template that only sets "#sign" to "block/<sign name>".
            ModelFile model = models().getBuilder(name).parent(template)
                    .texture("sign", modLoc("block/" + name));
            // WATERLOGGED is ignored, so water does not change the model.
            getVariantBuilder(block.get()).forAllStatesExcept(state -> {
                AttachFace face = state.getValue(AlphanumericSignBlock.FACE);
                Direction facing = state.getValue(AlphanumericSignBlock.FACING);
                // Floor and ceiling signs tip the panel about the X axis to lie flat; wall signs
                // stay upright.
                int xRot = switch (face) {
                    case FLOOR -> 270;
                    case CEILING -> 90;
                    case WALL -> 0;
                };
                // Direction.toYRot gives SOUTH 0, WEST 90, NORTH 180, EAST 270. On walls 180 is
                // added so NORTH maps to 0, which keeps the panel unrotated. EAST gives (270 +
                // 180) % 360 = 90, and the modulo keeps the value in 0–270.
                int yRot = face == AttachFace.WALL ? ((int) facing.toYRot() + 180) % 360 : (int) facing.toYRot();
                return ConfiguredModel.builder().modelFile(model).rotationX(xRot).rotationY(yRot).build();
            }, AlphanumericSignBlock.WATERLOGGED);
        });
    }

    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        // cubeAll writes "block/<name>" textured with "block/<name>", and simpleBlockWithItem adds
        // an item model with that model as its parent.
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

    /** The empty shell at lava=0, and a filled shell plus a lava volume for lava 1–16. */
    private void evanSponge() {
        // A hand-made model that must already be in the resources; getExistingFile checks for it.
        ModelFile shell = models().getExistingFile(modLoc("block/evan_sponge"));
        MultiPartBlockStateBuilder builder = getMultipartBuilder(ModBlocks.EVAN_SPONGE.get());

        // A copy of the hand-made shell that swaps its texture "0" and the particle for the filled
        // texture.
        ModelFile shellFull = models().withExistingParent("evan_sponge_full", modLoc("block/evan_sponge"))
                .renderType("cutout")
                .texture("0", modLoc("block/evan_sponge_full"))
                .texture("particle", modLoc("block/evan_sponge_full"));

        // empty shell
        builder.part().modelFile(shell).addModel().condition(EvanSponge.LAVA, 0).end();
        // Multipart renders every part whose condition matches. Level 0 shows only the empty
        // shell, and levels 1–16 show the filled shell plus the lava box of that level.
        builder.part().modelFile(shellFull).addModel().condition(EvanSponge.LAVA, FILLED_LEVELS).end();
        // a lava box whose height follows the lava amount, for every non-zero amount
        for (int lava = 1; lava <= 16; lava++) {
            builder.part().modelFile(evanSpongeLavaModel(lava)).addModel().condition(EvanSponge.LAVA, lava).end();
        }

        // The item always shows the empty shell.
        simpleBlockItem(ModBlocks.EVAN_SPONGE.get(), shell);
    }

    /**
     * The lava box sits 1.01 pixels inside each side of the block so its faces don't overlap the
     * shell's faces. Its top rises 13.98/16 per level from that bottom, so level 16 gives 14.99 and
     * level 8 gives 8.
     */
    private BlockModelBuilder evanSpongeLavaModel(int lava) {
        // Only called for levels 1 to 16; at 0 the top would equal the bottom and the box would be
        // flat.
        float zfighter = 1.01f;
        float sides = 16 - zfighter;
        float top = zfighter + (sides - zfighter) / 16 * lava;
        // Uses vanilla's "block/block" as parent, and vanilla's still lava texture on all six
        // faces.
        return models().getBuilder("evan_sponge_lava_" + lava).parent(models().getExistingFile(mcLoc("block/block")))
                .renderType("cutout")
                .texture("particle", modLoc("block/evan_sponge_full"))
                .texture("lava", mcLoc("block/lava_still"))
                .element()
                .from(zfighter, zfighter, zfighter).to(sides, top, sides)
                .allFaces((direction, face) -> face.texture("#lava"))
                .end();
    }

    private void blockItem(DeferredBlock<?> deferredBlock) {
        // UncheckedModelFile skips the existence check, so the path has to match a model written
        // under "lorsaren:block/<id>".
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("lorsaren:block/" + deferredBlock.getId().getPath()));
    }

    private void blockItem(DeferredBlock<?> deferredBlock, String suffix) {
        // Used for blocks whose helpers write models only under suffixed names, such as a
        // trapdoor's "_bottom".
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("lorsaren:block/" + deferredBlock.getId().getPath() + suffix));
    }
}
