/*
 * Enum of the mod's translatable texts: each constant pairs a translation key with its English
 * text, key() and enUs() read them back, and component(args) builds a translatable component from
 * the key. Placeholders in a text are filled by the args passed to component, in the order the %s
 * appear.
 */
package com.zalmeria.kaleidoscope_cavescookery.lang;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Single source for the mod's fixed texts (messages, tooltips, overlays, JEI); the English
 * is written to en_us by ModLanguageProvider.
 */
public enum ModLang {
    // Creative sidebar
    CREATIVE_CATEGORY_PRIMORDIAL_CAVES("creative_category.kaleidoscope_cavescookery.primordial_caves",
            "Primordial Caves"),
    CREATIVE_CATEGORY_TO_BE_CONTINUED("creative_category.kaleidoscope_cavescookery.to_be_continued",
            "To be continued..."),

    // Item tooltips
    FLYTRAP_SECRETION_TOOLTIP("tooltip.kaleidoscope_cavescookery.flytrap_secretion",
            "Collected with a glass bottle from a flytrap that has been fed a caterpillar."),
    CYCAD_MEAT_TENDERIZER_TOOLTIP("tooltip.kaleidoscope_cavescookery.cycad_meat_tenderizer",
            "Pounds meat on a Pewen chopping board; full-strength hits stun."),
    BONE_CLEAVER_TOOLTIP("tooltip.kaleidoscope_cavescookery.bone_cleaver",
            "Cuts on a chopping board and carves dinosaur chops and roasted grottoceratops."),
    PEWEN_CHOPPING_BOARD_TOOLTIP("tooltip.kaleidoscope_cavescookery.pewen_chopping_board",
            "A sturdy board for tenderizing meat with the cycad meat tenderizer."),
    ANCIENT_FERN_SPORE_TOOLTIP("tooltip.kaleidoscope_cavescookery.ancient_fern_spore",
            "Plant it on farmland to grow ancient ferns."),
    RAW_GROTTOCERATOPS_TOOLTIP("tooltip.kaleidoscope_cavescookery.raw_grottoceratops",
            "Place it and fill it with ingredients to stuff it."),
    STUFFED_GROTTOCERATOPS_TOOLTIP("tooltip.kaleidoscope_cavescookery.stuffed_grottoceratops",
            "Roasts over a full 3x5 floor of volcanic stoves."),

    // Messages
    CAVE_MURAL_RECIPE_UNAVAILABLE("message.kaleidoscope_cavescookery.cave_mural_recipe_unavailable",
            "The recipe on this mural cannot be recorded."),
    GROTTOCERATOPS_CLEAVER_REQUIRED("message.kaleidoscope_cavescookery.grottoceratops_cleaver_required",
            "A bone cleaver is needed to carve this part."),

    // Grottoceratops preparation overlay
    GROTTOCERATOPS_READY("overlay.kaleidoscope_cavescookery.grottoceratops.ready",
            "Roasted! Take it out with %s."),
    GROTTOCERATOPS_STOVE_REQUIRED("overlay.kaleidoscope_cavescookery.grottoceratops.stove_required",
            "Needs a full 3x5 floor of volcanic stoves below to roast."),
    /**
     * %% prints a literal percent sign, so component(42) reads Roasting... 42%.
     */
    GROTTOCERATOPS_COOKING("overlay.kaleidoscope_cavescookery.grottoceratops.cooking",
            "Roasting... %s%%"),
    GROTTOCERATOPS_MISSING("overlay.kaleidoscope_cavescookery.grottoceratops.missing",
            "Still missing:"),
    /**
     * Two arguments in order, so component(name, 3) reads name x 3.
     */
    GROTTOCERATOPS_MISSING_ENTRY("overlay.kaleidoscope_cavescookery.grottoceratops.missing_entry",
            "%s x %s"),

    // Volcanic stove overlay
    VOLCANIC_STOVE_COOKING("overlay.kaleidoscope_cavescookery.volcanic_stove.cooking",
            "Grilling..."),
    VOLCANIC_STOVE_FLIP("overlay.kaleidoscope_cavescookery.volcanic_stove.flip",
            "Flip it with a kitchen shovel!"),
    VOLCANIC_STOVE_READY("overlay.kaleidoscope_cavescookery.volcanic_stove.ready",
            "Ready! Take it with a kitchen shovel."),
    VOLCANIC_STOVE_BURNT("overlay.kaleidoscope_cavescookery.volcanic_stove.burnt",
            "Burnt..."),

