// Stand-in for Minecraft's button.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Button(Button.OnPress onPress, int x, int y, int width, int height) {
    /**
     * The message is dropped; Minecraft's builder keeps it as the button's label.
     */
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(onPress, 0, 0, 0, 0); }

    public boolean mouseClicked(double mouseX, double mouseY) {
        if (mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(OnPress onPress, int x, int y, int width, int height) {
        public Builder m_252987_(int x, int y, int width, int height) { return new Builder(onPress, x, y, width, height); }

        public Button m_253136_() { return new Button(onPress, x, y, width, height); }
    }
}
