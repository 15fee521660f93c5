/*
 * Tracks, for each entity, when a frying-pan slam started and with which hand, so callers can ask
 * how far into the 8-tick animation it is. start records the current tick. age returns the elapsed
 * ticks, or -1 when there is nothing to show, and drops stale entries.
 */
package com.zalmeria.kaleidoscope_cavescookery.item;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public final class PanSlamAnimation {
    public static final float DURATION = 8.0F;
    /**
     * Weak keys let an entry disappear once its entity is no longer referenced anywhere else.
     */
    private static final Map<LivingEntity, State> STATES = new WeakHashMap<>();

    private PanSlamAnimation() {
    }

    public static void start(LivingEntity entity, InteractionHand hand) {
        STATES.put(entity, new State(entity.tickCount, hand));
    }

    public static float age(LivingEntity entity, InteractionHand hand, float partialTick) {
        State state = STATES.get(entity);
        if (state == null) {
            return -1.0F;
        }

        // Started at tick 100 and queried at tick 104 with partialTick 0.5, this gives 4.5. At
        // tick 108 it reaches DURATION and the entry is removed.
        float age = entity.tickCount - state.startTick + partialTick;
        if (age < 0.0F
                || age >= DURATION
                || !entity.isAlive()
                || !(entity.getItemInHand(state.hand).getItem() instanceof TectonicFryingPanItem)) {
            STATES.remove(entity);
            return -1.0F;
        }
        // A different hand, or active item use, hides the animation but keeps the entry for later
        // queries.
        if (state.hand != hand || entity.isUsingItem()) {
            return -1.0F;
        }
        return age;
    }

    private record State(int startTick, InteractionHand hand) {
    }
}
