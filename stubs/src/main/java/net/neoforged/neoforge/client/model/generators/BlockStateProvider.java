// Stand-in of the host (NeoForge): makes block states, block models and block item models, and writes them.
package net.neoforged.neoforge.client.model.generators;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.standin.DataGen;

public abstract class BlockStateProvider implements DataProvider {
    private static final List<String> SIDES = List.of("north", "east", "south", "west");
    protected final Map<Block, IGeneratedBlockState> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput output;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        blockModels.clear();
        itemModels.clear();
        registeredBlocks.clear();
        registerStatesAndModels();
        blockModels.generateAll(cache);
        itemModels.generateAll(cache);
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        // The futures from saveStable are dropped and an already completed future is returned,
        // where NeoForge returns one that completes only when every block state and model write
        // has finished.
        registeredBlocks.forEach((block, state) -> DataProvider.saveStable(cache, state.toJson(), paths.json(DataGen.blockId(block))));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Block States: " + modid;
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    private static String name(Block block) {
        return DataGen.blockId(block).getPath();
    }

    public ResourceLocation blockTexture(Block block) {
        return DataGen.blockId(block).withPrefix(ModelProvider.BLOCK_FOLDER + "/");
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        if (registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new) instanceof VariantBlockStateBuilder variants) {
            return variants;
        }
        throw new IllegalArgumentException("Block " + DataGen.blockId(block) + " already has a multipart block state");
    }

    public MultiPartBlockStateBuilder getMultipartBuilder(Block block) {
        if (registeredBlocks.computeIfAbsent(block, MultiPartBlockStateBuilder::new) instanceof MultiPartBlockStateBuilder parts) {
            return parts;
        }
        throw new IllegalArgumentException("Block " + DataGen.blockId(block) + " already has a variants block state");
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(name(block), blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).setModels(Map.of(), new ConfiguredModel(model));
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(name(block)).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    private void variants(Block block, Function<Map<String, String>, ConfiguredModel> mapper, String... ignored) {
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        for (BlockState state : block.getStateDefinition().getPossibleStates()) {
            Map<String, String> partial = new TreeMap<>(DataGen.describe(state));
            partial.keySet().removeAll(List.of(ignored));
            if (!builder.hasModels(partial)) {
                builder.setModels(partial, mapper.apply(partial));
            }
        }
    }

    private static ConfiguredModel model(ModelFile model, int x, int y, boolean uvLock) {
        return new ConfiguredModel(model, x, y % 360, uvLock);
    }

    private Map<String, ModelFile> shapes(Block block, String renderType, Map<String, String> suffixToParent, Object... textures) {
        Map<String, ModelFile> models = new HashMap<>();
        suffixToParent.forEach((suffix, parent) -> {
            BlockModelBuilder model = models().vanilla(name(block) + suffix, parent, textures);
            models.put(suffix, renderType == null ? model : model.renderType(renderType));
        });
        return models;
    }

    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        Map<String, ModelFile> m = shapes(block, null, Map.of("", "cube_column", "_horizontal", "cube_column_horizontal"),
                "side", side, "end", end);
        variants(block, s -> switch (s.get("axis")) {
            case "x" -> model(m.get("_horizontal"), 90, 90, false);
            case "z" -> model(m.get("_horizontal"), 90, 0, false);
            default -> model(m.get(""), 0, 0, false);
        });
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        Map<String, ModelFile> m = shapes(block, null, Map.of("", "stairs", "_inner", "inner_stairs", "_outer", "outer_stairs"),
                "side", texture, "bottom", texture, "top", texture);
        // Facing, half and waterlogged are dropped from the key, so every stairs state gets an
        // unrotated model without uv lock, e.g. facing=east, half=top, shape=inner_left gives the
        // plain _inner model; NeoForge turns the model by facing and shape and flips top-half
        // stairs with x=180.
        variants(block, s -> new ConfiguredModel(m.get(s.get("shape").startsWith("inner") ? "_inner"
                : s.get("shape").startsWith("outer") ? "_outer" : "")), "facing", "half", "waterlogged");
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        Map<String, ModelFile> m = shapes(block, null, Map.of("", "slab", "_top", "slab_top"),
                "side", texture, "bottom", texture, "top", texture);
        m.put("_double", models().getExistingFile(doubleslab));
        variants(block, s -> model(m.get("bottom".equals(s.get("type")) ? "" : "_" + s.get("type")), 0, 0, false), "waterlogged");
    }

    public void wallBlock(WallBlock block, ResourceLocation texture) {
        Map<String, ModelFile> m = shapes(block, null, Map.of("_post", "template_wall_post", "_side", "template_wall_side",
                "_side_tall", "template_wall_side_tall"), "wall", texture);
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block);
        builder.part().modelFile(m.get("_post")).addModel().condition("up", "true").end();
        for (int i = 0; i < 4; i++) {
            builder.part().modelFile(m.get("_side")).rotationY(i * 90).uvLock(true).addModel().condition(SIDES.get(i), "low").end();
            builder.part().modelFile(m.get("_side_tall")).rotationY(i * 90).uvLock(true).addModel().condition(SIDES.get(i), "tall").end();
        }
    }

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        Map<String, ModelFile> m = shapes(block, null, Map.of("_post", "fence_post", "_side", "fence_side"), "texture", texture);
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block);
        builder.part().modelFile(m.get("_post")).addModel().end();
        for (int i = 0; i < 4; i++) {
            builder.part().modelFile(m.get("_side")).rotationY(i * 90).uvLock(true).addModel().condition(SIDES.get(i), "true").end();
        }
    }

    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        Map<String, ModelFile> m = shapes(block, null, Map.of("", "template_fence_gate", "_open", "template_fence_gate_open",
                "_wall", "template_fence_gate_wall", "_wall_open", "template_fence_gate_wall_open"), "texture", texture);
        // Facing is dropped from the key, so every gate state gets the unrotated model; NeoForge
        // turns it by facing with uv lock.
        variants(block, s -> new ConfiguredModel(m.get(("true".equals(s.get("in_wall")) ? "_wall" : "")
                + ("true".equals(s.get("open")) ? "_open" : ""))), "facing", "powered");
    }

    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        Map<String, ModelFile> m = shapes(block, null, Map.of("", "button", "_pressed", "button_pressed"), "texture", texture);
        // Face and facing are dropped, so wall and ceiling buttons get the same unrotated floor
        // model; NeoForge rotates by both.
        variants(block, s -> new ConfiguredModel(m.get("true".equals(s.get("powered")) ? "_pressed" : "")), "face", "facing");
    }

    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
        Map<String, ModelFile> m = shapes(block, null, Map.of("", "pressure_plate_up", "_down", "pressure_plate_down"), "texture", texture);
        variants(block, s -> model(m.get("true".equals(s.get("powered")) ? "_down" : ""), 0, 0, false));
    }

    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String template = orientable ? "template_orientable_trapdoor" : "template_trapdoor";
        Map<String, ModelFile> m = shapes(block, renderType, Map.of("_bottom", template + "_bottom", "_top", template + "_top",
                "_open", template + "_open"), "texture", texture);
        // Facing is dropped, so every trapdoor state gets an unrotated model; NeoForge rotates it
        // by facing.
        variants(block, s -> new ConfiguredModel(m.get("true".equals(s.get("open")) ? "_open" : "_" + s.get("half"))),
                "facing", "powered", "waterlogged");
    }

    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        Map<String, String> parents = new HashMap<>();
        for (String half : List.of("_bottom", "_top")) {
            for (String hinge : List.of("_left", "_right")) {
                parents.put(half + hinge, "door" + half + hinge);
                parents.put(half + hinge + "_open", "door" + half + hinge + "_open");
            }
        }
        Map<String, ModelFile> m = shapes(block, renderType, parents, "bottom", bottom, "top", top);
        // Facing is dropped and no rotation is set, so every door state gets an unrotated model;
        // NeoForge rotates by facing, hinge and open.
        variants(block, s -> new ConfiguredModel(m.get(("lower".equals(s.get("half")) ? "_bottom_" : "_top_") + s.get("hinge")
                + ("true".equals(s.get("open")) ? "_open" : ""))), "facing", "powered");
    }
}
