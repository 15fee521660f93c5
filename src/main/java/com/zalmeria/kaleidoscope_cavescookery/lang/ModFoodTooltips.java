/*
 * Builds a fixed list of English tooltip texts, each paired with a food item, and an index of
 * those entries keyed by item id. Block foods are resolved to their block items through the
 * registered block definitions. Any failure, whether a missing block item, a blank text or a
 * duplicate item, throws during class initialisation. Callers look entries up with forItem, and
 * Entry.key turns an item id into the translation key for its text.
 */
package com.zalmeria.kaleidoscope_cavescookery.lang;

import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.registration.BlockDefinition;
import com.zalmeria.kaleidoscope_cavescookery.registration.ModContent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Single source for item tooltips of foods added by Kaleidoscope Caves Cookery.
 */
public final class ModFoodTooltips {
    /**
     * Each item may appear only once; a repeated item makes createIndex throw when the class
     * loads.
     */
    public static final List<Entry> ENTRIES = List.of(
            new Entry(blockItem(ModBlocks.LUX_TEA),
                    "A tea that glows with the heat of a dying star."),
            new Entry(blockItem(ModBlocks.AMBER_TEA),
                    "A warm amber tea steeped in ancient sunlight."),
            new Entry(blockItem(ModBlocks.PINE_NUTS_TEA),
                    "A fragrant tea made from primordial pine nuts."),

            new Entry(ModItems.VOLCANO_GRILLED_STEAK,
                    "A steak seared by volcanic heat."),
            new Entry(ModItems.VOLCANO_GRILLED_PORK_CHOP,
                    "A smoky pork chop cooked over volcanic heat."),
            new Entry(ModItems.VOLCANIC_LAVA_CHICKEN,
                    "A mighty whole chicken roasted over volcanic stone!"),
            new Entry(ModItems.VOLCANIC_GRILLED_TRILOCARIS_MEAT,
                    "Grilled trilocaris meat with a rich, smoky flavor."),
            new Entry(ModItems.VOLCANIC_GRILLED_CATERPILLAR,
                    "A charred caterpillar with a surprisingly savory bite."),
            new Entry(ModItems.VOLCANIC_KEBAB,
                    "A skewer of meat roasted in volcanic heat."),
            new Entry(ModItems.VOLCANIC_GRILLED_DINOSAUR_STEAK,
                    "A hearty dinosaur steak with a deep roasted flavor."),
            new Entry(ModItems.DARK_GRILL,
                    "Burnt......"),
            new Entry(ModItems.GROTTOCERATOPS_HAM,
                    "A tender ham cut from a mighty grottoceratops."),

            new Entry(blockItem(ModBlocks.ATLATITAN_TEA_EGG),
                    "An egg from an exceedingly rare dinosaur, steeped in fern tea and beloved at primordial morning meals."),
            new Entry(blockItem(ModBlocks.LAVA_CHICKEN_COMBO),
                    "La-la-la-lava."),
            new Entry(blockItem(ModBlocks.AMBERSOL_BBQ),
                    "Sunlight sealed in sunlit amber, seared a second time until savory and radiant."),
            new Entry(blockItem(ModBlocks.FRENCH_STYLE_RUNNY_EGG_FRIED_DINOSAUR_STEAK),
                    "A soft dinosaur egg with a runny center poured over a steak so tender it melts in your mouth."),
            new Entry(blockItem(ModBlocks.PRIMORDIAL_EGG_FRIED_RICE),
                    "The favorite home-style dish of the primordial people."),
            new Entry(blockItem(ModBlocks.DINOSAUR_PARK_KIDS_MEAL),
                    "Order now and receive a dinosaur park toy set for free."),
            new Entry(blockItem(ModBlocks.VOLCANIC_KEBABS),
                    "A rough and hearty skewer of volcanic barbecue; one is enough to leave you stuffed."),

            new Entry(blockItem(ModBlocks.AMBER_TOMAHAWK_DINOSAUR_STEAK),
                    "A lavish feast of dinosaur steak drizzled with a savory sauce made from southern resin."),
            new Entry(blockItem(ModBlocks.OIL_SPLASHED_TRILOCARIS),
                    "A whole trilocaris flash-fried in oil and sliced to draw out its deepest ancient savor."),

            new Entry(blockItem(ModBlocks.TOMATO_SERENE_SALAD),
                    "Serene salad can be a little bitter; tomato is just the right seasoning."),
            new Entry(blockItem(ModBlocks.VOLCANIC_PIE),
                    "A hefty meat pie shaped like a volcano; it may be a little hot on the tongue."),
            new Entry(blockItem(ModBlocks.VOLCANIC_GRILLED_MEAT_PLATTER),
                    "Call your circle of primordial friends and enjoy this wild barbecue feast together."),

            new Entry(blockItem(ModBlocks.STAR_HAR_GOW_KING),
                    "Star-tree fruit lends the broth a delicate fragrance, while every dumpling holds plump meat and rich juices."),
            new Entry(blockItem(ModBlocks.DINOSAUR_BONE_SOUP),
                    "The primordial strength of the marrow becomes a rich bone-meat savor that infuses the soup."),
            new Entry(blockItem(ModBlocks.JUDGMENT_DINOSAUR_STEW),
                    "A spicy dinosaur stew born amid an apocalyptic scene, still searing after ages of judgment."),
            new Entry(blockItem(ModBlocks.DINOSAUR_MEATBALL_SOUP),
                    "Juicy dinosaur meatballs pair with tender, springy shrimp."),
            new Entry(blockItem(ModBlocks.SEETHING_STEW_BUCKET),
                    "A primordial resident's meal must be as hearty as this one."),
            new Entry(blockItem(ModBlocks.STEWED_GROTTOCERATOPS_RIBS),
                    "Grottoceratops ribs steeped in the fragrance of ferns, with chili for extra flavor."),
            new Entry(blockItem(ModBlocks.AMBER_GLASS_JUICE_SOUP),
                    "A vegetarian primordial soup whose flytrap flavor fills the broth."),
            new Entry(blockItem(ModBlocks.VOLCANIC_ROASTED_GROTTOCERATOPS),
                    "Every primordial person's dream feast: a whole grottoceratops roasted over a volcano.")
    );

