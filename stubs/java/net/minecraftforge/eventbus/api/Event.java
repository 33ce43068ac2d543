// Stand-in for Forge 47 (not Forge's code): an event; net.neoforged:bus delivers it.
package net.minecraftforge.eventbus.api;

public abstract class Event extends net.neoforged.bus.api.Event {
}