    // JEI: volcanic grilling
    JEI_VOLCANIC_GRILLING_TITLE("jei.kaleidoscope_cavescookery.volcanic_grilling.title",
            "Volcanic Grilling"),
    JEI_VOLCANIC_GRILLING_RESULT("jei.kaleidoscope_cavescookery.volcanic_grilling.result",
            "Result"),
    JEI_VOLCANIC_GRILLING_BURNT_LABEL("jei.kaleidoscope_cavescookery.volcanic_grilling.burnt_label",
            "Burnt"),
    JEI_VOLCANIC_GRILLING_BURNT_RESULT("jei.kaleidoscope_cavescookery.volcanic_grilling.burnt_result",
            "Burnt result: %s"),
    /**
     * The first argument comes before the s unit and the second before flips, so component(30, 2)
     * reads 30s per side, 2 flips.
     */
    JEI_VOLCANIC_GRILLING_SUMMARY("jei.kaleidoscope_cavescookery.volcanic_grilling.summary",
            "%ss per side, %s flips"),
    JEI_VOLCANIC_GRILLING_SUMMARY_NO_FLIP("jei.kaleidoscope_cavescookery.volcanic_grilling.summary_no_flip",
            "%ss, no flip"),
    /**
     * Three arguments in order: seconds per side, number of flips, then seconds allowed for each
     * flip.
     */
    JEI_VOLCANIC_GRILLING_TIMING("jei.kaleidoscope_cavescookery.volcanic_grilling.timing",
            "Cooks %s seconds per side; flip it %s times, each within %s seconds."),
    /**
     * Two arguments: cooking seconds, then flip window seconds.
     */
    JEI_VOLCANIC_GRILLING_TIMING_NO_FLIP("jei.kaleidoscope_cavescookery.volcanic_grilling.timing_no_flip",
            "Cooks %s seconds with no flip needed (flip window: %s seconds)."),
    JEI_VOLCANIC_GRILLING_TOOL("jei.kaleidoscope_cavescookery.volcanic_grilling.tool",
            "Flip and take it with a kitchen shovel."),
    JEI_VOLCANIC_GRILLING_FULL_SURFACE("jei.kaleidoscope_cavescookery.volcanic_grilling.full_surface",
            "Takes the whole top of the stove."),
    JEI_VOLCANIC_GRILLING_SINGLE_SLOT("jei.kaleidoscope_cavescookery.volcanic_grilling.single_slot",
            "Takes one quarter of the stove top."),
    /**
     * One argument: the most seconds the food can stay ready before it burns.
     */
    JEI_VOLCANIC_GRILLING_BURN_RULE("jei.kaleidoscope_cavescookery.volcanic_grilling.burn_rule",
            "A missed flip burns it, and so does leaving it ready for more than %s seconds."),

    // JEI: meat tenderizing
    JEI_MEAT_TENDERIZING_TITLE("jei.kaleidoscope_cavescookery.meat_tenderizing.title",
            "Meat Tenderizing"),
    /**
     * The semicolon closes the constant list, so a new constant goes before it, with a comma after
     * this one.
     */
    JEI_MEAT_TENDERIZING_HITS("jei.kaleidoscope_cavescookery.meat_tenderizing.hits",
            "Hits: %s");

    /**
     * Looked up exactly as given in the loaded language, so it must match the key in the lang
     * files character for character.
     */
    private final String key;
    /**
     * Not passed to component as a fallback, so a key missing from the loaded language shows in
     * game as the raw key.
     */
    private final String enUs;

    ModLang(String key, String enUs) {
        this.key = key;
        this.enUs = enUs;
    }

    public String key() {
        return key;
    }

    public String enUs() {
        return enUs;
    }

    /**
     * Component.translatable keeps the args and formats them when the text is shown; a Component
     * argument is embedded with its own style.
     */
    public MutableComponent component(Object... args) {
        return Component.translatable(key, args);
    }
}
