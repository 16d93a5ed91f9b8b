package dallelin.core.client.model;

public class PackTextureOverrideHandler {
	// Called in client setup; no line of the project says what it sets up, so it sets up nothing.
	public static void init() {
	}
}
