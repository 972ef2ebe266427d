// Stand-in for Forge's vanilla GUI overlays: the four the mod hides and one more; each is its own named overlay.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    CROSSHAIR, PLAYER_HEALTH, FOOD_LEVEL, HOTBAR, EXPERIENCE_BAR;

    public VanillaGuiOverlay type() { return this; }
}
