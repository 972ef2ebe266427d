// Stand-in for Minecraft's buffer sources: keeps a line for each thing drawn.
package net.minecraft.client.renderer;

import java.util.*;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public final List<String> drawn = new ArrayList<>();
    }
}
