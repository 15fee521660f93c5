// Stand-in for Minecraft's ItemCooldowns: only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTimes = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return endTimes.getOrDefault(item, 0) > tickCount; }
    public void tick() {
        tickCount++;
        endTimes.values().removeIf(end -> end <= tickCount);
    }
    public void addCooldown(Item item, int ticks) { endTimes.put(item, tickCount + ticks); }
}
