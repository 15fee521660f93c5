/*
 * Declares every block of the mod as a static DeferredBlock. Each one is built by a single fluent
 * chain on ModContent.CONTENT that supplies the block factory, an optional item factory, block and
 * item tags, a creative tab and data-generation callbacks, and ends with register(). The
 * blockstate and itemModel lambdas use NeoForge model generators to map each block state to a
 * model path. They usually read bite, facing, part or position properties and turn the facing into
 * a Y rotation. Many paths are wrapped in UncheckedModelFile, so they must match model files that
 * already exist in the resources. The fields are built by the class's static initializer in
 * declaration order, which a call to init() triggers.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.block.DinosaurChopBlock;
import com.github.alexmodguy.alexscaves.server.misc.ACTagRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.block.decoration.ChairBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.block.decoration.CookStoolBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.block.decoration.TableBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.block.drink.TeacupBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteOneByTwoBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen.NinePart;
import com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen.PotBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagCommon;
import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;
import com.github.ysbbbbbb.kaleidoscopecookery.item.TeacupItem;
import com.mojang.datafixers.util.Pair;
import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.block.AncientFernCropBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.CaveMuralBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.GrottoceratopsPreparationBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.PewenChoppingBoardBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.StrungFernsBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.TectonicFryingPanBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.VolcanicStoveBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.food.ModFoodBiteBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.food.SeethingStewBucketBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.food.TomatoSereneSaladBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.food.VolcanicGrilledMeatPlatterBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.food.VolcanicRoastedGrottoceratopsBlock;
import com.zalmeria.kaleidoscope_cavescookery.datagen.ModItemModels;
import com.zalmeria.kaleidoscope_cavescookery.item.CaveMuralBlockItem;
import com.zalmeria.kaleidoscope_cavescookery.item.ContainerFoodBlockItem;
import com.zalmeria.kaleidoscope_cavescookery.item.TectonicFryingPanItem;
import com.zalmeria.kaleidoscope_cavescookery.registration.ModContent;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelBuilder;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Only static fields live here. The private constructor at the end keeps instances from being
 * made, so the class is used purely for its registration side effects.
 */
public final class ModBlocks {

