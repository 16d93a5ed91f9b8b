package dallelin.core.internal.modintegration;

public enum ModIntegration {
	INSTANCE;

	// Called at inter-mod enqueue; no line of the project says what it integrates, so it integrates nothing.
	public void init() {
	}
}
