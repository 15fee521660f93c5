// Stand-in for NeoForge's ICondition: a load condition of a data file (the mod passes none).
package net.neoforged.neoforge.common.conditions;
public interface ICondition { }