    /**
     * The frying pan gets its own item class and pickaxe mining. Its blockstate builds variants
     * for every state except HAS_OIL and WATERLOGGED, so those two properties never change the
     * model. The item model reuses the plain pan block model as its parent.
     */
    public static final DeferredBlock<TectonicFryingPanBlock> TECTONIC_FRYING_PAN = ModContent.CONTENT.blockSupplier("tectonic_frying_pan", TectonicFryingPanBlock::new)
            .itemFactory(TectonicFryingPanItem::new)
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .blockstate((context, block) -> context.provider().getVariantBuilder(block)
                    .forAllStatesExcept(state -> {
                        // HAS_BASE and SHOW_OIL are read from PotBlock's properties. The block
                        // must therefore declare both, or getValue throws during generation.
                        boolean hasBase = state.getValue(PotBlock.HAS_BASE);
                        boolean showOil = state.getValue(PotBlock.SHOW_OIL);
                        // The suffixes join in a fixed order. For example, a base with oil showing
                        // gives "block/tectonic_frying_pan_base_has_oil", and neither flag gives
                        // "block/tectonic_frying_pan". Four model files are needed in all.
                        String model = "block/tectonic_frying_pan" + (hasBase ? "_base" : "") + (showOil ? "_has_oil" : "");
                        // The models are authored facing north: north maps to 0 and each clockwise
                        // step adds 90. The default arm only satisfies the switch, because a
                        // vertical facing would fall back to 0.
                        int rotation = switch (state.getValue(PotBlock.FACING)) {
                            case NORTH -> 0;
                            case EAST -> 90;
                            case SOUTH -> 180;
                            case WEST -> 270;
                            default -> 0;
                        };
                        // getExistingFile resolves a hand-made model in this mod's namespace
                        // rather than generating one, so the name built above must match a real
                        // file.
                        return ConfiguredModel.builder()
                                .modelFile(context.provider().models().getExistingFile(KaleidoscopeCavesCookery.asResource(model)))
                                .rotationY(rotation)
                                .build();
                    }, PotBlock.HAS_OIL, PotBlock.WATERLOGGED))
            .itemModel((provider, id) -> provider.withExistingParent(id.getPath(), KaleidoscopeCavesCookery.asResource("block/tectonic_frying_pan")))
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The stove carries heat-source tags from the cookery mod, Alex's Caves and the common
     * Farmer's Delight tag, so all three can treat it as a heat source. It is also mined with a
     * pickaxe.
     */
    public static final DeferredBlock<VolcanicStoveBlock> VOLCANIC_STOVE = ModContent.CONTENT.blockSupplier("volcanic_stove", VolcanicStoveBlock::new)
            .tag(TagMod.HEAT_SOURCE_BLOCKS_WITHOUT_LIT)
            .tag(TagMod.WARMTH_HEAT_SOURCE_BLOCKS)
            .tag(ACTagRegistry.COOKS_MEAT_BLOCKS)
            .tag(TagCommon.FD_HEAT_SOURCES)
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .blockstate((context, block) -> {
                // The model is generated from the vanilla "block/block" parent under the block's
                // own id path. The particle texture reuses the side texture.
                BlockModelBuilder model = context.provider().models()
                        .withExistingParent(context.id().getPath(), ResourceLocation.withDefaultNamespace("block/block"))
                        .texture("particle", KaleidoscopeCavesCookery.asResource("block/volcanic_stove/side"))
                        .texture("top", KaleidoscopeCavesCookery.asResource("block/volcanic_stove/top"))
                        .texture("front", KaleidoscopeCavesCookery.asResource("block/volcanic_stove/front"))
                        .texture("side", KaleidoscopeCavesCookery.asResource("block/volcanic_stove/side"))
                        .texture("bottom", KaleidoscopeCavesCookery.asResource("block/volcanic_stove/bottom"));
                // One full-size cube from 0,0,0 to 16,16,16 in model pixels carries all six faces.
                // Each face points at one of the texture variables declared above.
                ModelBuilder.ElementBuilder element = model.element().from(0, 0, 0).to(16, 16, 16);
                element.face(Direction.DOWN).texture("#bottom");
                element.face(Direction.UP).texture("#top");
                // Only the north face shows the front texture. This matters for horizontalBlock
                // below, which treats north as the unrotated direction.
                element.face(Direction.NORTH).texture("#front");
                element.face(Direction.SOUTH).texture("#side");
                element.face(Direction.WEST).texture("#side");
                element.face(Direction.EAST).texture("#side");
                // end() closes the element builder so the remaining calls act on the finished
                // model.
                element.end();
                // horizontalBlock writes one variant per horizontal facing and rotates the
                // north-fronted model so the front follows the facing property.
                context.provider().horizontalBlock(block, model);
                // The block item points at the same generated model, so it shows the stove cube in
                // hand.
                context.simpleBlockItem(model);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * This block is registered through block() and configured with explicit properties: no
     * collision, instant breaking, grass sounds, and destruction when pushed by a piston.
     */
    public static final DeferredBlock<StrungFernsBlock> STRUNG_FERNS = ModContent.CONTENT.block("strung_ferns", StrungFernsBlock::new)
            .properties(properties -> properties
                    .noCollission()
                    .instabreak()
                    .sound(SoundType.GRASS)
                    .pushReaction(PushReaction.DESTROY))
            .blockstate((context, block) -> {
                // Four cross-shaped models are built, one per pairing of head/body and
                // sheared/unsheared. Each sits under "block/strung_ferns/..." and uses the cutout
                // render type so transparent pixels stay see-through.
                ModelFile head = context.provider().models()
                        .withExistingParent("block/" + context.id().getPath() + "/head", ResourceLocation.withDefaultNamespace("block/cross"))
                        .renderType(ResourceLocation.withDefaultNamespace("cutout"))
                        .texture("cross", KaleidoscopeCavesCookery.asResource("block/strung_ferns/head"));
                ModelFile body = context.provider().models()
                        .withExistingParent("block/" + context.id().getPath() + "/body", ResourceLocation.withDefaultNamespace("block/cross"))
                        .renderType(ResourceLocation.withDefaultNamespace("cutout"))
                        .texture("cross", KaleidoscopeCavesCookery.asResource("block/strung_ferns/body"));
                ModelFile headSheared = context.provider().models()
                        .withExistingParent("block/" + context.id().getPath() + "/head_sheared", ResourceLocation.withDefaultNamespace("block/cross"))
                        .renderType(ResourceLocation.withDefaultNamespace("cutout"))
                        .texture("cross", KaleidoscopeCavesCookery.asResource("block/strung_ferns/head_sheared"));
                ModelFile bodySheared = context.provider().models()
                        .withExistingParent("block/" + context.id().getPath() + "/body_sheared", ResourceLocation.withDefaultNamespace("block/cross"))
                        .renderType(ResourceLocation.withDefaultNamespace("cutout"))
                        .texture("cross", KaleidoscopeCavesCookery.asResource("block/strung_ferns/body_sheared"));
                // Every state is mapped, so every property of StrungFernsBlock must be covered.
                // Only IS_HEAD and SHEARED are read; any other property value would reuse the same
                // four models.
                context.provider().getVariantBuilder(block).forAllStates(state -> {
                    boolean isHead = state.getValue(StrungFernsBlock.IS_HEAD);
                    boolean sheared = state.getValue(StrungFernsBlock.SHEARED);
                    // Selection is sheared first, then head. For example, a sheared body segment
                    // gets the body_sheared model and an unsheared head gets head.
                    return ConfiguredModel.builder()
                            .modelFile(sheared ? (isHead ? headSheared : bodySheared) : (isHead ? head : body))
                            .build();
                });
            })
            .itemModel((provider, id) -> provider.withExistingParent(id.getPath(), ResourceLocation.withDefaultNamespace("item/generated"))
                    .texture("layer0", KaleidoscopeCavesCookery.asResource("block/strung_ferns/head")))
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The constructor sits inside a lambda, so ModItems.ANCIENT_FERN_SPORE is only read when the
     * block is actually created, not while this field is initialised. The crop has no block item
     * of its own and is tagged as a crop that a hoe mines.
     */
    public static final DeferredBlock<AncientFernCropBlock> ANCIENT_FERN = ModContent.CONTENT.blockSupplier("ancient_fern", () -> new AncientFernCropBlock(ModItems.ANCIENT_FERN_SPORE))
            .withoutItem()
            .tag(BlockTags.CROPS)
            .tag(BlockTags.MINEABLE_WITH_HOE)
            .blockstate((context, block) -> {
                // Four growth-stage models are built. The loop counts stages 1 to 4 for the model
                // and texture names, and stores each at index stage - 1.
                ModelFile[] stages = new ModelFile[4];
                for (int stage = 1; stage <= 4; stage++) {
                    stages[stage - 1] = context.provider().models()
                            .withExistingParent("block/ancient_fern_" + stage, ResourceLocation.withDefaultNamespace("block/cross"))
                            .renderType(ResourceLocation.withDefaultNamespace("cutout"))
                            .texture("cross", KaleidoscopeCavesCookery.asResource("block/ancient_fern/" + stage));
                }
                context.provider().getVariantBuilder(block).forAllStates(state -> {
                    int age = state.getValue(CropBlock.AGE);
                    // Vanilla CropBlock.AGE runs from 0 to 7, and halving it pairs ages: 0–1 use
                    // stage 1, 2–3 stage 2, 4–5 stage 3 and 6–7 stage 4. For example, age 5 gives
                    // 5 / 2 = 2, which is the third model. The min caps the index at the last
                    // array slot.
                    int stageIndex = Math.min(3, age / 2);
                    return ConfiguredModel.builder()
                            .modelFile(stages[stageIndex])
                            .build();
                });
            })
            .register();

    /**
     * The cook stool reuses the cookery mod's stool block class and tag. Only its model and
     * particle texture differ.
     */
    public static final DeferredBlock<CookStoolBlock> PEWEN_COOK_STOOL = ModContent.CONTENT.blockSupplier("pewen_cook_stool", CookStoolBlock::new)
            .tag(TagMod.COOK_STOOL)
            .tag(BlockTags.MINEABLE_WITH_AXE)
            .blockstate((context, block) -> {
                // The parent model lives in the "kaleidoscope_cookery" namespace, not in this mod.
                ResourceLocation parent = ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "block/cook_stool/cook_stool");
                // The new model is written as "block/cook_stool/pewen_cook_stool" with an
                // unchecked parent, so generation does not verify that the parent exists. Only the
                // particle texture is overridden here.
                ModelFile model = context.provider().models().getBuilder("block/cook_stool/pewen_cook_stool")
                        .parent(new ModelFile.UncheckedModelFile(parent))
                        .texture("particle", KaleidoscopeCavesCookery.asResource("block/pewen_cook_stool"));
                // The single model is rotated per horizontal facing, and the item reuses it.
                context.provider().horizontalBlock(block, model);
                context.simpleBlockItem(model);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The chair follows the same pattern as the stool: the cookery mod's chair class and tags,
     * plus a cat-lie-on tag, and an unchecked parent in the "kaleidoscope_cookery" namespace with
     * only the particle texture overridden.
     */
    public static final DeferredBlock<ChairBlock> PEWEN_CHAIR = ModContent.CONTENT.blockSupplier("pewen_chair", ChairBlock::new)
            .tag(TagMod.CHAIR)
            .tag(TagMod.CAT_LIE_ON_BLOCKS)
            .tag(BlockTags.MINEABLE_WITH_AXE)
            .blockstate((context, block) -> {
                ResourceLocation parent = ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "block/chair/chair");
                ModelFile model = context.provider().models().getBuilder("block/chair/pewen_chair")
                        .parent(new ModelFile.UncheckedModelFile(parent))
                        .texture("particle", KaleidoscopeCavesCookery.asResource("block/pewen_chair"));
                context.provider().horizontalBlock(block, model);
                context.simpleBlockItem(model);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The table is built from the cookery mod's TableBlock. Its model set mirrors that mod's
     * single/right/middle/left table models, with separate rotated copies for the Z axis.
     */
    public static final DeferredBlock<TableBlock> PEWEN_TABLE = ModContent.CONTENT.blockSupplier("pewen_table", TableBlock::new)
            .tag(TagMod.TABLE)
            .tag(BlockTags.MINEABLE_WITH_AXE)
            .blockstate((context, block) -> {
                // The array order is the lookup table for TableBlock.POSITION: index 0 single, 1
                // right, 2 middle, 3 left. Reordering these entries changes which piece each
                // position shows.
                ModelFile[] modelsX = new ModelFile[]{
                        context.provider().models().getBuilder("block/table/pewen_single")
                                .parent(new ModelFile.UncheckedModelFile(ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "block/table/single")))
                                .texture("particle", KaleidoscopeCavesCookery.asResource("block/pewen_table")),
                        context.provider().models().getBuilder("block/table/pewen_right")
                                .parent(new ModelFile.UncheckedModelFile(ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "block/table/right")))
                                .texture("particle", KaleidoscopeCavesCookery.asResource("block/pewen_table")),
                        context.provider().models().getBuilder("block/table/pewen_middle")
                                .parent(new ModelFile.UncheckedModelFile(ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "block/table/middle")))
                                .texture("particle", KaleidoscopeCavesCookery.asResource("block/pewen_table")),
                        context.provider().models().getBuilder("block/table/pewen_left")
                                .parent(new ModelFile.UncheckedModelFile(ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "block/table/left")))
                                .texture("particle", KaleidoscopeCavesCookery.asResource("block/pewen_table"))
                };
                // The Z-axis array shares slot 0 with the X array, so a lone table looks the same
                // on either axis. Slots 1 to 3 point at the "_rot" variants of right, middle and
                // left.
                ModelFile[] modelsZ = new ModelFile[]{
                        modelsX[0],
                        context.provider().models().getBuilder("block/table/pewen_right_rot")
                                .parent(new ModelFile.UncheckedModelFile(ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "block/table/right_rot")))
                                .texture("particle", KaleidoscopeCavesCookery.asResource("block/pewen_table")),
                        context.provider().models().getBuilder("block/table/pewen_middle_rot")
                                .parent(new ModelFile.UncheckedModelFile(ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "block/table/middle_rot")))
                                .texture("particle", KaleidoscopeCavesCookery.asResource("block/pewen_table")),
                        context.provider().models().getBuilder("block/table/pewen_left_rot")
                                .parent(new ModelFile.UncheckedModelFile(ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "block/table/left_rot")))
                                .texture("particle", KaleidoscopeCavesCookery.asResource("block/pewen_table"))
                };
                context.provider().getVariantBuilder(block)
                        .forAllStatesExcept(state -> {
                            // POSITION is used directly as an array index, so it must stay within
                            // 0–3. A larger value would throw ArrayIndexOutOfBoundsException
                            // during generation.
                            int position = state.getValue(TableBlock.POSITION);
                            // The axis picks the array. For example, AXIS Z with POSITION 2
                            // resolves to pewen_middle_rot, and AXIS X with POSITION 3 resolves to
                            // pewen_left.
                            ModelFile model = state.getValue(TableBlock.AXIS) == Direction.Axis.Z
                                    ? modelsZ[position]
                                    : modelsX[position];
                            // HAS_CARPET and WATERLOGGED are excluded from the variant map, so
                            // they never change the model.
                            return ConfiguredModel.builder()
                                    .modelFile(model)
                                    .build();
                        }, TableBlock.HAS_CARPET, TableBlock.WATERLOGGED);
                // The item uses the single-table model, the one shown for an unconnected table.
                context.simpleBlockItem(modelsX[0]);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The mural block is given a resource location under "pot/..." and its item gets a separate
     * id. It is mined with a pickaxe. The model reuses the Alex's Caves cave painting base with a
     * new painting texture.
     */
    public static final DeferredBlock<CaveMuralBlock> AMBER_DINOSAUR_MURAL = ModContent.CONTENT.blockSupplier("amber_dinosaur_mural", () -> new CaveMuralBlock(KaleidoscopeCavesCookery.asResource("pot/amber_tomahawk_dinosaur_steak")))
            .itemFactory((block, properties) -> new CaveMuralBlockItem(block, properties, KaleidoscopeCavesCookery.asResource("amber_dinosaur_mural")))
            .noLang()
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .blockstate((context, block) -> {
                // The parent model lives in the "alexscaves" namespace and is referenced
                // unchecked, so only its path is written.
                ResourceLocation parent = ResourceLocation.fromNamespaceAndPath("alexscaves", "block/cave_painting_base");
                ModelFile model = context.provider().models().getBuilder("block/amber_dinosaur_mural")
                        .parent(new ModelFile.UncheckedModelFile(parent))
                        .texture("painting", KaleidoscopeCavesCookery.asResource("block/amber_dinosaur_mural"));
                context.provider().getVariantBuilder(block)
                        .forAllStates(state -> {
                            // uvLock keeps the texture aligned to the world grid while the model
                            // rotates, so the painting is not skewed on floors or ceilings.
                            ConfiguredModel.Builder<?> builder = ConfiguredModel.builder()
                                    .modelFile(model)
                                    .uvLock(true);
                            // All six facings are handled. North keeps the base orientation, the
                            // other horizontal faces turn around Y in 90-degree steps, and down
                            // and up tilt the model around X by 90 and 270 instead.
                            switch (state.getValue(BlockStateProperties.FACING)) {
                                case EAST -> builder.rotationY(90);
                                case SOUTH -> builder.rotationY(180);
                                case WEST -> builder.rotationY(270);
                                case DOWN -> builder.rotationX(90);
                                case UP -> builder.rotationX(270);
                                default -> {
                                }
                            }
                            return builder.build();
                        });
                // The item reuses the unrotated, north-facing mural model.
                context.simpleBlockItem(model);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * This mural repeats the amber mural's setup exactly, with its own id, its own texture and a
     * "pot/dinosaur_park_kids_meal" location. A change to one mural's model logic should be copied
     * to all three.
     */
    public static final DeferredBlock<CaveMuralBlock> DINOSAUR_PARK_MURAL = ModContent.CONTENT.blockSupplier("dinosaur_park_mural", () -> new CaveMuralBlock(KaleidoscopeCavesCookery.asResource("pot/dinosaur_park_kids_meal")))
            .itemFactory((block, properties) -> new CaveMuralBlockItem(block, properties, KaleidoscopeCavesCookery.asResource("dinosaur_park_mural")))
            .noLang()
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .blockstate((context, block) -> {
                // Same unchecked "alexscaves" parent as the other murals, with only the painting
                // texture swapped.
                ResourceLocation parent = ResourceLocation.fromNamespaceAndPath("alexscaves", "block/cave_painting_base");
                ModelFile model = context.provider().models().getBuilder("block/dinosaur_park_mural")
                        .parent(new ModelFile.UncheckedModelFile(parent))
                        .texture("painting", KaleidoscopeCavesCookery.asResource("block/dinosaur_park_mural"));
                context.provider().getVariantBuilder(block)
                        .forAllStates(state -> {
                            ConfiguredModel.Builder<?> builder = ConfiguredModel.builder()
                                    .modelFile(model)
                                    .uvLock(true);
                            // Same facing-to-rotation table as the amber mural: Y turns for the
                            // horizontal facings and X tilts for down and up.
                            switch (state.getValue(BlockStateProperties.FACING)) {
                                case EAST -> builder.rotationY(90);
                                case SOUTH -> builder.rotationY(180);
                                case WEST -> builder.rotationY(270);
                                case DOWN -> builder.rotationX(90);
                                case UP -> builder.rotationX(270);
                                default -> {
                                }
                            }
                            return builder.build();
                        });
                context.simpleBlockItem(model);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The third mural differs from the other two only in its id, its texture and a location under
     * "stockpot/..." rather than "pot/...".
     */
    public static final DeferredBlock<CaveMuralBlock> JUDGMENT_STEW_MURAL = ModContent.CONTENT.blockSupplier("judgment_stew_mural", () -> new CaveMuralBlock(KaleidoscopeCavesCookery.asResource("stockpot/judgment_dinosaur_stew")))
            .itemFactory((block, properties) -> new CaveMuralBlockItem(block, properties, KaleidoscopeCavesCookery.asResource("judgment_stew_mural")))
            .noLang()
            .tag(BlockTags.MINEABLE_WITH_PICKAXE)
            .blockstate((context, block) -> {
                // Same unchecked "alexscaves" parent, with only the painting texture swapped.
                ResourceLocation parent = ResourceLocation.fromNamespaceAndPath("alexscaves", "block/cave_painting_base");
                ModelFile model = context.provider().models().getBuilder("block/judgment_stew_mural")
                        .parent(new ModelFile.UncheckedModelFile(parent))
                        .texture("painting", KaleidoscopeCavesCookery.asResource("block/judgment_stew_mural"));
                context.provider().getVariantBuilder(block)
                        .forAllStates(state -> {
                            ConfiguredModel.Builder<?> builder = ConfiguredModel.builder()
                                    .modelFile(model)
                                    .uvLock(true);
                            // Same facing-to-rotation table as the other murals.
                            switch (state.getValue(BlockStateProperties.FACING)) {
                                case EAST -> builder.rotationY(90);
                                case SOUTH -> builder.rotationY(180);
                                case WEST -> builder.rotationY(270);
                                case DOWN -> builder.rotationX(90);
                                case UP -> builder.rotationX(270);
                                default -> {
                                }
                            }
                            return builder.build();
                        });
                context.simpleBlockItem(model);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The chopping board uses a hand-made model rather than a generated one. It is mined with an
     * axe.
     */
    public static final DeferredBlock<PewenChoppingBoardBlock> PEWEN_CHOPPING_BOARD = ModContent.CONTENT.blockSupplier("pewen_chopping_board", PewenChoppingBoardBlock::new)
            .tag(BlockTags.MINEABLE_WITH_AXE)
            .blockstate((context, block) -> {
                // getExistingFile means "block/pewen_chopping_board" must already be present in
                // this mod's model resources.
                ModelFile model = context.provider().models().getExistingFile(KaleidoscopeCavesCookery.asResource("block/pewen_chopping_board"));
                // The hand-made model is rotated per horizontal facing, and the item reuses it.
                context.provider().horizontalBlock(block, model);
                context.simpleBlockItem(model);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * This reuses Alex's Caves' DinosaurChopBlock with two constructor arguments. Its item is only
     * tagged as edible when placed. Every state except WATERLOGGED gets a variant.
     */
    public static final DeferredBlock<DinosaurChopBlock> VOLCANIC_GRILLED_DINOSAUR_CHOP = ModContent.CONTENT.blockSupplier("volcanic_grilled_dinosaur_chop", () -> new DinosaurChopBlock(7, 0.35F))
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .blockstate((context, block) -> context.provider().getVariantBuilder(block)
                    .forAllStatesExcept(state -> {
                        // Each bite count has its own unchecked model. For example, BITES 2 gives
                        // "block/volcanic_grilled_dinosaur_chop_2", and the item model reuses the
                        // "_0" model.
                        ResourceLocation model = KaleidoscopeCavesCookery.asResource("block/volcanic_grilled_dinosaur_chop_" + state.getValue(DinosaurChopBlock.BITES));
                        ConfiguredModel.Builder<?> modelBuilder = ConfiguredModel.builder()
                                .modelFile(new ModelFile.UncheckedModelFile(model));
                        // The switch covers all six directions, tilting around X for down and up.
                        // Which of them actually occur depends on DinosaurChopBlock.FACING.
                        switch (state.getValue(DinosaurChopBlock.FACING)) {
                            case EAST -> modelBuilder.rotationY(90);
                            case SOUTH -> modelBuilder.rotationY(180);
                            case WEST -> modelBuilder.rotationY(270);
                            case DOWN -> modelBuilder.rotationX(90);
                            case UP -> modelBuilder.rotationX(270);
                            default -> {
                            }
                        }
                        return modelBuilder.build();
                    }, DinosaurChopBlock.WATERLOGGED))
            .itemModel((provider, id) -> provider.withExistingParent(id.getPath(), KaleidoscopeCavesCookery.asResource("block/volcanic_grilled_dinosaur_chop_0")))
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A bowl-style meal. The explicit type argument makes the field a DeferredBlock of
     * FoodBiteBlock even though the factory builds a ModFoodBiteBlock. The AABB from Block.box(2,
     * 0, 2, 14, 7, 14) is 12 by 7 by 12 model pixels, centred on the block.
     */
    public static final DeferredBlock<FoodBiteBlock> DINOSAUR_BONE_SOUP = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("dinosaur_bone_soup", () -> new ModFoodBiteBlock(ModFoods.DINOSAUR_BONE_SOUP_BITE, 3, null)
                    .setAABB(Block.box(2, 0, 2, 14, 7, 14)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.DINOSAUR_BONE_SOUP_ITEM, ACBlockRegistry.PEWEN_WOOD.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_SOUP)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // horizontalBlock takes a state-to-model function here and then applies the facing
                // rotation itself. The lambda therefore only picks the model by bite count.
                context.provider().horizontalBlock(block, state -> {
                    // block.getBites() supplies the block's own bite property, so this lambda
                    // works unchanged for any FoodBiteBlock.
                    int bites = state.getValue(block.getBites());
                    // The id path appears twice, as folder and as file prefix. For example,
                    // dinosaur_bone_soup at bite 2 gives
                    // "block/food/dinosaur_bone_soup/dinosaur_bone_soup_2". Because the file is
                    // unchecked, a missing model only shows up when the game loads it.
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same layout as the bone soup: the same 12 by 7 by 12 box, a pewen wood container block for
     * the item, and the soup tag.
     */
    public static final DeferredBlock<FoodBiteBlock> AMBER_GLASS_JUICE_SOUP = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("amber_glass_juice_soup", () -> new ModFoodBiteBlock(ModFoods.AMBER_GLASS_JUICE_SOUP_BITE, 3, null)
                    .setAABB(Block.box(2, 0, 2, 14, 7, 14)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.AMBER_GLASS_JUICE_SOUP_ITEM, ACBlockRegistry.PEWEN_WOOD.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_SOUP)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping as the other bite foods, rotated by
                // horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The pie sits as a flat 14 by 2 by 14 pixel slab and takes 4 as its second constructor
     * argument rather than the 3 used by most meals. It is tagged as a pie, not a soup, and its
     * item pairs with smooth limestone.
     */
    public static final DeferredBlock<FoodBiteBlock> VOLCANIC_PIE = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("volcanic_pie", () -> new ModFoodBiteBlock(ModFoods.VOLCANIC_PIE_BITE, 4, null)
                    .setAABB(Block.box(1, 0, 1, 15, 2, 15)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.VOLCANIC_PIE_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_PIE)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // Model paths follow the pattern block/food/volcanic_pie/volcanic_pie_<bites>.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Uses the bowl-sized box and pewen wood like the soups, but carries no soup tag.
     */
    public static final DeferredBlock<FoodBiteBlock> STAR_HAR_GOW_KING = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("star_har_gow_king", () -> new ModFoodBiteBlock(ModFoods.STAR_HAR_GOW_KING_BITE, 3, null)
                    .setAABB(Block.box(2, 0, 2, 14, 7, 14)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.STAR_HAR_GOW_KING_ITEM, ACBlockRegistry.PEWEN_WOOD.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The salad has its own block class and uses the nested SaladItem as its item, so no container
     * block is passed here. Its models still follow the shared bite-path pattern below.
     */
    public static final DeferredBlock<TomatoSereneSaladBlock> TOMATO_SERENE_SALAD = ModContent.CONTENT.blockSupplier("tomato_serene_salad", TomatoSereneSaladBlock::new)
            .itemFactory((block, properties) -> new TomatoSereneSaladBlock.SaladItem(block))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // getBites() comes from the salad class, and the path pattern matches the other
                // bite foods.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same bowl layout and soup tag as the bone soup, with its own bite food and item food.
     */
    public static final DeferredBlock<FoodBiteBlock> JUDGMENT_DINOSAUR_STEW = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("judgment_dinosaur_stew", () -> new ModFoodBiteBlock(ModFoods.JUDGMENT_DINOSAUR_STEW_BITE, 3, null)
                    .setAABB(Block.box(2, 0, 2, 14, 7, 14)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.JUDGMENT_DINOSAUR_STEW_ITEM, ACBlockRegistry.PEWEN_WOOD.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_SOUP)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same bowl layout and soup tag, with its own bite food and item food.
     */
    public static final DeferredBlock<FoodBiteBlock> DINOSAUR_MEATBALL_SOUP = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("dinosaur_meatball_soup", () -> new ModFoodBiteBlock(ModFoods.DINOSAUR_MEATBALL_SOUP_BITE, 3, null)
                    .setAABB(Block.box(2, 0, 2, 14, 7, 14)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.DINOSAUR_MEATBALL_SOUP_ITEM, ACBlockRegistry.PEWEN_WOOD.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_SOUP)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The block is made by SeethingStewBucketBlock's own constructor, so no AABB is set here. The
     * item passes an extra true flag to ContainerFoodBlockItem, as does the tomahawk steak below.
     */
    public static final DeferredBlock<FoodBiteBlock> SEETHING_STEW_BUCKET = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("seething_stew_bucket", SeethingStewBucketBlock::new)
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.SEETHING_STEW_BUCKET_ITEM, ACBlockRegistry.PEWEN_WOOD.get(), true))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_SOUP)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same bowl layout and soup tag, with its own bite food and item food.
     */
    public static final DeferredBlock<FoodBiteBlock> STEWED_GROTTOCERATOPS_RIBS = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("stewed_grottoceratops_ribs", () -> new ModFoodBiteBlock(ModFoods.STEWED_GROTTOCERATOPS_RIBS_BITE, 3, null)
                    .setAABB(Block.box(2, 0, 2, 14, 7, 14)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.STEWED_GROTTOCERATOPS_RIBS_ITEM, ACBlockRegistry.PEWEN_WOOD.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_SOUP)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A flat plate dish: the same 14 by 2 by 14 box as the pie, with smooth limestone as the
     * item's container block.
     */
    public static final DeferredBlock<FoodBiteBlock> PRIMORDIAL_EGG_FRIED_RICE = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("primordial_egg_fried_rice", () -> new ModFoodBiteBlock(ModFoods.PRIMORDIAL_EGG_FRIED_RICE_BITE, 3, null)
                    .setAABB(Block.box(1, 0, 1, 15, 2, 15)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.PRIMORDIAL_EGG_FRIED_RICE_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * This dish uses the widest box of the file, a full 16 by 16 footprint only 2 pixels tall, and
     * passes 4 as the second constructor argument.
     */
    public static final DeferredBlock<FoodBiteBlock> ATLATITAN_TEA_EGG = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("atlatitan_tea_egg", () -> new ModFoodBiteBlock(ModFoods.ATLATITAN_TEA_EGG_BITE, 4, null)
                    .setAABB(Block.box(0, 0, 0, 16, 2, 16)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.ATLATITAN_TEA_EGG_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A two-block dish built on FoodBiteOneByTwoBlock. Its variants depend on bites, the half it
     * occupies and its facing. QUALITY is excluded, so it never changes the model.
     */
    public static final DeferredBlock<FoodBiteOneByTwoBlock> OIL_SPLASHED_TRILOCARIS = ModContent.CONTENT.blockSupplier("oil_splashed_trilocaris", () -> new FoodBiteOneByTwoBlock(ModFoods.OIL_SPLASHED_TRILOCARIS_BITE, 3, null))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.OIL_SPLASHED_TRILOCARIS_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // Variants are built by hand rather than through horizontalBlock, because this
                // block's models face south and need their own rotation table.
                context.provider().getVariantBuilder(block)
                        .forAllStatesExcept(state -> {
                            int bites = state.getValue(block.getBites());
                            // POSITION 0 maps to the left half and any other value to the right.
                            // For example, bites 1 in position 1 gives
                            // "block/food/oil_splashed_trilocaris/bites_1_right".
                            int position = state.getValue(FoodBiteOneByTwoBlock.POSITION);
                            String side = position == 0 ? "left" : "right";
                            ResourceLocation model = KaleidoscopeCavesCookery.asResource("block/food/%s/bites_%d_%s"
                                    .formatted(context.id().getPath(), bites, side));
                            // This table is the horizontal one shifted by 180 degrees: south is 0
                            // and north is 180. Using the north-based table here would show the
                            // dish backwards.
                            int rotation = switch (state.getValue(FoodBiteBlock.FACING)) {
                                case NORTH -> 180;
                                case EAST -> 270;
                                case SOUTH -> 0;
                                case WEST -> 90;
                                default -> 0;
                            };
                            return ConfiguredModel.builder()
                                    .modelFile(new ModelFile.UncheckedModelFile(model))
                                    .rotationY(rotation)
                                    .build();
                        }, FoodBiteBlock.QUALITY);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A second two-block dish with the same variant logic as the trilocaris. Its item passes the
     * extra true flag to ContainerFoodBlockItem.
     */
    public static final DeferredBlock<FoodBiteOneByTwoBlock> AMBER_TOMAHAWK_DINOSAUR_STEAK = ModContent.CONTENT.blockSupplier("amber_tomahawk_dinosaur_steak", () -> new FoodBiteOneByTwoBlock(ModFoods.AMBER_TOMAHAWK_DINOSAUR_STEAK_BITE, 3, null))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.AMBER_TOMAHAWK_DINOSAUR_STEAK_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get(), true))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                context.provider().getVariantBuilder(block)
                        .forAllStatesExcept(state -> {
                            // The path takes the same form, for example
                            // "block/food/amber_tomahawk_dinosaur_steak/bites_0_left" for bites 0
                            // in position 0.
                            int bites = state.getValue(block.getBites());
                            int position = state.getValue(FoodBiteOneByTwoBlock.POSITION);
                            String side = position == 0 ? "left" : "right";
                            ResourceLocation model = KaleidoscopeCavesCookery.asResource("block/food/%s/bites_%d_%s"
                                    .formatted(context.id().getPath(), bites, side));
                            // The same south-based rotation table as the other two-block dishes.
                            int rotation = switch (state.getValue(FoodBiteBlock.FACING)) {
                                case NORTH -> 180;
                                case EAST -> 270;
                                case SOUTH -> 0;
                                case WEST -> 90;
                                default -> 0;
                            };
                            return ConfiguredModel.builder()
                                    .modelFile(new ModelFile.UncheckedModelFile(model))
                                    .rotationY(rotation)
                                    .build();
                        }, FoodBiteBlock.QUALITY);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A cookery-mod teacup block whose item grants one effect. The effect instance comes from a
     * supplier, so ModEffects.DRAGON_SOUL_POSSESSION is read lazily. A duration of 3600 ticks is
     * three minutes at 20 ticks per second, and the 1.0f is the value paired with that supplier.
     */
    public static final DeferredBlock<TeacupBlock> LUX_TEA = ModContent.CONTENT.blockSupplier("lux_tea", () -> new TeacupBlock(4, null))
            .itemFactory((block, properties) -> new TeacupItem(block, List.of(Pair.of(() -> new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 3600), 1.0f))))
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                context.provider().horizontalBlock(block, state -> {
                    // The models are indexed by how many cups stand on the block and how many of
                    // them hold tea.
                    int cupCount = state.getValue(block.getCupCountProperty());
                    // The tea count is capped at the cup count, so no model is ever asked for more
                    // tea than cups. For example, 2 cups and a stored tea count of 3 resolve to
                    // "count2_2".
                    int teaCount = Math.min(state.getValue(block.getTeaCountProperty()), cupCount);
                    // Paths follow the form block/teacup/lux_tea/count<cups>_<tea>. Facing
                    // rotation is added by horizontalBlock.
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/teacup/%s/count%d_%d".formatted(context.id().getPath(), cupCount, teaCount));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same teacup setup with ModEffects.PACK_LEADER at 3000 ticks, which is two and a half minutes
     * at 20 ticks per second.
     */
    public static final DeferredBlock<TeacupBlock> AMBER_TEA = ModContent.CONTENT.blockSupplier("amber_tea", () -> new TeacupBlock(4, null))
            .itemFactory((block, properties) -> new TeacupItem(block, List.of(Pair.of(() -> new MobEffectInstance(ModEffects.PACK_LEADER, 3000), 1.0f))))
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same cup and tea count mapping as lux tea.
                context.provider().horizontalBlock(block, state -> {
                    int cupCount = state.getValue(block.getCupCountProperty());
                    int teaCount = Math.min(state.getValue(block.getTeaCountProperty()), cupCount);
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/teacup/%s/count%d_%d".formatted(context.id().getPath(), cupCount, teaCount));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same teacup setup with ModEffects.BRUTE_FORCE at 3600 ticks.
     */
    public static final DeferredBlock<TeacupBlock> PINE_NUTS_TEA = ModContent.CONTENT.blockSupplier("pine_nuts_tea", () -> new TeacupBlock(4, null))
            .itemFactory((block, properties) -> new TeacupItem(block, List.of(Pair.of(() -> new MobEffectInstance(ModEffects.BRUTE_FORCE, 3600), 1.0f))))
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same cup and tea count mapping, capped at the cup count.
                context.provider().horizontalBlock(block, state -> {
                    int cupCount = state.getValue(block.getCupCountProperty());
                    int teaCount = Math.min(state.getValue(block.getTeaCountProperty()), cupCount);
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/teacup/%s/count%d_%d".formatted(context.id().getPath(), cupCount, teaCount));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A third two-block dish. It passes 5 as the second constructor argument, so more bites values
     * may need matching bites_<n>_left and bites_<n>_right models.
     */
    public static final DeferredBlock<FoodBiteOneByTwoBlock> VOLCANIC_KEBABS = ModContent.CONTENT.blockSupplier("volcanic_kebabs", () -> new FoodBiteOneByTwoBlock(ModFoods.VOLCANIC_KEBABS_BITE, 5, null))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.VOLCANIC_KEBABS_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same two-block variant logic: left or right by POSITION, a south-based
                // rotation, and QUALITY ignored.
                context.provider().getVariantBuilder(block)
                        .forAllStatesExcept(state -> {
                            int bites = state.getValue(block.getBites());
                            int position = state.getValue(FoodBiteOneByTwoBlock.POSITION);
                            String side = position == 0 ? "left" : "right";
                            ResourceLocation model = KaleidoscopeCavesCookery.asResource("block/food/%s/bites_%d_%s"
                                    .formatted(context.id().getPath(), bites, side));
                            int rotation = switch (state.getValue(FoodBiteBlock.FACING)) {
                                case NORTH -> 180;
                                case EAST -> 270;
                                case SOUTH -> 0;
                                case WEST -> 90;
                                default -> 0;
                            };
                            return ConfiguredModel.builder()
                                    .modelFile(new ModelFile.UncheckedModelFile(model))
                                    .rotationY(rotation)
                                    .build();
                        }, FoodBiteBlock.QUALITY);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A flat plate meal with smooth limestone as its container, using the shared bite model path.
     */
    public static final DeferredBlock<FoodBiteBlock> LAVA_CHICKEN_COMBO = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("lava_chicken_combo", () -> new ModFoodBiteBlock(ModFoods.LAVA_CHICKEN_COMBO_BITE, 3, null)
                    .setAABB(Block.box(1, 0, 1, 15, 2, 15)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.LAVA_CHICKEN_COMBO_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The only bite food here that passes ModFoodBiteAnimateTicks.AMBERSOL_BBQ instead of null as
     * the third constructor argument. Otherwise it matches the other flat plate meals.
     */
    public static final DeferredBlock<FoodBiteBlock> AMBERSOL_BBQ = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("ambersol_bbq", () -> new ModFoodBiteBlock(ModFoods.AMBERSOL_BBQ_BITE, 3, ModFoodBiteAnimateTicks.AMBERSOL_BBQ)
                    .setAABB(Block.box(1, 0, 1, 15, 2, 15)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.AMBERSOL_BBQ_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A flat plate meal with smooth limestone as its container, using the shared bite model path.
     */
    public static final DeferredBlock<FoodBiteBlock> FRENCH_STYLE_RUNNY_EGG_FRIED_DINOSAUR_STEAK = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("french_style_runny_egg_fried_dinosaur_steak", () -> new ModFoodBiteBlock(ModFoods.FRENCH_STYLE_RUNNY_EGG_FRIED_DINOSAUR_STEAK_BITE, 3, null)
                    .setAABB(Block.box(1, 0, 1, 15, 2, 15)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.FRENCH_STYLE_RUNNY_EGG_FRIED_DINOSAUR_STEAK_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The platter covers a three-by-three area tracked through the cookery mod's NinePart
     * property. The item model comes from ModItemModels.generateFoodSeparateTransformsModel rather
     * than basicItem.
     */
    public static final DeferredBlock<VolcanicGrilledMeatPlatterBlock> VOLCANIC_GRILLED_MEAT_PLATTER = ModContent.CONTENT.blockSupplier("volcanic_grilled_meat_platter", () -> new VolcanicGrilledMeatPlatterBlock(ModFoods.VOLCANIC_GRILLED_MEAT_PLATTER_BITE, 8, null))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.VOLCANIC_GRILLED_MEAT_PLATTER_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel(ModItemModels::generateFoodSeparateTransformsModel)
            .blockstate((context, block) -> {
                // Each state's part is given in world space. Below it is converted into the frame
                // of the north-facing model, so the Y rotation applied afterwards puts the right
                // piece of the platter in each block.
                context.provider().getVariantBuilder(block)
                        .forAllStatesExcept(state -> {
                            int bites = state.getValue(block.getBites());
                            Direction facing = state.getValue(FoodBiteBlock.FACING);
                            // getPosX and getPosY provide the part's offsets on the two horizontal
                            // axes. This code treats the second value as the Z offset.
                            NinePart worldPart = state.getValue(VolcanicGrilledMeatPlatterBlock.PART);
                            int x = worldPart.getPosX();
                            int z = worldPart.getPosY();
                            int modelX;
                            int modelZ;
                            // Each facing applies a quarter-turn to the offset. For example, the
                            // part at x = 1, z = 0 on an east-facing platter becomes modelX = 0,
                            // modelZ = -1, and on a south-facing platter becomes modelX = -1,
                            // modelZ = 0.
                            switch (facing) {
                                case NORTH -> {
                                    modelX = x;
                                    modelZ = z;
                                }
                                case EAST -> {
                                    modelX = z;
                                    modelZ = -x;
                                }
                                case SOUTH -> {
                                    modelX = -x;
                                    modelZ = -z;
                                }
                                case WEST -> {
                                    modelX = -z;
                                    modelZ = x;
                                }
                                // A vertical facing has no mapping here and aborts generation with
                                // this exception, rather than writing a wrong model.
                                default -> throw new IllegalStateException("Unsupported platter facing: " + facing);
                            }
                            // getPartByPos can return null for coordinates it does not know.
                            // requireNonNull turns that into an exception naming the coordinates,
                            // so a bad mapping fails during generation.
                            NinePart modelPart = Objects.requireNonNull(
                                    NinePart.getPartByPos(modelX, modelZ),
                                    "No NinePart for rotated coordinates " + modelX + "," + modelZ
                            );
                            // The model name combines bites with the lowercased serialized name of
                            // the model-frame part. Locale.ROOT keeps the lowercasing independent
                            // of the machine's language settings.
                            ResourceLocation model = KaleidoscopeCavesCookery.asResource("block/food/%s/bites_%d_%s"
                                    .formatted(context.id().getPath(), bites, modelPart.getSerializedName().toLowerCase(Locale.ROOT)));
                            // The models face north, so this uses the north-based rotation table,
                            // matching the coordinate swap above.
                            int rotation = switch (facing) {
                                case NORTH -> 0;
                                case EAST -> 90;
                                case SOUTH -> 180;
                                case WEST -> 270;
                                default -> 0;
                            };
                            return ConfiguredModel.builder()
                                    .modelFile(new ModelFile.UncheckedModelFile(model))
                                    .rotationY(rotation)
                                    .build();
                        }, FoodBiteBlock.QUALITY);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The roasted grottoceratops is a large multi-part bite food; 12 is passed as its second
     * constructor argument. Its item stacks to 16 and uses the separate-transforms item model. It
     * has no item factory, so the builder's default item applies.
     */
    public static final DeferredBlock<VolcanicRoastedGrottoceratopsBlock> VOLCANIC_ROASTED_GROTTOCERATOPS = ModContent.CONTENT.blockSupplier("volcanic_roasted_grottoceratops", () -> new VolcanicRoastedGrottoceratopsBlock(ModFoods.VOLCANIC_ROASTED_GROTTOCERATOPS_BITE, 12, null))
            .itemProperties(properties -> properties.stacksTo(16))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel(ModItemModels::generateFoodSeparateTransformsModel)
            .blockstate((context, block) -> {
                context.provider().getVariantBuilder(block)
                        .forAllStatesExcept(state -> {
                            // Bites, part and facing together pick a variant. QUALITY is left out
                            // of the map.
                            int bites = state.getValue(block.getBites());
                            VolcanicRoastedGrottoceratopsBlock.Part part = state.getValue(VolcanicRoastedGrottoceratopsBlock.PART);
                            Direction facing = state.getValue(FoodBiteBlock.FACING);
                            // The folder here is written out in full rather than taken from the
                            // id, so renaming the block would not move these model paths.
                            ResourceLocation model = KaleidoscopeCavesCookery.asResource("block/food/volcanic_roasted_grottoceratops/bites_%d_%s"
                                    .formatted(bites, part.getSerializedName()));
                            // The parts are rotated as whole models with the north-based table. No
                            // coordinate remapping is done here, unlike the platter.
                            int rotation = switch (facing) {
                                case NORTH -> 0;
                                case EAST -> 90;
                                case SOUTH -> 180;
                                case WEST -> 270;
                                default -> 0;
                            };
                            return ConfiguredModel.builder()
                                    .modelFile(new ModelFile.UncheckedModelFile(model))
                                    .rotationY(rotation)
                                    .build();
                        }, FoodBiteBlock.QUALITY);
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The raw preparation stage is a GrottoceratopsPreparationBlock built with false. Its variants
     * cover every state, choosing a model by part and rotating it by facing.
     */
    public static final DeferredBlock<GrottoceratopsPreparationBlock> RAW_GROTTOCERATOPS = ModContent.CONTENT.blockSupplier("raw_grottoceratops", () -> new GrottoceratopsPreparationBlock(false))
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // forAllStates is used, not forAllStatesExcept. Any property the block has beyond
                // part and facing, such as COOKED, gets the same model for every value.
                context.provider().getVariantBuilder(block)
                        .forAllStates(state -> {
                            // Each part has its own model under
                            // "block/grottoceratops_preparation/raw_<part>".
                            GrottoceratopsPreparationBlock.Part part = state.getValue(GrottoceratopsPreparationBlock.PART);
                            int rotation = switch (state.getValue(FoodBiteBlock.FACING)) {
                                case NORTH -> 0;
                                case EAST -> 90;
                                case SOUTH -> 180;
                                case WEST -> 270;
                                default -> 0;
                            };
                            // For example, a part serialized as "head" would resolve to
                            // "block/grottoceratops_preparation/raw_head".
                            String modelName = "block/grottoceratops_preparation/raw_" + part.getSerializedName();
                            return ConfiguredModel.builder()
                                    .modelFile(new ModelFile.UncheckedModelFile(KaleidoscopeCavesCookery.asResource(modelName)))
                                    .rotationY(rotation)
                                    .build();
                        });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * The stuffed stage is the same block class built with true. Its models also depend on the
     * COOKED property.
     */
    public static final DeferredBlock<GrottoceratopsPreparationBlock> STUFFED_GROTTOCERATOPS = ModContent.CONTENT.blockSupplier("stuffed_grottoceratops", () -> new GrottoceratopsPreparationBlock(true))
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                context.provider().getVariantBuilder(block)
                        .forAllStates(state -> {
                            GrottoceratopsPreparationBlock.Part part = state.getValue(GrottoceratopsPreparationBlock.PART);
                            int rotation = switch (state.getValue(FoodBiteBlock.FACING)) {
                                case NORTH -> 0;
                                case EAST -> 90;
                                case SOUTH -> 180;
                                case WEST -> 270;
                                default -> 0;
                            };
                            // COOKED switches the model prefix between "stuffed" and
                            // "stuffed_cooked", so each part needs two model files.
                            String phase = state.getValue(GrottoceratopsPreparationBlock.COOKED) ? "stuffed_cooked" : "stuffed";
                            // The path takes the form
                            // "block/grottoceratops_preparation/stuffed_cooked_<part>" when cooked
                            // and "stuffed_<part>" when not. Facing is added as a Y rotation.
                            String modelName = "block/grottoceratops_preparation/" + phase + "_" + part.getSerializedName();
                            return ConfiguredModel.builder()
                                    .modelFile(new ModelFile.UncheckedModelFile(KaleidoscopeCavesCookery.asResource(modelName)))
                                    .rotationY(rotation)
                                    .build();
                        });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A flat plate meal with smooth limestone as its container, using the shared bite model path.
     * The dinosaur park mural above names this dish in its resource location.
     */
    public static final DeferredBlock<FoodBiteBlock> DINOSAUR_PARK_KIDS_MEAL = ModContent.CONTENT.<FoodBiteBlock>blockSupplier("dinosaur_park_kids_meal", () -> new ModFoodBiteBlock(ModFoods.DINOSAUR_PARK_KIDS_MEAL_BITE, 3, null)
                    .setAABB(Block.box(1, 0, 1, 15, 2, 15)))
            .itemFactory((block, properties) -> new ContainerFoodBlockItem(block, ModFoods.DINOSAUR_PARK_KIDS_MEAL_ITEM, ACBlockRegistry.SMOOTH_LIMESTONE.get()))
            .itemTag(TagMod.MEALS)
            .itemTag(TagMod.FEASTS)
            .itemTag(Tags.Items.FOODS)
            .itemTag(Tags.Items.FOODS_EDIBLE_WHEN_PLACED)
            .itemModel((provider, id) -> provider.basicItem(id))
            .blockstate((context, block) -> {
                // The same bite-to-path mapping, rotated by horizontalBlock.
                context.provider().horizontalBlock(block, state -> {
                    int bites = state.getValue(block.getBites());
                    ResourceLocation modelId = KaleidoscopeCavesCookery.asResource("block/food/%s/%s_%d".formatted(context.id().getPath(), context.id().getPath(), bites));
                    return new ModelFile.UncheckedModelFile(modelId);
                });
            })
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    private ModBlocks() {
    }

    /**
     * The body is empty on purpose. Calling a static method initialises the class, which runs
     * every field initializer above in order, each ending in register(), so one call to init()
     * registers all these blocks.
     */
    public static void init() {
    }
}
