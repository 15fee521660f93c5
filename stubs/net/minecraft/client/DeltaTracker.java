// Stand-in for Minecraft's DeltaTracker: only what the mod calls.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);

    class Timer implements DeltaTracker {
        public float partialTick;

        /**
         * Ignores runsNormally, unlike the game's timer.
         */
        @Override
        public float getGameTimeDeltaPartialTick(boolean runsNormally) { return partialTick; }
    }
}
