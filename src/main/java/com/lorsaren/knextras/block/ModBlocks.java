/*
 * Registers the mod's blocks on a deferred block register under the "lorsaren" namespace, and for
 * most of them a BlockItem of the same name on ModItems.ITEMS. Brick shapes, colored doors and
 * letter signs are made in loops, over BrickColor.ALL or a list of suffixes, and kept in read-only
 * maps; the named constants are read back out of those maps. Static fields are set up top to
 * bottom, so each map must be built before the constants that read it, and BLOCKS must come before
 * all of them. The block and item suppliers run only later, when the registries fire after
 * register(eventBus) has attached BLOCKS to the bus.
 */
package com.lorsaren.knextras.block;

import com.lorsaren.knextras.block.custom.AlphanumericSignBlock;
import com.lorsaren.knextras.block.custom.EvanSponge;
import com.lorsaren.knextras.block.custom.LemonLeavesBlock;
import com.lorsaren.knextras.block.custom.TrophyBlackBlock;
import com.lorsaren.knextras.block.custom.TrophyBronzeBlock;
import com.lorsaren.knextras.block.custom.TrophyDiamondBlock;
import com.lorsaren.knextras.block.custom.TrophyGoldBlock;
import com.lorsaren.knextras.block.custom.TrophyPaperBlock;
import com.lorsaren.knextras.block.custom.TrophyRedBlock;
import com.lorsaren.knextras.block.custom.TrophySilverBlock;
import com.lorsaren.knextras.item.EvanSpongeItem;
import com.lorsaren.knextras.item.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every member is static and every field is filled during class initialization in source order.
 * Any field that reads another field, such as the per-color constants or the lemon lists, relies
 * on that order.
 */