    /**
     * Must stay below ENTRIES: static fields initialise in textual order, so moving it above would
     * pass null to createIndex.
     */
    private static final Map<ResourceLocation, Entry> BY_ITEM = createIndex(ENTRIES);

    private ModFoodTooltips() {
    }

    /**
     * Scans every block definition for one whose id equals the block's id and returns its item
     * holder. It throws if no definition matches or if the matching one has no item, so each block
     * listed above needs a registered block item.
     */
    private static DeferredItem<? extends Item> blockItem(DeferredBlock<? extends Block> block) {
        return ModContent.CONTENT.blockDefinitions().stream()
                .filter(definition -> definition.id().equals(block.getId()))
                .findFirst()
                .flatMap(BlockDefinition::itemHolder)
                .orElseThrow(() -> new IllegalStateException("No registered block item for " + block.getId()));
    }

    /**
     * A null id throws NullPointerException with the message "itemId". An id with no declared
     * tooltip returns null.
     */
    public static Entry forItem(ResourceLocation itemId) {
        return BY_ITEM.get(Objects.requireNonNull(itemId, "itemId"));
    }

    /**
     * Detects duplicates while inserting: put returns the earlier entry for the same id, and that
     * is treated as an error instead of silently replacing it.
     */
    private static Map<ResourceLocation, Entry> createIndex(List<Entry> entries) {
        Map<ResourceLocation, Entry> index = new LinkedHashMap<>();
        for (Entry entry : entries) {
            ResourceLocation itemId = entry.item().getId();
            Entry previous = index.put(itemId, entry);
            if (previous != null) {
                throw new IllegalStateException("Duplicate food tooltip declaration for " + itemId);
            }
        }
        // The returned map is unmodifiable, so the index cannot change after the class loads.
        return Map.copyOf(index);
    }

    /**
     * Pairs a food item with its English tooltip text. The compact constructor rejects a null item
     * and a null, empty or whitespace-only text.
     */
    public record Entry(DeferredItem<? extends Item> item, String english) {
        public Entry {
            Objects.requireNonNull(item, "item");
            if (english == null || english.isBlank()) {
                throw new IllegalArgumentException("Food tooltip text must not be blank");
            }
        }

        public ResourceLocation itemId() {
            return item.getId();
        }

        /**
         * For example, an item id example:foo gives the key tooltip.example.foo.maxim.
         */
        public String key() {
            ResourceLocation id = itemId();
            return "tooltip.%s.%s.maxim".formatted(id.getNamespace(), id.getPath());
        }
    }

}
