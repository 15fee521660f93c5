// Stand-in for NeoForge's IModBusEvent: only what the mod calls.
package net.neoforged.fml.event;
public interface IModBusEvent {}
