/*
 * Groups the mod's items and block items into ordered categories and feeds them to a creative
 * tab's output. Each category holds lazy suppliers that are resolved only when accept or
 * itemStacks is called, so building ALL while the class initializes does not touch the item and
 * block holders. acceptAll walks ALL and then each category's entries, so the order of the entry
 * arguments is the order in which items appear in the tab.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class ModCreativeCategories {
    private ModCreativeCategories() {
    }

    /**
     * One creative-menu group: a string id, a display title, a lazily built icon stack and the
     * ordered entry suppliers.
     */
    public record Category(
            String id,
            Component title,
            Supplier<ItemStack> icon,
            List<Supplier<? extends ItemLike>> entries
    ) {
        /**
         * Compact constructor: throws a NullPointerException naming the field when id, title or
         * icon is null, before the record fields are assigned.
         */
        public Category {
            Objects.requireNonNull(id, "id");
            Objects.requireNonNull(title, "title");
            Objects.requireNonNull(icon, "icon");
            // List.copyOf makes an unmodifiable copy, so later changes to the caller's list cannot
            // alter the category. It also throws on a null list or a null supplier, though not on
            // a supplier that later returns null.
            entries = List.copyOf(entries);
        }

        /**
         * Resolves every supplier at call time and hands the resulting ItemLike to the tab output
         * in list order, so it must run only once the referenced holders can be resolved.
         */
        public void accept(CreativeModeTab.Output output) {
            entries.forEach(entry -> output.accept(entry.get()));
        }

        /**
         * Builds a fresh default stack of count one for each entry through
         * asItem().getDefaultInstance(). Stream.toList returns an unmodifiable list in entry
         * order; for example, three entries give a three-element list.
         */
        public List<ItemStack> itemStacks() {
            return entries.stream()
                    .map(entry -> entry.get().asItem().getDefaultInstance())
                    .toList();
        }
    }

    /**
     * Wraps a supplier of any ItemLike subtype in a plain Supplier<ItemLike> that forwards to it
     * on each get(), so every vararg passed to category has one element type. The wrapped supplier
     * is still not called until the wrapper is.
     */
    private static Supplier<ItemLike> item(Supplier<? extends ItemLike> item) {
        return () -> item.get();
    }

    @SafeVarargs
    private static Category category(
            String id,
            String translationKey,
            Supplier<ItemStack> icon,
            Supplier<? extends ItemLike>... entries
    ) {
        // The title is a translatable component built from the key, so its text is looked up from
        // language files when it is displayed. List.of copies the varargs and throws on any null
        // entry.
        return new Category(
                id,
                Component.translatable(translationKey),
                icon,
                List.of(entries)
        );
    }

    // Entries are lazy suppliers so the item and block holders are only resolved when the tab is built.
    public static final List<Category> ALL = List.of(
            category(
                    "primordial_caves",
                    ModLang.CREATIVE_CATEGORY_PRIMORDIAL_CAVES.key(),
                    () -> ModItems.DINOSAUR_STEAK.get().getDefaultInstance(),

                    // Tools
                    item(() -> ModItems.LIMESTONE_BONE_CLEAVER.get()),
                    item(() -> ModItems.EXTINCTION_BONE_CLEAVER.get()),
                    item(() -> ModItems.CYCAD_MEAT_TENDERIZER.get()),

                    // Ingredients
                    item(() -> ModItems.ANCIENT_FERN_SPORE.get()),

                    // Raw foods
                    item(() -> ModItems.RAW_PRIMORDIAL_KEBAB.get()),
                    item(() -> ModItems.RAW_PRIMORDIAL_DUMPLING.get()),
                    item(() -> ModItems.RAW_TRILOCARIS_MEAT.get()),
                    item(() -> ModItems.ATAVISM_CATERPILLAR.get()),
                    item(() -> ModItems.PINE_NUT_RICE.get()),
                    item(() -> ModItems.RAW_DINOSAUR_STEAK.get()),
                    item(() -> ModItems.MINCED_DINOSAUR_MEAT.get()),
                    item(() -> ModItems.FLYTRAP_SECRETION.get()),

                    // Special ingredients
                    item(() -> ModItems.VOLCANO_GRILLED_STEAK.get()),
                    item(() -> ModItems.VOLCANO_GRILLED_PORK_CHOP.get()),
                    item(() -> ModItems.VOLCANIC_LAVA_CHICKEN.get()),
                    item(() -> ModItems.VOLCANIC_GRILLED_TRILOCARIS_MEAT.get()),
                    item(() -> ModItems.VOLCANIC_GRILLED_CATERPILLAR.get()),
                    item(() -> ModItems.VOLCANIC_KEBAB.get()),
                    item(() -> ModItems.VOLCANIC_GRILLED_DINOSAUR_STEAK.get()),

                    // Cooked items
                    item(() -> ModItems.DARK_GRILL.get()),
                    item(() -> ModItems.PRIMORDIAL_DUMPLING.get()),
                    item(() -> ModItems.TRILOCARIS_MEAT.get()),
                    item(() -> ModItems.DINOSAUR_STEAK.get()),
                    item(() -> ModItems.DINOSAUR_MEATBALL.get()),
                    item(() -> ModItems.GROTTOCERATOPS_HAM.get()),

                    // Tea items
                    item(() -> ModItems.LUX_TEA_BAG.get()),
                    item(() -> ModBlocks.LUX_TEA.asItem()),
                    item(() -> ModItems.AMBER_TEA_BAG.get()),
                    item(() -> ModBlocks.AMBER_TEA.asItem()),
                    item(() -> ModItems.PINE_NUTS_TEA_BAG.get()),
                    item(() -> ModBlocks.PINE_NUTS_TEA.asItem()),

                    // Cookware / blocks
                    item(() -> ModBlocks.TECTONIC_FRYING_PAN.asItem()),
                    item(() -> ModBlocks.VOLCANIC_STOVE.asItem()),
                    item(() -> ModBlocks.PEWEN_CHOPPING_BOARD.asItem()),

                    // Dishes
                    item(() -> ModBlocks.VOLCANIC_GRILLED_DINOSAUR_CHOP.asItem()),
                    item(() -> ModBlocks.DINOSAUR_BONE_SOUP.asItem()),
                    item(() -> ModBlocks.AMBER_GLASS_JUICE_SOUP.asItem()),
                    item(() -> ModBlocks.VOLCANIC_PIE.asItem()),
                    item(() -> ModBlocks.STAR_HAR_GOW_KING.asItem()),
                    item(() -> ModBlocks.TOMATO_SERENE_SALAD.asItem()),
                    item(() -> ModBlocks.JUDGMENT_DINOSAUR_STEW.asItem()),
                    item(() -> ModBlocks.DINOSAUR_MEATBALL_SOUP.asItem()),
                    item(() -> ModBlocks.SEETHING_STEW_BUCKET.asItem()),
                    item(() -> ModBlocks.STEWED_GROTTOCERATOPS_RIBS.asItem()),
                    item(() -> ModBlocks.PRIMORDIAL_EGG_FRIED_RICE.asItem()),
                    item(() -> ModBlocks.ATLATITAN_TEA_EGG.asItem()),
                    item(() -> ModBlocks.OIL_SPLASHED_TRILOCARIS.asItem()),
                    item(() -> ModBlocks.AMBER_TOMAHAWK_DINOSAUR_STEAK.asItem()),
                    item(() -> ModBlocks.VOLCANIC_KEBABS.asItem()),
                    item(() -> ModBlocks.LAVA_CHICKEN_COMBO.asItem()),
                    item(() -> ModBlocks.AMBERSOL_BBQ.asItem()),
                    item(() -> ModBlocks.FRENCH_STYLE_RUNNY_EGG_FRIED_DINOSAUR_STEAK.asItem()),
                    item(() -> ModBlocks.VOLCANIC_GRILLED_MEAT_PLATTER.asItem()),
                    item(() -> ModBlocks.VOLCANIC_ROASTED_GROTTOCERATOPS.asItem()),
                    item(() -> ModBlocks.RAW_GROTTOCERATOPS.asItem()),
                    item(() -> ModBlocks.STUFFED_GROTTOCERATOPS.asItem()),
                    item(() -> ModBlocks.DINOSAUR_PARK_KIDS_MEAL.asItem()),

                    // Decorations
                    item(() -> ModBlocks.STRUNG_FERNS.asItem()),
                    item(() -> ModBlocks.PEWEN_COOK_STOOL.asItem()),
                    item(() -> ModBlocks.PEWEN_CHAIR.asItem()),
                    item(() -> ModBlocks.PEWEN_TABLE.asItem()),
                    item(() -> ModBlocks.AMBER_DINOSAUR_MURAL.asItem()),
                    item(() -> ModBlocks.DINOSAUR_PARK_MURAL.asItem()),
                    item(() -> ModBlocks.JUDGMENT_STEW_MURAL.asItem())
            )
    );

    /**
     * Feeds every category into the same output in the order of ALL. With the single category
     * defined here, this is the order of its entry arguments.
     */
    public static void acceptAll(CreativeModeTab.Output output) {
        ALL.forEach(category -> category.accept(output));
    }
}
