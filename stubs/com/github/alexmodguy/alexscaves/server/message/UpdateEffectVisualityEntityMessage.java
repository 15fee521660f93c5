// Stand-in for Alex's Caves' UpdateEffectVisualityEntityMessage.
package com.github.alexmodguy.alexscaves.server.message;

public record UpdateEffectVisualityEntityMessage(int entityID, int fromEntityID, int potionType, int duration) {}
