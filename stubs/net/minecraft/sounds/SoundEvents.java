// Stand-in for Minecraft's SoundEvents: only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds twelve of Minecraft's sound events; any other vanilla sound is absent from this stub.
 */
public class SoundEvents {
    public static final SoundEvent BOTTLE_FILL = register("item.bottle.fill"),
            FIRECHARGE_USE = register("item.firecharge.use"), FIRE_AMBIENT = register("block.fire.ambient"),
            FIRE_EXTINGUISH = register("block.fire.extinguish"), ITEM_FRAME_REMOVE_ITEM = register("entity.item_frame.remove_item"),
            ITEM_PICKUP = register("entity.item.pickup"), PLAYER_ATTACK_SWEEP = register("entity.player.attack.sweep"),
            GENERIC_EAT = register("entity.generic.eat"),
            SHEEP_SHEAR = register("entity.sheep.shear"), SLIME_BLOCK_PLACE = register("block.slime_block.place"),
            WOOD_PLACE = register("block.wood.place"), WOOD_HIT = register("block.wood.hit");

    private static SoundEvent register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
