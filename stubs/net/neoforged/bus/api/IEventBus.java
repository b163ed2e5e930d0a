// Stands in for the NeoForge loader's mod event bus, handed to the mod's constructor.
package net.neoforged.bus.api;

public interface IEventBus {
}
