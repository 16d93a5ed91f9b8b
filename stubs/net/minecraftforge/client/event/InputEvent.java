// Stand-in for Forge's InputEvent (host; not rebuilt).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Scrolling keeps only the delta; Forge's also carries mouse position and buttons.
 */
public class InputEvent extends Event {
	public static class Key extends InputEvent {
		private final int key, scanCode, action, modifiers;

		public Key(int key, int scanCode, int action, int modifiers) { this.key = key; this.scanCode = scanCode; this.action = action; this.modifiers = modifiers; }
		public int getKey() { return key; }
		public int getScanCode() { return scanCode; }
		public int getAction() { return action; }
		public int getModifiers() { return modifiers; }
	}

	public static class MouseScrollingEvent extends InputEvent {
		private final double scrollDelta;

		public MouseScrollingEvent(double scrollDelta) { this.scrollDelta = scrollDelta; }
		public double getScrollDelta() { return scrollDelta; }
	}
}
