// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    /** A key was pressed; the mod reads its key mappings, not the event. */
    public static class Key extends InputEvent {
        public Key(int key, int scanCode, int action, int modifiers) {
        }
    }
}