public class ModBlocks {
    /**
     * Each registerBlock call below queues one entry here. Entries become real Block objects only
     * when the registry event fires, so no supplier may be called before that.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("lorsaren");

    /**
     * The light level follows the sponge's LAVA state value, capped at 15, the highest light
     * level: a value of 9 gives light 9, and anything above 15 gives 15. The item is built by
     * EvanSpongeItem::new through the four-argument registerBlock, stacking to 64 and fire
     * resistant.
     */
    public static final DeferredBlock<EvanSponge> EVAN_SPONGE = registerBlock("evan_sponge",
            () -> new EvanSponge(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK)
                    .sound(SoundType.SPONGE)
                    .randomTicks()
                    .strength(0.1f)
                    .noOcclusion()
                    .lightLevel(state -> Math.min(15, state.getValue(EvanSponge.LAVA)))),
            new Item.Properties().stacksTo(64).fireResistant(), EvanSpongeItem::new);

    /**
     * Must stay above the per-color constants, which call bricks(). If it were moved below them,
     * bricks() would read a null map during class initialization and throw.
     */
    public static final Map<BrickColor, BrickFamily> BRICK_FAMILIES = registerBrickFamilies();

    /**
     * Plain map lookup; returns null for a color that is not a key, which can only be a color
     * outside BrickColor.ALL.
     */
    public static BrickFamily bricks(BrickColor color) {
        return BRICK_FAMILIES.get(color);
    }

    /**
     * Registers seven shapes for every color, one shape at a time. Registry order is therefore all
     * base blocks, then all slabs, then all stairs, and so on. Names come from color.bricksName
     * with the shape suffix added. Each per-shape map keeps the BrickColor.ALL order through
     * LinkedHashMap.
     */
    private static Map<BrickColor, BrickFamily> registerBrickFamilies() {
        Map<BrickColor, DeferredBlock<Block>> bases = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            // The lambda captures this iteration's color, so each supplier builds the block for
            // its own color, not the last color of the loop.
            bases.put(color, registerBlock(color.bricksName(),
                    () -> new Block(brickProperties(color))));
        }

        // Slabs use the same brickProperties as the base blocks, so they share the base blocks'
        // map color and strength.
        Map<BrickColor, DeferredBlock<SlabBlock>> slabs = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            slabs.put(color, registerBlock(color.bricksName("_slab"),
                    () -> new SlabBlock(brickProperties(color))));
        }

        Map<BrickColor, DeferredBlock<StairBlock>> stairs = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            // The stair needs the base block's default state, but only the handle is captured
            // here. get() runs inside the supplier at registry time, and by then the base blocks,
            // queued on BLOCKS earlier, are already registered.
            DeferredBlock<Block> base = bases.get(color);
            stairs.put(color, registerBlock(color.bricksName("_stair"),
                    () -> new StairBlock(
                            base.get().defaultBlockState(), brickProperties(color))));
        }

        Map<BrickColor, DeferredBlock<WallBlock>> walls = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            // Walls start from the vanilla brick wall instead of brickProperties, then take the
            // color's map color and the same strength of 1.0.
            walls.put(color, registerBlock(color.bricksName("_wall"),
                    () -> new WallBlock(BlockBehaviour.Properties
                            .ofFullCopy(Blocks.BRICK_WALL).mapColor(color.mapColor())
                            .strength(1.0f))));
        }

        Map<BrickColor, DeferredBlock<TrapDoorBlock>> trapdoors = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            // Trapdoors and pressure plates copy vanilla bricks without overriding strength, so
            // they keep vanilla brick hardness. They use the STONE block set type, which drives
            // their sounds and activation rules.
            trapdoors.put(color, registerBlock(color.bricksName("_trapdoor"),
                    () -> new TrapDoorBlock(BlockSetType.STONE,
                            BlockBehaviour.Properties.ofFullCopy(Blocks.BRICKS)
                                    .mapColor(color.mapColor()).noOcclusion())));
        }

        Map<BrickColor, DeferredBlock<PressurePlateBlock>> plates = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            // Same base properties as the trapdoor above, built as a fresh copy for each plate.
            plates.put(color, registerBlock(color.bricksName("_pressure_plate"),
                    () -> new PressurePlateBlock(BlockSetType.STONE,
                            BlockBehaviour.Properties.ofFullCopy(Blocks.BRICKS)
                                    .mapColor(color.mapColor()).noOcclusion())));
        }

        Map<BrickColor, DeferredBlock<ButtonBlock>> buttons = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            // The press duration in ticks comes from color.buttonTicks(), so it can differ between
            // colors. The vanilla stone button properties are the starting point.
            buttons.put(color, registerBlock(color.bricksName("_button"),
                    () -> new ButtonBlock(BlockSetType.STONE,
                            color.buttonTicks(),
                            BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BUTTON)
                                    .mapColor(color.mapColor()).noOcclusion())));
        }

        // Joins the per-shape maps into one BrickFamily per color. Every shape map has a key for
        // each color, because all of them were filled from the same BrickColor.ALL list.
        Map<BrickColor, BrickFamily> families = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            // clayBall and brickItem are read from ModItems at this moment, during this class's
            // initialization, and the family stores whatever they return then.
            families.put(color, new BrickFamily(color,
                    ModItems.clayBall(color), ModItems.brickItem(color),
                    bases.get(color), slabs.get(color), stairs.get(color),
                    walls.get(color), trapdoors.get(color),
                    plates.get(color), buttons.get(color)));
        }
        // The map is read-only, so no caller can add or replace a family after initialization.
        return Collections.unmodifiableMap(families);
    }

    /**
     * Each call builds new Properties from vanilla bricks with the color's map color and strength
     * 1.0. The base blocks, slabs and stairs use it.
     */
    private static BlockBehaviour.Properties brickProperties(BrickColor color) {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.BRICKS)
                .mapColor(color.mapColor()).strength(1.0f);
    }

    /**
     * Named shortcuts, read out of BRICK_FAMILIES. They are the same handles the families hold,
     * not extra registrations.
     */
    public static final DeferredBlock<Block> BRICKS_WHITE = bricks(BrickColor.WHITE).bricks();
    public static final DeferredBlock<Block> BRICKS_LIGHT_GRAY = bricks(BrickColor.LIGHT_GRAY).bricks();
    public static final DeferredBlock<Block> BRICKS_GRAY = bricks(BrickColor.GRAY).bricks();
    public static final DeferredBlock<Block> BRICKS_BLACK = bricks(BrickColor.BLACK).bricks();
    public static final DeferredBlock<Block> BRICKS_BROWN = bricks(BrickColor.BROWN).bricks();
    public static final DeferredBlock<Block> BRICKS_RED = bricks(BrickColor.RED).bricks();
    public static final DeferredBlock<Block> BRICKS_ORANGE = bricks(BrickColor.ORANGE).bricks();
    public static final DeferredBlock<Block> BRICKS_YELLOW = bricks(BrickColor.YELLOW).bricks();
    public static final DeferredBlock<Block> BRICKS_LIME = bricks(BrickColor.LIME).bricks();
    public static final DeferredBlock<Block> BRICKS_GREEN = bricks(BrickColor.GREEN).bricks();
    public static final DeferredBlock<Block> BRICKS_CYAN = bricks(BrickColor.CYAN).bricks();
    public static final DeferredBlock<Block> BRICKS_LIGHT_BLUE = bricks(BrickColor.LIGHT_BLUE).bricks();
    public static final DeferredBlock<Block> BRICKS_BLUE = bricks(BrickColor.BLUE).bricks();
    public static final DeferredBlock<Block> BRICKS_PURPLE = bricks(BrickColor.PURPLE).bricks();
    public static final DeferredBlock<Block> BRICKS_MAGENTA = bricks(BrickColor.MAGENTA).bricks();
    public static final DeferredBlock<Block> BRICKS_PINK = bricks(BrickColor.PINK).bricks();

    /**
     * Slab handles taken from each family's slab(); nothing new is registered here.
     */
    public static final DeferredBlock<SlabBlock> BRICKS_WHITE_SLAB = bricks(BrickColor.WHITE).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_LIGHT_GRAY_SLAB = bricks(BrickColor.LIGHT_GRAY).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_GRAY_SLAB = bricks(BrickColor.GRAY).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_BLACK_SLAB = bricks(BrickColor.BLACK).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_BROWN_SLAB = bricks(BrickColor.BROWN).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_RED_SLAB = bricks(BrickColor.RED).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_ORANGE_SLAB = bricks(BrickColor.ORANGE).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_YELLOW_SLAB = bricks(BrickColor.YELLOW).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_LIME_SLAB = bricks(BrickColor.LIME).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_GREEN_SLAB = bricks(BrickColor.GREEN).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_CYAN_SLAB = bricks(BrickColor.CYAN).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_LIGHT_BLUE_SLAB = bricks(BrickColor.LIGHT_BLUE).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_BLUE_SLAB = bricks(BrickColor.BLUE).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_PURPLE_SLAB = bricks(BrickColor.PURPLE).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_MAGENTA_SLAB = bricks(BrickColor.MAGENTA).slab();
    public static final DeferredBlock<SlabBlock> BRICKS_PINK_SLAB = bricks(BrickColor.PINK).slab();

    /**
     * Stair handles from each family. Their blocks resolve the matching base block only at
     * registry time.
     */
    public static final DeferredBlock<StairBlock> BRICKS_WHITE_STAIR = bricks(BrickColor.WHITE).stair();
    public static final DeferredBlock<StairBlock> BRICKS_LIGHT_GRAY_STAIR = bricks(BrickColor.LIGHT_GRAY).stair();
    public static final DeferredBlock<StairBlock> BRICKS_GRAY_STAIR = bricks(BrickColor.GRAY).stair();
    public static final DeferredBlock<StairBlock> BRICKS_BLACK_STAIR = bricks(BrickColor.BLACK).stair();
    public static final DeferredBlock<StairBlock> BRICKS_BROWN_STAIR = bricks(BrickColor.BROWN).stair();
    public static final DeferredBlock<StairBlock> BRICKS_RED_STAIR = bricks(BrickColor.RED).stair();
    public static final DeferredBlock<StairBlock> BRICKS_ORANGE_STAIR = bricks(BrickColor.ORANGE).stair();
    public static final DeferredBlock<StairBlock> BRICKS_YELLOW_STAIR = bricks(BrickColor.YELLOW).stair();
    public static final DeferredBlock<StairBlock> BRICKS_LIME_STAIR = bricks(BrickColor.LIME).stair();
    public static final DeferredBlock<StairBlock> BRICKS_GREEN_STAIR = bricks(BrickColor.GREEN).stair();
    public static final DeferredBlock<StairBlock> BRICKS_CYAN_STAIR = bricks(BrickColor.CYAN).stair();
    public static final DeferredBlock<StairBlock> BRICKS_LIGHT_BLUE_STAIR = bricks(BrickColor.LIGHT_BLUE).stair();
    public static final DeferredBlock<StairBlock> BRICKS_BLUE_STAIR = bricks(BrickColor.BLUE).stair();
    public static final DeferredBlock<StairBlock> BRICKS_PURPLE_STAIR = bricks(BrickColor.PURPLE).stair();
    public static final DeferredBlock<StairBlock> BRICKS_MAGENTA_STAIR = bricks(BrickColor.MAGENTA).stair();
    public static final DeferredBlock<StairBlock> BRICKS_PINK_STAIR = bricks(BrickColor.PINK).stair();

    /**
     * Wall handles from each family; these blocks come from the vanilla brick wall copy.
     */
    public static final DeferredBlock<WallBlock> BRICKS_WHITE_WALL = bricks(BrickColor.WHITE).wall();
    public static final DeferredBlock<WallBlock> BRICKS_LIGHT_GRAY_WALL = bricks(BrickColor.LIGHT_GRAY).wall();
    public static final DeferredBlock<WallBlock> BRICKS_GRAY_WALL = bricks(BrickColor.GRAY).wall();
    public static final DeferredBlock<WallBlock> BRICKS_BLACK_WALL = bricks(BrickColor.BLACK).wall();
    public static final DeferredBlock<WallBlock> BRICKS_BROWN_WALL = bricks(BrickColor.BROWN).wall();
    public static final DeferredBlock<WallBlock> BRICKS_RED_WALL = bricks(BrickColor.RED).wall();
    public static final DeferredBlock<WallBlock> BRICKS_ORANGE_WALL = bricks(BrickColor.ORANGE).wall();
    public static final DeferredBlock<WallBlock> BRICKS_YELLOW_WALL = bricks(BrickColor.YELLOW).wall();
    public static final DeferredBlock<WallBlock> BRICKS_LIME_WALL = bricks(BrickColor.LIME).wall();
    public static final DeferredBlock<WallBlock> BRICKS_GREEN_WALL = bricks(BrickColor.GREEN).wall();
    public static final DeferredBlock<WallBlock> BRICKS_CYAN_WALL = bricks(BrickColor.CYAN).wall();
    public static final DeferredBlock<WallBlock> BRICKS_LIGHT_BLUE_WALL = bricks(BrickColor.LIGHT_BLUE).wall();
    public static final DeferredBlock<WallBlock> BRICKS_BLUE_WALL = bricks(BrickColor.BLUE).wall();
    public static final DeferredBlock<WallBlock> BRICKS_PURPLE_WALL = bricks(BrickColor.PURPLE).wall();
    public static final DeferredBlock<WallBlock> BRICKS_MAGENTA_WALL = bricks(BrickColor.MAGENTA).wall();
    public static final DeferredBlock<WallBlock> BRICKS_PINK_WALL = bricks(BrickColor.PINK).wall();

    /**
     * Trapdoor handles from each family.
     */
    public static final DeferredBlock<TrapDoorBlock> BRICKS_WHITE_TRAPDOOR = bricks(BrickColor.WHITE).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_LIGHT_GRAY_TRAPDOOR = bricks(BrickColor.LIGHT_GRAY).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_GRAY_TRAPDOOR = bricks(BrickColor.GRAY).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_BLACK_TRAPDOOR = bricks(BrickColor.BLACK).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_BROWN_TRAPDOOR = bricks(BrickColor.BROWN).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_RED_TRAPDOOR = bricks(BrickColor.RED).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_ORANGE_TRAPDOOR = bricks(BrickColor.ORANGE).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_YELLOW_TRAPDOOR = bricks(BrickColor.YELLOW).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_LIME_TRAPDOOR = bricks(BrickColor.LIME).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_GREEN_TRAPDOOR = bricks(BrickColor.GREEN).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_CYAN_TRAPDOOR = bricks(BrickColor.CYAN).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_LIGHT_BLUE_TRAPDOOR = bricks(BrickColor.LIGHT_BLUE).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_BLUE_TRAPDOOR = bricks(BrickColor.BLUE).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_PURPLE_TRAPDOOR = bricks(BrickColor.PURPLE).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_MAGENTA_TRAPDOOR = bricks(BrickColor.MAGENTA).trapdoor();
    public static final DeferredBlock<TrapDoorBlock> BRICKS_PINK_TRAPDOOR = bricks(BrickColor.PINK).trapdoor();

    /**
     * Pressure plate handles from each family.
     */
    public static final DeferredBlock<PressurePlateBlock> BRICKS_WHITE_PRESSURE_PLATE = bricks(BrickColor.WHITE).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_LIGHT_GRAY_PRESSURE_PLATE = bricks(BrickColor.LIGHT_GRAY).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_GRAY_PRESSURE_PLATE = bricks(BrickColor.GRAY).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_BLACK_PRESSURE_PLATE = bricks(BrickColor.BLACK).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_BROWN_PRESSURE_PLATE = bricks(BrickColor.BROWN).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_RED_PRESSURE_PLATE = bricks(BrickColor.RED).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_ORANGE_PRESSURE_PLATE = bricks(BrickColor.ORANGE).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_YELLOW_PRESSURE_PLATE = bricks(BrickColor.YELLOW).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_LIME_PRESSURE_PLATE = bricks(BrickColor.LIME).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_GREEN_PRESSURE_PLATE = bricks(BrickColor.GREEN).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_CYAN_PRESSURE_PLATE = bricks(BrickColor.CYAN).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_LIGHT_BLUE_PRESSURE_PLATE = bricks(BrickColor.LIGHT_BLUE).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_BLUE_PRESSURE_PLATE = bricks(BrickColor.BLUE).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_PURPLE_PRESSURE_PLATE = bricks(BrickColor.PURPLE).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_MAGENTA_PRESSURE_PLATE = bricks(BrickColor.MAGENTA).pressurePlate();
    public static final DeferredBlock<PressurePlateBlock> BRICKS_PINK_PRESSURE_PLATE = bricks(BrickColor.PINK).pressurePlate();

    /**
     * Button handles from each family. The press time of each comes from its color's
     * buttonTicks().
     */
    public static final DeferredBlock<ButtonBlock> BRICKS_WHITE_BUTTON = bricks(BrickColor.WHITE).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_LIGHT_GRAY_BUTTON = bricks(BrickColor.LIGHT_GRAY).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_GRAY_BUTTON = bricks(BrickColor.GRAY).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_BLACK_BUTTON = bricks(BrickColor.BLACK).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_BROWN_BUTTON = bricks(BrickColor.BROWN).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_RED_BUTTON = bricks(BrickColor.RED).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_ORANGE_BUTTON = bricks(BrickColor.ORANGE).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_YELLOW_BUTTON = bricks(BrickColor.YELLOW).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_LIME_BUTTON = bricks(BrickColor.LIME).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_GREEN_BUTTON = bricks(BrickColor.GREEN).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_CYAN_BUTTON = bricks(BrickColor.CYAN).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_LIGHT_BLUE_BUTTON = bricks(BrickColor.LIGHT_BLUE).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_BLUE_BUTTON = bricks(BrickColor.BLUE).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_PURPLE_BUTTON = bricks(BrickColor.PURPLE).button();
    public static final DeferredBlock<ButtonBlock> BRICKS_MAGENTA_BUTTON = bricks(BrickColor.MAGENTA).button();

    /**
     * Built after BRICK_FAMILIES, so the doors are registered after every brick shape. It must
     * stay above the door constants that read it.
     */
    public static final Map<BrickColor, DeferredBlock<DoorBlock>> KEVIN_DOORS = registerKevinDoors();

    /**
     * Map lookup that returns null for a color that is not a key.
     */
    public static DeferredBlock<DoorBlock> kevinDoor(BrickColor color) {
        return KEVIN_DOORS.get(color);
    }

    /**
     * Registers one door per color, named by color.doorName(). Each copies the vanilla copper door
     * properties but uses the STONE block set type and the color's map color. The map keeps
     * BrickColor.ALL order and is read-only.
     */
    private static Map<BrickColor, DeferredBlock<DoorBlock>> registerKevinDoors() {
        Map<BrickColor, DeferredBlock<DoorBlock>> doors = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            doors.put(color, registerBlock(color.doorName(),
                    () -> new DoorBlock(BlockSetType.STONE,
                            BlockBehaviour.Properties.ofFullCopy(Blocks.COPPER_DOOR)
                                    .mapColor(color.mapColor()).noOcclusion())));
        }
        return Collections.unmodifiableMap(doors);
    }

    public static final DeferredBlock<DoorBlock> WHITE_KEVIN_DOOR = kevinDoor(BrickColor.WHITE);
    /**
     * The constant names use GREY while the enum uses GRAY; they point to the same handles.
     */
    public static final DeferredBlock<DoorBlock> LIGHT_GREY_KEVIN_DOOR = kevinDoor(BrickColor.LIGHT_GRAY);
    public static final DeferredBlock<DoorBlock> GREY_KEVIN_DOOR = kevinDoor(BrickColor.GRAY);
    public static final DeferredBlock<DoorBlock> BLACK_KEVIN_DOOR = kevinDoor(BrickColor.BLACK);
    public static final DeferredBlock<DoorBlock> BROWN_KEVIN_DOOR = kevinDoor(BrickColor.BROWN);
    public static final DeferredBlock<DoorBlock> RED_KEVIN_DOOR = kevinDoor(BrickColor.RED);
    public static final DeferredBlock<DoorBlock> ORANGE_KEVIN_DOOR = kevinDoor(BrickColor.ORANGE);
    public static final DeferredBlock<DoorBlock> YELLOW_KEVIN_DOOR = kevinDoor(BrickColor.YELLOW);
    public static final DeferredBlock<DoorBlock> LIME_KEVIN_DOOR = kevinDoor(BrickColor.LIME);
    /**
     * The GREEN door is exposed under the bare KEVIN_DOOR name, unlike the other colors.
     */
    public static final DeferredBlock<DoorBlock> KEVIN_DOOR = kevinDoor(BrickColor.GREEN);
    public static final DeferredBlock<DoorBlock> CYAN_KEVIN_DOOR = kevinDoor(BrickColor.CYAN);
    public static final DeferredBlock<DoorBlock> LIGHT_BLUE_KEVIN_DOOR = kevinDoor(BrickColor.LIGHT_BLUE);
    public static final DeferredBlock<DoorBlock> BLUE_KEVIN_DOOR = kevinDoor(BrickColor.BLUE);
    public static final DeferredBlock<DoorBlock> PURPLE_KEVIN_DOOR = kevinDoor(BrickColor.PURPLE);
    public static final DeferredBlock<DoorBlock> MAGENTA_KEVIN_DOOR = kevinDoor(BrickColor.MAGENTA);
    public static final DeferredBlock<DoorBlock> PINK_KEVIN_DOOR = kevinDoor(BrickColor.PINK);

    /**
     * Trophies use the three-argument registerBlock so that their items stack to one. All seven
     * share a strength of 0.1, the netherite sound and no occlusion; they differ only in block
     * class and name.
     */
    public static final DeferredBlock<Block> TROPHY_BLOCK_BLACK = registerBlock("trophy_block_black",
            () -> new TrophyBlackBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK)
                    .sound(SoundType.NETHERITE_BLOCK)
                    .strength(0.1f)
                    .noOcclusion()), new Item.Properties().stacksTo(1));

    public static final DeferredBlock<Block> TROPHY_BLOCK_BRONZE = registerBlock("trophy_block_bronze",
            () -> new TrophyBronzeBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK)
                    .sound(SoundType.NETHERITE_BLOCK)
                    .strength(0.1f)
                    .noOcclusion()), new Item.Properties().stacksTo(1));

    public static final DeferredBlock<Block> TROPHY_BLOCK_DIAMOND = registerBlock("trophy_block_diamond",
            () -> new TrophyDiamondBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK)
                    .sound(SoundType.NETHERITE_BLOCK)
                    .strength(0.1f)
                    .noOcclusion()), new Item.Properties().stacksTo(1));

    public static final DeferredBlock<Block> TROPHY_BLOCK_GOLD = registerBlock("trophy_block_gold",
            () -> new TrophyGoldBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK)
                    .sound(SoundType.NETHERITE_BLOCK)
                    .strength(0.1f)
                    .noOcclusion()), new Item.Properties().stacksTo(1));

    public static final DeferredBlock<Block> TROPHY_BLOCK_PAPER = registerBlock("trophy_block_paper",
            () -> new TrophyPaperBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK)
                    .sound(SoundType.NETHERITE_BLOCK)
                    .strength(0.1f)
                    .noOcclusion()), new Item.Properties().stacksTo(1));

    public static final DeferredBlock<Block> TROPHY_BLOCK_RED = registerBlock("trophy_block_red",
            () -> new TrophyRedBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK)
                    .sound(SoundType.NETHERITE_BLOCK)
                    .strength(0.1f)
                    .noOcclusion()), new Item.Properties().stacksTo(1));

    public static final DeferredBlock<Block> TROPHY_BLOCK_SILVER = registerBlock("trophy_block_silver",
            () -> new TrophySilverBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLACK)
                    .sound(SoundType.NETHERITE_BLOCK)
                    .strength(0.1f)
                    .noOcclusion()), new Item.Properties().stacksTo(1));
    /**
     * Logs and wood are RotatedPillarBlocks, so they keep the axis they are placed along. The
     * unstripped ones show green on maps and the stripped ones yellow.
     */
    public static final DeferredBlock<RotatedPillarBlock> LEMON_LOG =
            registerBlock("lemon_log",
                    () -> new RotatedPillarBlock(
                            logProperties(MapColor.COLOR_GREEN)));

    public static final DeferredBlock<RotatedPillarBlock> LEMON_WOOD =
            registerBlock("lemon_wood",
                    () -> new RotatedPillarBlock(
                            logProperties(MapColor.COLOR_GREEN)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_LEMON_LOG =
            registerBlock("stripped_lemon_log",
                    () -> new RotatedPillarBlock(
                            logProperties(MapColor.COLOR_YELLOW)));

    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_LEMON_WOOD =
            registerBlock("stripped_lemon_wood",
                    () -> new RotatedPillarBlock(
                            logProperties(MapColor.COLOR_YELLOW)));

    /**
     * Planks and the plank shapes below share plankProperties, which gives yellow on maps over
     * vanilla oak planks.
     */
    public static final DeferredBlock<Block> LEMON_PLANKS = registerBlock("lemon_planks",
            () -> new Block(plankProperties()));

    /**
     * LemonLeavesBlock gets a copy of vanilla oak leaves' properties with a light green map color.
     */
    public static final DeferredBlock<LemonLeavesBlock> LEMON_LEAVES = registerBlock("lemon_leaves",
            () -> new LemonLeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)
                    .mapColor(MapColor.COLOR_LIGHT_GREEN)));

    /**
     * ModTreeGrowers.LEMON is the grower that decides what tree this sapling grows into.
     */
    public static final DeferredBlock<SaplingBlock> LEMON_SAPLING =
            registerBlock("lemon_sapling",
                    () -> new SaplingBlock(
                            com.lorsaren.knextras.worldgen.tree.ModTreeGrowers.LEMON,
                            BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)
                                    .mapColor(MapColor.COLOR_LIGHT_GREEN)));

    /**
     * Registered directly on BLOCKS instead of through registerBlock, so the potted form gets no
     * item. The vanilla empty pot and the sapling handle are passed as suppliers, not as block
     * instances.
     */
    public static final DeferredBlock<FlowerPotBlock> POTTED_LEMON_SAPLING =
            BLOCKS.register("potted_lemon_sapling",
                    () -> new FlowerPotBlock(
                            () -> (FlowerPotBlock) Blocks.FLOWER_POT,
                            LEMON_SAPLING,
                            BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_OAK_SAPLING)));

    /**
     * LEMON_PLANKS.get() runs inside the supplier at registry time, after the planks queued above
     * exist. Calling it during class initialization would throw, because the holder is not yet
     * bound.
     */
    public static final DeferredBlock<StairBlock> LEMON_STAIRS =
            registerBlock("lemon_stairs",
                    () -> new StairBlock(
                            LEMON_PLANKS.get().defaultBlockState(),
                            plankProperties()));

    /**
     * Slab over the shared plank properties; no base block is needed, unlike the stairs.
     */
    public static final DeferredBlock<SlabBlock> LEMON_SLAB =
            registerBlock("lemon_slab",
                    () -> new SlabBlock(plankProperties()));

    public static final DeferredBlock<FenceBlock> LEMON_FENCE =
            registerBlock("lemon_fence",
                    () -> new FenceBlock(plankProperties()));

    /**
     * ModWoodTypes.LEMON gives the gate its wood type. LEMON_SET gives the block set type for the
     * door, trapdoor, button and plate below.
     */
    public static final DeferredBlock<FenceGateBlock> LEMON_FENCE_GATE =
            registerBlock("lemon_fence_gate",
                    () -> new FenceGateBlock(ModWoodTypes.LEMON,
                            plankProperties()));

    /**
     * noOcclusion is applied to a new copy from plankProperties, so it does not carry over to the
     * other plank shapes.
     */
    public static final DeferredBlock<DoorBlock> LEMON_DOOR =
            registerBlock("lemon_door",
                    () -> new DoorBlock(ModWoodTypes.LEMON_SET,
                            plankProperties().noOcclusion()));

    public static final DeferredBlock<TrapDoorBlock> LEMON_TRAPDOOR =
            registerBlock("lemon_trapdoor",
                    () -> new TrapDoorBlock(ModWoodTypes.LEMON_SET,
                            plankProperties().noOcclusion()));

    /**
     * The button stays pressed for 30 ticks, the number passed before the properties.
     */
    public static final DeferredBlock<ButtonBlock> LEMON_BUTTON =
            registerBlock("lemon_button",
                    () -> new ButtonBlock(ModWoodTypes.LEMON_SET, 30,
                            BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));

    /**
     * Copies vanilla oak plate properties and changes only the map color, to yellow.
     */
    public static final DeferredBlock<PressurePlateBlock> LEMON_PRESSURE_PLATE =
            registerBlock("lemon_pressure_plate",
                    () -> new PressurePlateBlock(ModWoodTypes.LEMON_SET,
                            BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)
                                    .mapColor(MapColor.COLOR_YELLOW)));

    // --- Lemon convenience lists ---
    public static final List<DeferredBlock<RotatedPillarBlock>> LEMON_LOGS =
            List.of(LEMON_LOG, LEMON_WOOD, STRIPPED_LEMON_LOG, STRIPPED_LEMON_WOOD);

    /**
     * This list and LEMON_LOGS above use List.of, which rejects null. Each must stay below every
     * field it names, or class initialization throws. Both lists are immutable.
     */
    public static final List<DeferredBlock<? extends Block>> LEMON_PLANK_SHAPES =
            List.of(LEMON_PLANKS, LEMON_STAIRS, LEMON_SLAB, LEMON_FENCE, LEMON_FENCE_GATE,
                    LEMON_DOOR, LEMON_TRAPDOOR, LEMON_BUTTON, LEMON_PRESSURE_PLATE);

    // --- Lemon property helpers ---
    private static BlockBehaviour.Properties logProperties(MapColor color) {
        // Each call returns a new copy of the vanilla oak log properties with the given map color.
        return BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG).mapColor(color);
    }

    /**
     * Each call returns a new copy, so a change such as noOcclusion on one block does not affect
     * the others.
     */
    private static BlockBehaviour.Properties plankProperties() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).mapColor(MapColor.COLOR_YELLOW);
    }
    /**
     * Filled once during class initialization. The keys are the bare suffixes, such as "a", "7" or
     * "dash", and the values are the sign handles.
     */
    public static final Map<String, DeferredBlock<AlphanumericSignBlock>> ALPHANUMERIC_SIGNS =
            createAlphanumericSigns();

    /**
     * Builds 45 signs: 26 letters, 10 digits and 9 named symbols, in that order. Each is
     * registered as alphanumeric_sign_ plus its suffix, so "q" becomes alphanumeric_sign_q, and
     * each gets a default BlockItem.
     */
    private static Map<String, DeferredBlock<AlphanumericSignBlock>> createAlphanumericSigns() {
        List<String> suffixes = new ArrayList<>();
        for (char c : "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray()) {
            suffixes.add(String.valueOf(c));
        }
        suffixes.addAll(List.of("blank", "dash", "exclamation", "section", "dollar",
                "percent", "ampersand", "slash", "question"));

        Map<String, DeferredBlock<AlphanumericSignBlock>> signs = new LinkedHashMap<>();
        for (String suffix : suffixes) {
            // No collision, so entities pass through the sign; no occlusion, so faces next to it
            // still render. Strength is 0.5 with wood sound and map color.
            signs.put(suffix, registerBlock("alphanumeric_sign_" + suffix,
                    () -> new AlphanumericSignBlock(BlockBehaviour.Properties.of()
                            .mapColor(MapColor.WOOD)
                            .sound(SoundType.WOOD)
                            .strength(0.5f)
                            .noCollission()
                            .noOcclusion())));
        }
        // Read-only view. Insertion order stays letters, digits, then symbols.
        return Collections.unmodifiableMap(signs);
    }

    /**
     * Queues the block and a plain BlockItem with default item properties under the same name.
     * Every block here uses it except the sponge, the trophies and the potted sapling.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        // block.get() is called only inside the item supplier, so it runs when the item registry
        // fires, by which point the block must already be registered.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Like the two-argument version, but the caller supplies the item properties. That single
     * Properties instance is captured and handed to the BlockItem when it is built.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block, Item.Properties itemProperties) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), itemProperties));
        return toReturn;
    }

    /**
     * Lets the caller pick the BlockItem subclass. The factory, such as EvanSpongeItem::new,
     * receives the registered block and the given item properties.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block, Item.Properties itemProperties,
                                                                    BiFunction<Block, Item.Properties, ? extends BlockItem> itemFactory) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        ModItems.ITEMS.register(name, () -> itemFactory.apply(toReturn.get(), itemProperties));
        return toReturn;
    }


    /**
     * Calling this first runs this class's static initializers, which queue every entry, and then
     * attaches BLOCKS to the mod event bus. ModItems.ITEMS is not attached here.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
